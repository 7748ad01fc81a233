/*
 * Search screen that reads a keyword, asks SearchPresenter to search, and renders services and
 * videos in two lists that a pair of tab buttons switch between. The presenter reports back
 * through the SearchView methods, and each message method hides the search loading indicator, so
 * an error or toast ends the wait. onDataReady creates the presenter before onRefresh wires the
 * listeners, so clicks arriving through those listeners find a presenter to call.
 */
package ir.bridatix.naslno.UI.Fragments.Search.view;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import ir.elririo.AlertView;
import ir.peldetra.InternetWarningDialog;
import ir.bridatix.naslno.MasterPOJO.ContentM;
import ir.bridatix.naslno.MasterPOJO.ServiceM;
import ir.bridatix.naslno.R;
import ir.bridatix.naslno.UI.Activities.Video.View.VideoActivity;
import ir.bridatix.naslno.UI.Fragments.Search.presenter.SearchPresenter;
import ir.bridatix.naslno.base.BaseFragment;
import ir.bridatix.naslno.databinding.SearchFragmentBinding;
import ir.bridatix.naslno.navigation.Navigator;

import java.util.ArrayList;

public class SearchFragment extends BaseFragment implements TextView.OnEditorActionListener, SearchView {
    private SearchFragmentBinding binding;
    private SearchPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager attaches the returned root view
        // itself.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_search, container, false);
        initViews();
        // Must follow inflation: onDataReady leads into onRefresh, which reads binding fields and
        // would fail on a null binding.
        onDataReady();
        return binding.getRoot();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        // Only the keyboard's search action is consumed. It is replayed as a click on
        // searchButton, so it goes through onClick like a tap; other actions return false and keep
        // their default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            searchButton.performClick();
            handled = true;
        }
        return handled;
    }

    @Override
    public void showDialog() {
        // Each message method hides the loading indicator first, because it ends the search
        // started in onClick, whether the cause is a missing connection, a short keyword or a
        // server message.
        hideSearchLoading();
        new InternetWarningDialog(context);
    }

    @Override
    public void showToast(String message) {
        hideSearchLoading();
        new AlertView(context, message, 0);
    }

    @Override
    public void showErrorToast(String message) {
        hideSearchLoading();
        new AlertView(context, message, 2);
    }

    @Override
    public void showServices(int count, ArrayList<ServiceM> list) {
        binding.searchServiceRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        binding.searchServiceRv.setHasFixedSize(true);
        // The thumbnail height is 40% of screenWidth, truncated. For example, screenWidth 1080
        // gives 432.
        binding.searchServiceRv.setAdapter(new ServiceAdapter(context, list, (int) (screenWidth * 0.4), this));
        // The number shown is the list size, while the empty message below follows the count
        // argument, which the presenter takes from the response; a null list shows "0".
        binding.serviceCountTv.setText(list != null ? String.valueOf(list.size()) : "0");
        if (count == 0) {
            binding.noValueServiceTv.setVisibility(View.VISIBLE);
        } else {
            binding.noValueServiceTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void showVideos(int count, ArrayList<ContentM> list) {
        // Items whose service name is "Article" are dropped, and getServiceName must be non-null.
        // videoCountTv and the empty message follow the kept items.
        ArrayList<ContentM> videos = new ArrayList<>();
        for (ContentM item : list) {
            if (!item.getServiceName().equals("Article")) {
                videos.add(item);
            }
        }
        binding.searchVideoRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        binding.searchVideoRv.setHasFixedSize(true);
        binding.searchVideoRv.setAdapter(new VideoAdapter(context, videos, (int) (screenWidth * 0.4), this));
        binding.videoCountTv.setText(String.valueOf(videos.size()));
        // This method finishes a search: it reveals the tabs, selects the services tab exactly as
        // the serviceLy click does, and hides the loading indicator, which showServices leaves up.
        binding.tabLayout.setVisibility(View.VISIBLE);
        if (videos.size() == 0) {
            binding.noValueVideoTv.setVisibility(View.VISIBLE);
        } else {
            binding.noValueVideoTv.setVisibility(View.GONE);
        }
        binding.videoImageButton.setColorFilter(ContextCompat.getColor(context, R.color.gray));
        binding.serviceImageButton.setColorFilter(ContextCompat.getColor(context, R.color.darkGray));
        binding.serviceRelativeLayout.setVisibility(View.VISIBLE);
        binding.videoRelativeLayout.setVisibility(View.GONE);
        hideSearchLoading();
    }

    @Override
    public void openService(String idService, short type) {
        // Both open methods start VideoActivity with one id extra set and the other passed as an
        // empty string; here idVideo is the empty one.
        startActivity(new Intent(context, VideoActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("idVideo", "")
                .putExtra("idService", idService));
    }

    @Override
    public void openVideo(String idVideo, short type) {
        startActivity(new Intent(context, VideoActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("idVideo", idVideo)
                .putExtra("idService", ""));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.searchImgBtn:
                showSearchLoading();
                Navigator.hideKeyboard(getActivity());
                // Clears empty-result messages left from the previous search so they do not show
                // while the new one loads; the result methods set them again.
                binding.noValueServiceTv.setVisibility(View.GONE);
                binding.noValueVideoTv.setVisibility(View.GONE);
                // If the presenter rejects the keyword or finds no network, it calls showToast or
                // showDialog, and both hide the loading shown above.
                presenter.search(searchEdit.getText().toString());
                break;
            case R.id.clearSearchImgBtn:
                if (searchEdit.getText().toString().length() > 0) {
                    searchEdit.setText("");
                }
                break;
            case R.id.serviceLy:
                // The darkGray tint marks the selected tab and gray marks the other; each tab case
                // also shows its own list layout and hides the other one.
                binding.videoImageButton.setColorFilter(ContextCompat.getColor(context, R.color.gray));
                binding.serviceImageButton.setColorFilter(ContextCompat.getColor(context, R.color.darkGray));
                binding.serviceRelativeLayout.setVisibility(View.VISIBLE);
                binding.videoRelativeLayout.setVisibility(View.GONE);
                break;
            case R.id.videoLy:
                binding.videoImageButton.setColorFilter(ContextCompat.getColor(context, R.color.darkGray));
                binding.serviceImageButton.setColorFilter(ContextCompat.getColor(context, R.color.gray));
                binding.serviceRelativeLayout.setVisibility(View.GONE);
                binding.videoRelativeLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onDataReady() {
        super.onDataReady();
        presenter = new SearchPresenter(getContext(), this);
        setupToolbar(3, null);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Running this again is harmless, since each setter replaces the previous listener rather
        // than adding another.
        searchButton.setOnClickListener(this);
        binding.serviceLayout.setOnClickListener(this);
        binding.videoLayout.setOnClickListener(this);
        searchEdit.setOnEditorActionListener(this);
    }
}
