/*
 * Hosts the bookmark list. It builds a BookmarkPresenter, asks it for bookmarks on every resume
 * and on pull-to-refresh, and receives the results as a BookmarkView. A fresh BookmarkAdapter is
 * made for each non-empty list. Removal runs in two steps: confirmRemove queues the id and sends
 * the request, and removeSelected, called after the server answers ok, pops the oldest queued id
 * and drops its row. The message methods also stop the loading and refresh indicators.
 */
package ir.bridatix.naslno.UI.Fragments.BookMark.View;

import android.databinding.DataBindingUtil;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ir.elririo.AlertView;
import ir.peldetra.InternetWarningDialog;
import ir.bridatix.naslno.MasterPOJO.ContentM;
import ir.bridatix.naslno.R;
import ir.bridatix.naslno.UI.Activities.Video.View.VideoActivity;
import ir.bridatix.naslno.UI.Fragments.BookMark.Presenter.BookmarkPresenter;
import ir.bridatix.naslno.base.BaseFragment;
import ir.bridatix.naslno.databinding.GeneralRecyclerFragmentBinding;

import java.util.ArrayDeque;
import java.util.ArrayList;

public class BookmarkFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BookmarkView {
    BookmarkPresenter presenter;
    GeneralRecyclerFragmentBinding binding;
    BookmarkAdapter adapter;
    /**
     * Videos waiting for removal, oldest first. removeSelected drops the oldest one's row once the
     * server confirms.
     */
    ArrayDeque<String> removing = new ArrayDeque<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_general_recycler, container, false);
        initViews();
        // Runs after inflation because onDataReady uses the binding; it also creates the presenter
        // that onResume relies on.
        onDataReady();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so a return from the video screen shows the current bookmarks.
        loadBookmarks();
    }

    @Override
    public void showDialog() {
        hideLoading();
        // Stops the pull spinner, since no reply will come for this attempt.
        binding.swipeRefresh.setRefreshing(false);
        new InternetWarningDialog(context);
    }

    @Override
    public void showToast(String message) {
        hideLoading();
        binding.swipeRefresh.setRefreshing(false);

        new AlertView(context, message, 0);
    }

    @Override
    public void showErrorToast(String message) {
        hideLoading();
        binding.swipeRefresh.setRefreshing(false);
        new AlertView(context, message, 2);
    }

    @Override
    public void showBookmarks(ArrayList<ContentM> bookmark) {
        // A reply can arrive after the fragment is detached; then only the skeleton is stopped.
        if (getContext() != null) {
            if (bookmark.size() > 0) {
                // Items are half of screenWidth wide. For example, 720 gives 360.
                adapter = new BookmarkAdapter(context, bookmark, (int) (0.5 * screenWidth), this);
                binding.generalRv.setAdapter(adapter);
                binding.generalRv.setVisibility(View.VISIBLE);
                binding.noValueTv.setVisibility(View.GONE);
            } else {
                // An empty list keeps any earlier adapter attached but hides it.
                binding.generalRv.setVisibility(View.GONE);
                binding.noValueTv.setVisibility(View.VISIBLE);
            }
            binding.swipeRefresh.setRefreshing(false);
        }
        // Runs for both outcomes and even when detached, ending the first-load placeholder.
        binding.skeletonRoot.setShowSkeleton(false);
        binding.skeletonRoot.finishAnimation();
    }


    @Override
    public void openVideo(String idVideo) {
        startActivity(new Intent(context, VideoActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("idVideo", idVideo)
                .putExtra("idService", ""));
    }

    @Override
    public void confirmRemove(String idVideo, int position) {
        // Queued before sending, so the id is already waiting when the reply triggers
        // removeSelected.
        removing.add(idVideo);
        presenter.removeBookmark(idVideo);
    }

    @Override
    public void showEmpty() {
        binding.generalRv.setVisibility(View.GONE);
        binding.noValueTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeSelected() {
        // Relies on replies arriving in the order the removals were sent, and on an adapter left
        // by an earlier non-empty load.
        adapter.removeItem(removing.poll());
    }

    public void loadBookmarks() {
        presenter.loadBookmarks();
    }

    @Override
    public void onDataReady() {
        super.onDataReady();
        // Created before onRefresh so that any load it starts has a presenter.
        presenter = new BookmarkPresenter(getContext(), this);
        setupToolbar(1, getString(R.string.bookmark));
        // This registers the fragment as the swipe listener. The first load comes from onResume,
        // not from here; a pull loads again.
        onRefresh();
        binding.generalRv.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
        binding.generalRv.setHasFixedSize(true);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Setting the same listener again changes nothing; a load runs only while the layout shows
        // its spinner, which a pull turns on.
        binding.swipeRefresh.setOnRefreshListener(this);
        if (binding.swipeRefresh.isRefreshing())
            loadBookmarks();
    }

}
