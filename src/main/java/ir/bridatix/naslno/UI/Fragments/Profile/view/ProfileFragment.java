/*
 * Profile screen: a list of menu rows built from ProfileM, where each click is dispatched by id to
 * a fragment, a share chooser or sign-out. Sign-out runs through ProfilePresenter, which answers
 * through the ProfileScreen methods here; showLoading is called before the request, and each of
 * showDialog, showToast, showErrorToast and logout hides it again. onDataReady has to run after
 * the binding is inflated, since it configures the RecyclerView inside it.
 */
package ir.bridatix.naslno.UI.Fragments.Profile.view;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ir.elririo.AlertView;
import ir.peldetra.InternetWarningDialog;
import ir.bridatix.naslno.R;
import ir.bridatix.naslno.UI.Activities.Login.View.LoginView;
import ir.bridatix.naslno.UI.Fragments.About.AboutFragment;
import ir.bridatix.naslno.UI.Fragments.Account.InboxFragment;
import ir.bridatix.naslno.UI.Fragments.BookMark.View.BookmarkFragment;
import ir.bridatix.naslno.UI.Fragments.Profile.Model.POJO.ProfileM;
import ir.bridatix.naslno.UI.Fragments.Profile.presenter.ProfilePresenter;
import ir.bridatix.naslno.UI.Fragments.Support.view.SupportFragment;
import ir.bridatix.naslno.UI.Fragments.help.HelpFragment;
import ir.bridatix.naslno.UI.Fragments.policy.PolicyFragment;
import ir.bridatix.naslno.base.BaseFragment;
import ir.bridatix.naslno.databinding.ProfileFragmentBinding;
import ir.bridatix.naslno.navigation.AppConfig;
import ir.bridatix.naslno.navigation.Navigator;
import ir.bridatix.naslno.navigation.UserPrefs;

public class ProfileFragment extends BaseFragment implements ProfileAdapter.ItemClickListener, ProfileScreen {
    private ProfileFragmentBinding binding;
    private ProfilePresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_profile, container, false);
        initViews();
        onDataReady();
        return binding.getRoot();
    }

    @Override
    public void showDialog() {
        hideLoading();
        new InternetWarningDialog(context);
    }

    @Override
    public void showToast(String message) {
        hideLoading();
        new AlertView(context, message, 0);
    }

    @Override
    public void showErrorToast(String message) {
        hideLoading();
        new AlertView(context, message, 2);
    }

    @Override
    public void logout() {
        // The stored user is cleared before LoginView starts, and NEW_TASK with CLEAR_TASK removes
        // the current activity stack so pressing back does not return here.
        UserPrefs.getInstance().clearUser();
        hideLoading();
        startActivity(new Intent(context, LoginView.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    @Override
    public void onItemClick(short itemId) {
        // Ids come from ProfileM.getProfileList; an id with no case, such as 7, does nothing.
        switch (itemId) {
            case 1:
                Navigator.openFragment(getActivity(), new BookmarkFragment());
                break;
            case 2:
                Navigator.openFragment(getActivity(), new InboxFragment());
                break;
            case 3:
                Navigator.openFragment(getActivity(), new SupportFragment());
                break;
            case 4:
                Navigator.openFragment(getActivity(), new PolicyFragment());
                break;
            case 5:
                Navigator.openFragment(getActivity(), new AboutFragment());
                break;
            case 6:
                Navigator.openFragment(getActivity(), new HelpFragment());
                break;
            case 8:

                // Shares the app as plain text; the chooser lets the user pick the target app.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // The switch value is a fixed literal that matches no case label, so the default
                // branch runs: the text is the shareText string, a newline, then
                // AppConfig.storeUrl followed by the package name, and the chooser is started once
                // below the switch.
                switch ("Agent_Example") {
                    case "CafeBazaar":
                        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.shareText) + "\nhttps://cafebazaar.ir/app/" + activity.getPackageName());
                        startActivity(Intent.createChooser(intent, getString(R.string.shareVia)));
                        break;
                    default:
                        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.shareText) + "\n" + ((AppConfig.storeUrl + activity.getPackageName())));
                        break;
                }
                startActivity(Intent.createChooser(intent, getString(R.string.shareVia)));

                break;
            case 9:
                // The loading indicator shown here is hidden by whichever screen method the
                // presenter calls next, including the offline dialog.
                showLoading();
                presenter.signOut();
                break;
        }
    }

    @Override
    public void onDataReady() {
        super.onDataReady();
        // The presenter is created before the adapter is attached, so it exists by the time the
        // exit row can be clicked.
        presenter = new ProfilePresenter(getContext(), this);
        setupToolbar(0, context.getString(R.string.dr_profile));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Tells RecyclerView that changes to the adapter's content do not alter its own size.
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.addItemDecoration(new ProfileItemDecoration());
        binding.recyclerView.setAdapter(new ProfileAdapter(new ProfileM().getProfileList(context), this));
    }
}
