/*
 * Screen that lists the categories of one type, with the type chosen from a bottom-sheet filter.
 * onCreateView inflates the layout and calls onDataReady, which builds the presenter, animates the
 * filter button, sets up the list and loads type "2". Each filter choice or swipe refresh reaches
 * onRefresh, which asks the presenter for the current static categoryType. The presenter answers
 * through the CategoryView methods, which stop the spinners and then show either the list with a
 * title for that type or a message. Tapping a row opens ServiceView.
 */
package ir.bridatix.naslno.UI.Fragments.Category.view;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.rey.material.app.BottomSheetDialog;

import ir.elririo.AlertView;
import ir.peldetra.InternetWarningDialog;
import ir.bridatix.naslno.R;
import ir.bridatix.naslno.UI.Activities.Service.View.ServiceView;
import ir.bridatix.naslno.UI.Fragments.Category.Model.POJO.CategoryM;
import ir.bridatix.naslno.UI.Fragments.Category.presenter.CategoryPresenter;
import ir.bridatix.naslno.base.BaseFragment;
import ir.bridatix.naslno.databinding.FragmentCategoryBinding;

import java.util.ArrayList;

public class CategoryFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, CategoryView {

    FragmentCategoryBinding binding;
    CategoryPresenter presenter;
    BottomSheetDialog filterDialog;
    /**
     * Static, so it is shared by every instance of this fragment. onDataReady resets it to "2",
     * and showCategories reads it only when results arrive, so the title follows whatever type is
     * current at that moment.
     */
    public static String categoryType;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_category, container, false);
        initViews();
        onDataReady();
        return binding.getRoot();
    }

    @Override
    public void showDialog() {
        // All three message methods stop both the loading view and the swipe spinner first, so a
        // failed or offline request does not leave them running.
        hideLoading();
        binding.swipeRefresh.setRefreshing(false);
        new InternetWarningDialog(context);
    }

    @Override
    public void showToast(String desc) {
        hideLoading();
        binding.swipeRefresh.setRefreshing(false);
        // Differs from showErrorToast only in the last argument passed to AlertView.
        new AlertView(context, desc, 0);
    }

    @Override
    public void showErrorToast(String desc) {
        hideLoading();
        binding.swipeRefresh.setRefreshing(false);
        new AlertView(context, desc, 2);
    }

    @Override
    public void showCategories(ArrayList<CategoryM> categories) {
        // getContext is null once the fragment is detached, and getString would then throw, so a
        // reply that arrives late is dropped.
        if (getContext() != null) {

            // categoryType is always set before any load, so it is not null here. Only "1" to "4"
            // change the title; for example, "3" sets the nutrition string, and any other value
            // leaves the title as it was.
            switch (categoryType) {
                case "1":
                    titleView.setText(getString(R.string.health));
                    break;
                case "2":
                    titleView.setText(getString(R.string.beauty));
                    break;
                case "3":
                    titleView.setText(getString(R.string.nutrition));
                    break;
                case "4":
                    titleView.setText(getString(R.string.trick));
                    break;

            }

            // Each result builds a new adapter, which replaces the whole previous list instead of
            // updating it.
            binding.categoryTypeRv.setAdapter(new CategoryAdapter(getContext(), categories, this));
            binding.swipeRefresh.setRefreshing(false);
            hideLoading();

            // Hides the skeleton placeholder once real rows are available.
            binding.rootSkeleton.setShowSkeleton(false);
            binding.rootSkeleton.finishAnimation();
        }
    }

    @Override
    public void openCategory(String idCategory, String titleCategory) {
        // ServiceView receives the tapped category's id and name under these two extra keys.
        startActivity(
                new Intent(context, ServiceView.class)
                        .putExtra("idCategory", idCategory)
                        .putExtra("titleCategory", titleCategory)
        );
    }

    @Override
    public void onRefresh() {
        // Loads whatever categoryType holds right now, so every caller sets the type before
        // calling this.
        presenter.loadCategories(categoryType);
    }

    @Override
    public void onClick(View v) {
        // The four filter cases follow the same steps: set the type, show loading, close the
        // sheet, then reload. Their views get this listener only after the fab case has created
        // filterDialog, so filterDialog is not null when they run.
        switch (v.getId()) {
            case R.id.beautyLy:
                categoryType = "2";
                showLoading();
                if (filterDialog.isShowing())
                    filterDialog.dismiss();
                onRefresh();
                break;
            case R.id.categoryFilterFab:
                // A new sheet is built on every fab tap, sliding in and out over 500 ms each.
                filterDialog = new BottomSheetDialog(context)
                        .contentView(R.layout.view_bottom_category)
                        .heightParam(LinearLayout.LayoutParams.WRAP_CONTENT)
                        .inDuration(500)
                        .outDuration(500)
                        .canceledOnTouchOutside(true)
                        .cancelable(true);
                // Sends the sheet's item taps back into this same switch.
                filterDialog.findViewById(R.id.healthLy).setOnClickListener(this);
                filterDialog.findViewById(R.id.beautyLy).setOnClickListener(this);
                filterDialog.findViewById(R.id.nutritionLy).setOnClickListener(this);
                filterDialog.findViewById(R.id.trickLy).setOnClickListener(this);
                filterDialog.show();
                break;
            case R.id.healthLy:
                categoryType = "1";
                showLoading();
                if (filterDialog.isShowing())
                    filterDialog.dismiss();
                onRefresh();
                break;
            case R.id.nutritionLy:
                categoryType = "3";
                showLoading();
                if (filterDialog.isShowing())
                    filterDialog.dismiss();
                onRefresh();
                break;
            case R.id.trickLy:
                categoryType = "4";
                showLoading();
                if (filterDialog.isShowing())
                    filterDialog.dismiss();
                onRefresh();
                break;
        }
    }

    @Override
    public void onDataReady() {
        super.onDataReady();
        presenter = new CategoryPresenter(getContext(), this);
        setupToolbar(0, null);
        setListeners();
        binding.categoryFilterFab.startAnimation(AnimationUtils.loadAnimation(context, R.anim.scale));
        // The Handler is created on the UI thread, so it runs the vibrate animation there 1000 ms
        // after the scale animation starts.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.categoryFilterFab.startAnimation(AnimationUtils.loadAnimation(context, R.anim.vibrate));
            }
        }, 1000);
        binding.categoryTypeRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // Tells RecyclerView that adapter changes do not resize the list view itself.
        binding.categoryTypeRv.setHasFixedSize(true);
        // Every time the screen is created it starts on type "2", which overrides any filter
        // chosen earlier.
        categoryType = "2";
        showLoading();
        onRefresh();
    }

    @Override
    public void setListeners() {
        super.setListeners();
        binding.categoryFilterFab.setOnClickListener(this);
        // A swipe gesture calls onRefresh and reloads the current type.
        binding.swipeRefresh.setOnRefreshListener(this);
    }
}
