/*
 * Builds the home screen: a horizontally snapping banner carousel that scrolls itself, followed by
 * one SectionFragment per section of the server reply. onDataReady sets up the banner RecyclerView
 * and asks HomePresenter to load. The presenter calls back showHomeContent, which stores contact
 * data in AppConfig, builds the banner adapter and adds the section fragments. A Handler loop,
 * started in onStart and removed in onStop, moves the banner every five seconds.
 */
package ir.bridatix.naslno.UI.Fragments.Home.view;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ir.peldetra.InternetWarningDialog;
import ir.elririo.AlertView;
import ir.bridatix.naslno.R;
import ir.bridatix.naslno.UI.Fragments.Home.Model.POJO.HomeContentM;
import ir.bridatix.naslno.UI.Fragments.Home.Model.POJO.ViewsM;
import ir.bridatix.naslno.UI.Fragments.Home.presenter.HomePresenter;
import ir.bridatix.naslno.base.BaseFragment;
import ir.bridatix.naslno.databinding.HomeFragmentBinding;
import ir.bridatix.naslno.navigation.AppConfig;

public class HomeFragment extends BaseFragment implements HomeView {

    HomeFragmentBinding binding;

    HomePresenter presenter;

    private BannerAdapter bannerAdapter;

    private PagerSnapHelper snapHelper;
    private LinearLayoutManager layoutManager;

    /**
     * Direction of the auto-scroll: false moves toward higher positions, true moves toward 0.
     */
    boolean reverseScroll = false;
    /**
     * Bound to the looper of the thread that creates the fragment, which is where scrollRunnable
     * runs.
     */
    private Handler handler = new Handler();
    // Scrolls the banner one item every five seconds, turning around at either end.
    private Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            // Before content arrives there is nothing to scroll, so the loop keeps polling every
            // five seconds until the adapter is set.
            if (bannerAdapter == null) {
                handler.postDelayed(this, 5000);
                return;
            }

            // The direction flips at either end: with three banners the snapped position goes 0,
            // 1, 2, 1, 0, 1 and so on.
            if (reverseScroll) {
                if (binding.bannerRv.getChildAdapterPosition(snapHelper.findSnapView(layoutManager)) == 0)
                    reverseScroll = false;
            } else {
                if (binding.bannerRv.getChildAdapterPosition(snapHelper.findSnapView(layoutManager)) == bannerAdapter.getItemCount() - 1)
                    reverseScroll = true;
            }

            if (reverseScroll)
                binding.bannerRv.smoothScrollToPosition(binding.bannerRv.getChildAdapterPosition(snapHelper.findSnapView(layoutManager)) - 1);
            else
                binding.bannerRv.smoothScrollToPosition(binding.bannerRv.getChildAdapterPosition(snapHelper.findSnapView(layoutManager)) + 1);

            handler.postDelayed(this, 5000);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_home, container, false);
        initViews();
        onDataReady();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Starts one chain of the scroll loop; onStop removes it, so it does not run while the
        // fragment is stopped.
        handler.postDelayed(scrollRunnable, 5000);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (handler != null)
            handler.removeCallbacks(scrollRunnable);

    }

    @Override
    public void showDialog() {
        new InternetWarningDialog(context);
    }

    @Override
    public void showToast(String message) {
        new AlertView(context, message, 0);
    }

    @Override
    public void showErrorToast(String error) {
        new AlertView(context, error, 2);
    }

    @Override
    public void onDataReady() {
        super.onDataReady();

        presenter = new HomePresenter(getContext(), this);

        setupToolbar(0, getString(R.string.dr_home));

        // reverseLayout is true, so items are laid out from the end and position 0 sits at the
        // right in a left-to-right layout.
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true);
        snapHelper = new PagerSnapHelper();

        // The banner strip is 16:9 of the full width: 1080 px gives 607.5, cut to 607 px.
        binding.bannerRv.getLayoutParams().height = (int) ((AppConfig.screenWidth) * 0.56250);
        binding.bannerRv.setLayoutManager(layoutManager);
        binding.bannerRv.setHasFixedSize(true);
        binding.bannerRv.addItemDecoration(new SpacingDecoration());
        // PagerSnapHelper stops each fling on a single item, and findSnapView reports that snapped
        // banner to the scroll loop.
        snapHelper.attachToRecyclerView(binding.bannerRv);

        // Loading is started last, after the RecyclerView is ready for the adapter the reply
        // creates.
        presenter.loadContent();
    }

    @Override
    public void showHomeContent(HomeContentM content) {
        // The reply can arrive after the fragment has lost its context; in that case nothing is
        // updated.
        if (getContext() != null) {

            AppConfig.sendNumber = content.getSendNumber();
            AppConfig.receiveNumber = content.getReceiveNumber();
            // getShareURL also writes AppConfig.shareUrl itself, with the same value.
            AppConfig.shareUrl = content.getShareURL();


            // Each load creates a new adapter, and the scroll loop picks it up on its next run.
            bannerAdapter = new BannerAdapter(content.getGalleries());

            binding.bannerRv.setAdapter(bannerAdapter);

            // Counts sections from 1 to build the fragment tags.
            int sectionNumber = 0;
            for (ViewsM viewM : content.getViews()) {
                sectionNumber++;
                // Sections are tagged "1", "2", and so on in server order. A fragment already
                // holding that tag is removed first, so a reload does not stack copies. A reply
                // that comes after the state was saved still commits: each load rebuilds them.
                Fragment fragment = getFragmentManager().findFragmentByTag(String.valueOf(sectionNumber));
                if (fragment != null)
                    getFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
                getFragmentManager().beginTransaction().add(binding.homeViewLy.getId(), SectionFragment.newInstance(viewM.getTitle(), viewM.getVideos()), String.valueOf(sectionNumber)).commitAllowingStateLoss();
            }

            AppConfig.supportEmail = content.getSupportEmail();

            // Hides the skeleton only after the content is shown.
            binding.skeletonRoot.setShowSkeleton(false);
            binding.skeletonRoot.finishAnimation();
        }
    }
}
