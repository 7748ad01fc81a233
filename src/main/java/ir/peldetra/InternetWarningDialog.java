/*
 * Shows a cancelable, untitled dialog whose two buttons open the system's data settings or Wi-Fi
 * settings and then close it. The constructor calls show(), so onCreate inflates the layout and
 * wires both buttons while the object is still being built. onClick then sends each press to its
 * settings screen by view id.
 */
package ir.peldetra;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import ir.common.ui.R;
import ir.solrovan.ViewInternetWarningBinding;

public class InternetWarningDialog extends Dialog implements View.OnClickListener {

    /**
     * Set in the constructor and used only to start the settings activities; onCreate uses
     * getContext() instead.
     */
    private Context context;

    public InternetWarningDialog(Context context) {
        super(context);

        this.context = context;

        // The caller gets a dialog that is already on screen, so no separate show() call is
        // needed.
        show();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.gprsACBtn) {
            // Names the settings activity by class. A device without that activity gets whichever
            // screen its settings app offers for the action. NEW_TASK lets a non-Activity context
            // start it.
            try {
            context.startActivity(
                    new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS)
                            .addCategory(Intent.ACTION_MAIN)
                            .setComponent(new ComponentName("com.android.settings",
                                    "com.android.settings.Settings$DataUsageSummaryActivity"))
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } catch (ActivityNotFoundException e) {
                // Falls back to the bare data-roaming action with no component. If no activity
                // handles that either, this exception is not caught and reaches the caller.
                context.startActivity(new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
            dismiss();
        } else if (id == R.id.wifiACBtn) {
            context.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature has to be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        ViewInternetWarningBinding binding =
                DataBindingUtil.inflate(
                LayoutInflater.from(getContext()),
                R.layout.view_internet_warning,
                null,
                true);

        setContentView(binding.getRoot());

        setCancelable(true);

        // A transparent window background leaves only the inflated card visible, without the
        // default dialog frame.
        if (getWindow() != null)
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        binding.gprsBtn.setOnClickListener(this);
        binding.wifiBtn.setOnClickListener(this);
    }
}
