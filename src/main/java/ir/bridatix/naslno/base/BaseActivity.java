/*
 * Base activity that keeps itself as context and shows MessageListener messages through
 * InternetWarningDialog and AlertView. It also sets up a toolbar and the status bar colour.
 * Subclasses call setupViews to reach the onViewsReady hook and may override onClick, which does
 * nothing here.
 */
package ir.bridatix.naslno.base;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageButton;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import ir.elririo.AlertView;
import ir.peldetra.InternetWarningDialog;
import ir.bridatix.naslno.R;

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener, MessageListener {

    protected Context context;

    public TextView titleView;
    public AppCompatImageButton backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContext();
    }

    @Override
    protected void onResume() {
        context = this;
        super.onResume();
    }

    @Override
    public void showDialog() {
        new InternetWarningDialog(context);
    }

    @Override
    public void showToast(String text) {
        // The third argument picks the alert kind: 0 here, 2 for errors below.
        new AlertView(context, text, 0);
    }

    @Override
    public void showErrorToast(String msg) {
        new AlertView(context, msg, 2);
    }

    @Override
    public void onClick(View v) {
    }

    private void initContext() {
        context = this;
    }

    protected void setupViews() {
        onViewsReady();
    }

    public void onViewsReady() {
    }


    /**
     * Needs the content view set first, since titleTv and backImgBtn are looked up in it. Only
     * state 1 wires the back button, which finishes the activity; other states leave it untouched.
     * statusBarColor is a colour resource id, applied only on Lollipop and later.
     */
    public void setupToolbar(int state, int statusBarColor, String title) {
        if (title != null) {
            titleView = findViewById(R.id.titleTv);
            titleView.setText(title);
        }
        switch (state) {
            case 1:
                backButton = findViewById(R.id.backImgBtn);
                backButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                break;

        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(context, statusBarColor));
        }
    }

}
