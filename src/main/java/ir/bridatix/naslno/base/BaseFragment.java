/*
 * Base fragment that works on toolbar, loader and search views owned by the host activity.
 * onAttach and onResume keep context and activity current. initViews looks the shared views up and
 * hides the main loader, setupToolbar then shows a toolbar mode, and the loading methods toggle
 * the two spinners. Calling setupToolbar or a loading method before initViews fails, as the view
 * fields are still null.
 */
package ir.bridatix.naslno.base;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageButton;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wang.avi.AVLoadingIndicatorView;

import ir.bridatix.naslno.R;
import ir.bridatix.naslno.Utils.ScreenMetrics;

public class BaseFragment extends Fragment implements View.OnClickListener {

    /**
     * Filled from ScreenMetrics in initViews; 0 before that.
     */
    public int screenHeight;
    public int screenWidth;

    protected Context context;

    public FragmentActivity activity;

    public TextView titleView;
    public AppCompatImageButton backButton, confirmButton, searchButton, clearSearchButton;
    public AVLoadingIndicatorView loader, searchLoader;
    public RelativeLayout searchLayout;
    public AppCompatEditText searchEdit;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Read here so activity is set before any initViews call.
        activity = getActivity();
    }

    @Override
    public void onResume() {
        context = getContext();
        activity = getActivity();

        super.onResume();
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Must run after onAttach, since it looks views up in the host activity; all ids must exist in
     * that activity's layout. screenWidth receives the ScreenMetrics width and screenHeight its
     * height.
     */
    public void initViews() {
        titleView = activity.findViewById(R.id.mainTitleTv);
        loader = activity.findViewById(R.id.mainLoading);
        searchLayout = activity.findViewById(R.id.searchRly);
        confirmButton = activity.findViewById(R.id.confirmImgBtn);
        backButton = activity.findViewById(R.id.backImgBtn);
        searchButton = activity.findViewById(R.id.searchImgBtn);
        searchLoader = activity.findViewById(R.id.searchLoading);
        clearSearchButton = activity.findViewById(R.id.clearSearchImgBtn);
        searchEdit = activity.findViewById(R.id.searchTextEdt);
        screenWidth = ScreenMetrics.getInstance().getWidth();
        screenHeight = ScreenMetrics.getInstance().getHeight();

        // Leaves the main loader hidden after lookup, so screens start without a spinner until
        // showLoading.
        hideLoading();
    }

    public void onDataReady() {
    }

    /**
     * A null title clears the text. State 1 shows back, which pops the host's fragment back stack,
     * and hides search; 2 does the same and also shows confirm. State 3 hides back and shows
     * search, whose clear button empties non-empty text. Any other value hides search and makes
     * back and confirm invisible, keeping their space. States 1 and 3 leave confirm as it was.
     */
    public void setupToolbar(int state, String title) {
        if (title != null) {
            titleView.setText(title);
        } else {
            titleView.setText("");
        }
        switch (state) {
            case 1:
                searchLayout.setVisibility(View.GONE);
                backButton.setVisibility(View.VISIBLE);
                backButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.getSupportFragmentManager().popBackStack();
                    }
                });
                break;
            case 2:
                searchLayout.setVisibility(View.GONE);
                backButton.setVisibility(View.VISIBLE);
                confirmButton.setVisibility(View.VISIBLE);
                backButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.getSupportFragmentManager().popBackStack();
                    }
                });
                break;
            case 3:
                backButton.setVisibility(View.GONE);
                searchLayout.setVisibility(View.VISIBLE);
                clearSearchButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (searchEdit.getText().toString().length() > 0)
                            searchEdit.setText("");
                    }
                });
                break;
            default:
                searchLayout.setVisibility(View.GONE);
                backButton.setVisibility(View.INVISIBLE);
                confirmButton.setVisibility(View.INVISIBLE);
                break;
        }
    }

    public void onRefresh() {

    }

    public void setListeners() {
    }

    public void showLoading() {
        loader.smoothToShow();
    }

    /**
     * Swaps the search button for its spinner; hideSearchLoading reverses both steps.
     */
    public void showSearchLoading() {
        searchButton.setVisibility(View.GONE);
        searchLoader.smoothToShow();
    }

    public void hideLoading() {
        loader.hide();
    }

    public void hideSearchLoading() {
        searchButton.setVisibility(View.VISIBLE);
        searchLoader.hide();
    }
}
