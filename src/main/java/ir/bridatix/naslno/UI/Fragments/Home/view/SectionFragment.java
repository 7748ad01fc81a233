/*
 * Shows one titled row of the home screen. It decodes its items from the JSON string in its
 * arguments and lists them horizontally through PartAdapter, and a tap on an item opens
 * VideoActivity. A tap on fullRly opens ContentListFragment with the same items and the title as
 * displayed. onCreateView sets the binding before onDataReady, which fills the list and then calls
 * onRefresh to attach that click listener.
 */
package ir.bridatix.naslno.UI.Fragments.Home.view;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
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
import ir.bridatix.naslno.databinding.ViewHomeBinding;
import ir.bridatix.naslno.navigation.Navigator;

public class SectionFragment extends BaseFragment implements ItemClickListener {

    ViewHomeBinding binding;

    Bundle arguments;
    ArrayList<ContentM> contents = new ArrayList<>();

    /**
     * Stores the title and the items as a Gson JSON string, which onDataReady decodes back into an
     * array.
     */
    public static SectionFragment newInstance(String title, ArrayList<ContentM> contents) {
        SectionFragment fragment = new SectionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("dataInput", new Gson().toJson(contents));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_home, container, false);
        initViews();
        onDataReady();
        return binding.getRoot();
    }

    @Override
    public void onItemClick(String id) {
        startActivity(
                new Intent(context, VideoActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("idVideo", id)
                        .putExtra("idService", "")
        );
    }

    /**
     * Only fullRly is handled; any other view reaching this listener does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fullRly:
                // Passes the list already decoded here, together with the title text as shown.
                Navigator.openFragment(activity, ContentListFragment.newInstance(contents, binding.titleTv.getText().toString()));
                break;
        }
    }

    @Override
    public void onDataReady() {
        super.onDataReady();

        arguments = getArguments();
        binding.titleTv.setText(arguments != null ? arguments.getString("title", "") : null);
        binding.homeRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        binding.homeRv.setHasFixedSize(true);

        // Replaces the list, so a view made again shows the items once.
        contents.clear();
        contents.addAll(
                Arrays.asList(
                        new Gson().fromJson(arguments.getString("dataInput", ""), ContentM[].class)));

        // Item width is (int)(0.4 * screenWidth). With screenWidth at 1080 that is 432 px.
        binding.homeRv.setAdapter(new PartAdapter(context, contents, (int) (0.4 * screenWidth), this));

        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Unlike ContentListFragment, this override does not call super; it only attaches the
        // click listener to fullRly.
        binding.fullRly.setOnClickListener(this);
    }

}
