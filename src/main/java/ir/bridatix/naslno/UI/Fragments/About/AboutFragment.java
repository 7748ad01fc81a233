/*
 * Shows the about screen: it inflates the fragment_about layout, sets toolbar mode 1 with the
 * about title, and hides the host activity's mainSeparator while the fragment is shown. onStop
 * makes the separator visible again.
 */
package ir.bridatix.naslno.UI.Fragments.About;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ir.bridatix.naslno.R;
import ir.bridatix.naslno.base.BaseFragment;
import ir.bridatix.naslno.databinding.FragmentAboutBinding;

public class AboutFragment extends BaseFragment {
    View separator;
    FragmentAboutBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_about, container, false);
        initViews();
        onDataReady();

        return binding.getRoot();
    }

    @Override
    public void onStop() {
        super.onStop();
        separator.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDataReady() {
        super.onDataReady();
        // The separator belongs to the host activity's layout, so it is looked up through
        // getActivity(). onStop relies on this field having been set here first.
        separator = getActivity().findViewById(R.id.mainSeparator);
        setupToolbar(1, getString(R.string.about));
        separator.setVisibility(View.GONE);
    }
}
