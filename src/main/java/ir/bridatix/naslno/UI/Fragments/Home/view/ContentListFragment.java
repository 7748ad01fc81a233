/*
 * Shows one section's items in a full-screen vertical list, opened from SectionFragment. The items
 * and title arrive in the arguments, the items as a JSON string. onDataReady decodes them into a
 * list shared with ContentAdapter. A tap opens VideoActivity with the item's id.
 */
package ir.bridatix.naslno.UI.Fragments.Home.view;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;

import ir.bridatix.naslno.MasterPOJO.ContentM;
import ir.bridatix.naslno.R;
import ir.bridatix.naslno.UI.Activities.Video.View.VideoActivity;
import ir.bridatix.naslno.adapter.ItemClickListener;
import ir.bridatix.naslno.base.BaseFragment;
import ir.bridatix.naslno.databinding.GeneralRecyclerFragmentBinding;

public class ContentListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, ItemClickListener {

    GeneralRecyclerFragmentBinding binding;

    Bundle arguments;
    ArrayList<ContentM> contents = new ArrayList<>();
    ContentAdapter adapter;

    /**
     * The list goes into the Bundle as a Gson JSON string, which onDataReady decodes back into an
     * array.
     */
    public static ContentListFragment newInstance(ArrayList<ContentM> contents, String title) {
        ContentListFragment fragment = new ContentListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("dataInput", new Gson().toJson(contents));
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding must be set before onDataReady, which reads it throughout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_general_recycler, container, false);
        initViews();
        onDataReady();
        return binding.getRoot();
    }

    @Override
    public void onItemClick(String id) {
        // Starts the video screen in a new task, with the content id as idVideo and an empty
        // idService.
        startActivity(
                new Intent(context, VideoActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("idVideo", id)
                        .putExtra("idService", "")
        );
    }

    public void setupAdapter() {
        adapter = new ContentAdapter(context, contents, this);
        binding.generalRv.setAdapter(adapter);
        // Hides the loading skeleton once the adapter is in place.
        binding.skeletonRoot.setShowSkeleton(false);
        binding.skeletonRoot.finishAnimation();
    }

    @Override
    public void onDataReady() {
        super.onDataReady();

        setupToolbar(1, null);

        // Called here to register the swipe listener before the list is filled.
        onRefresh();

        arguments = getArguments();
        titleView.setText(arguments.getString("title", ""));

        // Replaces the list, so a view made again shows the decoded items once.
        contents.clear();
        // Gson decodes into an array, and Arrays.asList wraps it so addAll can copy the elements
        // into the shared list.
        contents.addAll(
                Arrays.asList(
                        new Gson().fromJson(arguments.getString("dataInput", ""), ContentM[].class)));

        binding.generalRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // A fixed size lets RecyclerView skip relaying itself out when only item contents change.
        binding.generalRv.setHasFixedSize(true);
        setupAdapter();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();

        // This override registers the swipe listener. No loading happens here: the list came with
        // the arguments, so a pull ends at once.
        binding.swipeRefresh.setOnRefreshListener(this);
        binding.swipeRefresh.setRefreshing(false);
    }
}
