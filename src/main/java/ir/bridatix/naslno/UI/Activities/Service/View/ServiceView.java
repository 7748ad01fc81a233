/*
 * Activity that lists the services of one category. It reads the category id and title from the
 * intent, builds a ServicePresenter, asks it for the list and reloads when swipe-to-refresh fires.
 * The presenter answers through showServices, showToast or showDialog, and each of these stops the
 * refresh spinner. Tapping a service opens VideoActivity for it, and the toolbar back button
 * closes the screen.
 */
package ir.bridatix.naslno.UI.Activities.Service.View;

import android.databinding.DataBindingUtil;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import ir.bridatix.naslno.MasterPOJO.ServiceM;
import ir.bridatix.naslno.R;
import ir.bridatix.naslno.UI.Activities.Service.Presenter.ServicePresenter;
import ir.bridatix.naslno.UI.Activities.Video.View.VideoActivity;
import ir.bridatix.naslno.adapter.ItemClickListener;
import ir.bridatix.naslno.adapter.ServiceAdapter;
import ir.bridatix.naslno.base.BaseActivity;
import ir.bridatix.naslno.databinding.ActivityServiceBinding;
import ir.elririo.AlertView;
import ir.peldetra.InternetWarningDialog;

import java.util.ArrayList;

public class ServiceView extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, ServiceViewInterface, ItemClickListener {

    /**
     * Set in onCreate before setupViews, which reads its views.
     */
    ActivityServiceBinding binding;

    ServicePresenter presenter;
    private String titleCategory;
    private String idCategory;


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle extras = intent.getExtras();
        // Without extras both fields keep their previous values, which are null on first launch.
        if(extras != null){
            titleCategory = extras.getString("titleCategory", "");
            idCategory = extras.getString("idCategory", "");
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_service);
        // Routing the launch intent through onNewIntent reuses one extraction path for the first
        // start and for later intents.
        onNewIntent(getIntent());
        setupViews();
    }

    @Override
    public void showDialog() {
        binding.swipeRefresh.setRefreshing(false);
        // The spinner is stopped first so it does not keep running after the request was never
        // sent.
        new InternetWarningDialog(context);
    }

    @Override
    public void showToast(String message) {
        binding.swipeRefresh.setRefreshing(false);
        // Ordinary messages and error messages differ only in the number passed to AlertView.
        new AlertView(context, message, 0);
    }

    @Override
    public void showErrorToast(String message) {
        binding.swipeRefresh.setRefreshing(false);
        new AlertView(context, message, 2);
    }

    @Override
    public void showServices(ArrayList<ServiceM> serviceArrayList) {
        // An empty list hides the list and shows the no-value text, and services show the list
        // again; in both cases the skeleton is turned off.
        if (serviceArrayList.size() > 0) {
            binding.serviceRv.setAdapter(new ServiceAdapter(context, serviceArrayList, this));
            binding.serviceRv.setVisibility(View.VISIBLE);
            binding.noValueTv.setVisibility(View.GONE);
        }
        else {
            binding.serviceRv.setVisibility(View.GONE);
            binding.noValueTv.setVisibility(View.VISIBLE);
        }
        binding.swipeRefresh.setRefreshing(false);
        binding.skeletonGroup.setShowSkeleton(false);
        binding.skeletonGroup.finishAnimation();
    }

    @Override
    public void onItemClick(String idService) {
        // The new screen gets an empty video id and the tapped service's id.
        startActivity(new Intent(context, VideoActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("idVideo", "")
                .putExtra("idService", idService));
    }

    // Swipe-to-refresh callback; also used for the first load of the list.
    @Override
    public void onRefresh() {
        presenter.loadServices(idCategory);
    }

    @Override
    public void onClick(View view) {
        // This activity is the click listener only of the toolbar back button set in onViewsReady,
        // so any click here closes the screen.
        finish();
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        // The presenter has to exist before onRefresh() below, which calls it.
        presenter = new ServicePresenter(context, this);
        setupToolbar(0, R.color.darkPrimaryColor, null);
        onViewsReady();
        binding.serviceRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        binding.serviceRv.setHasFixedSize(true);
        // The title comes from the intent, so onNewIntent must have run before this.
        binding.toolbarBack.titleTv.setText(titleCategory);
        onRefresh();
    }

    @Override
    public void onViewsReady() {
        super.onViewsReady();
        binding.toolbarBack.backImgBtn.setOnClickListener(this);
        // Registering the listener lets each swipe call onRefresh and reload through the
        // presenter.
        binding.swipeRefresh.setOnRefreshListener(this);
    }
}
