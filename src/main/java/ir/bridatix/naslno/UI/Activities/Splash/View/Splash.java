/*
 * Runs the startup screen: an update check, then a device GUID request, then a move to the main
 * screen or the login screen. One retry button carries the whole flow. Each automatic step calls
 * performClick on it, and onClick picks the presenter call from retryAction. Presenter results
 * come back through the SplashView methods, which set retryAction, show the button on failure, and
 * continue or navigate on success. READ_PHONE_STATE is checked before a GUID request, and a stored
 * token skips that request and goes straight to navigation.
 */
package ir.bridatix.naslno.UI.Activities.Splash.View;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.WindowManager;

import ir.bridatix.naslno.R;
import ir.bridatix.naslno.UI.Activities.Login.View.LoginView;
import ir.bridatix.naslno.UI.Activities.Splash.presenter.SplashPresenter;
import ir.bridatix.naslno.UI.Fragments.View.MainActivity;
import ir.bridatix.naslno.base.BaseActivity;
import ir.bridatix.naslno.databinding.ActivitySplashBinding;
import ir.bridatix.naslno.navigation.Navigator;
import ir.bridatix.naslno.navigation.UserPrefs;
import ir.elririo.AlertView;
import ir.peldetra.InternetWarningDialog;
import ir.peldetra.MessageDialog;

public class Splash extends BaseActivity implements SplashView {

    private ActivitySplashBinding binding;
    SplashPresenter presenter;
    /**
     * Delay in milliseconds before launchNextScreen starts the next activity.
     */
    int redirectDelay = 500;
    // 1: retry the update check, 2: retry the GUID request
    private int retryAction = 0;
    /**
     * Read by onResume: when true, the permission check runs again on return to the screen and the
     * flag is cleared.
     */
    boolean permissionCheckPending = false;
    /**
     * Passed to requestGuid; when true the presenter sends an empty device id instead of reading
     * one from TelephonyManager.
     */
    boolean useEmulatorIdentity = false;
    /**
     * The only entry is READ_PHONE_STATE, which the presenter needs to read the device id for the
     * GUID request.
     */
    String[] permissions = new String[]{
            android.Manifest.permission.READ_PHONE_STATE
    };
    /**
     * Request code matched in onRequestPermissionsResult; results that carry another code are
     * ignored.
     */
    private final int permissionRequestCode = 1;
    /**
     * retryAction value that makes onClick request the GUID; it is also a switch case label, so it
     * must stay a compile-time constant.
     */
    private final int fallbackCode = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);

        setupViews();
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (permissionCheckPending) {
            checkPermissionAndContinue();
            permissionCheckPending = false;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == permissionRequestCode) {
            // Counts as granted only if exactly one result came back and it is granted; an empty
            // array, as on an interrupted request, counts as denied.
            if (grantResults.length == 1 && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                // No stored token yet, so clicking the button runs onClick with the retryAction
                // that continueToApp set and the GUID is requested; with a token the GUID step is
                // skipped.
                if (UserPrefs.getInstance().getToken().isEmpty())
                    binding.tryAgainBtn.performClick();
                else
                    launchNextScreen();
            } else {
                // On denial a dialog's first button asks for the permission again; its second
                // button does nothing.
                new MessageDialog(context, getString(R.string.permissionDeniedTitle), getString(R.string.tryAgain), null) {
                    @Override
                    public void onFirstClick() {
                        checkPermissionAndContinue();
                    }

                    @Override
                    public void onSecondClick() {

                    }
                };
            }
        }
    }

    @Override
    public void showDialog() {
        // Offline: the retry button is shown without changing retryAction, so a click repeats the
        // step that was pending.
        setButtonHidden(false);
        new InternetWarningDialog(context);
    }

    @Override
    public void showToast(String message) {
        // Failures reported here make the next button click retry the GUID request.
        retryAction = fallbackCode;
        new AlertView(context, message, 0);
        setButtonHidden(false);
    }

    @Override
    public void showErrorToast(String message) {
        // Only shows the message; retryAction and the button stay as they are, so the flow goes on
        // with whatever presenter call follows.
        new AlertView(context, message, 2);
    }

    @Override
    public void showErrorRetryUpdate(String message) {
        // A failed update check sets the button to rerun checkUpdate.
        retryAction = 1;
        new AlertView(context, message, 0);
        setButtonHidden(false);
    }

    @Override
    public void openUrl(String url) {
        // Used for a forced update: the download address opens in another app and no further
        // splash step is called.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @Override
    public void continueToApp() {
        // Switches retries to the GUID step before the permission check, since a GUID request may
        // follow it.
        retryAction = fallbackCode;
        checkPermissionAndContinue();
    }

    @Override
    public void navigateToNextScreen() {
        launchNextScreen();
    }

    @Override
    public void onClick(View v) {
        // Hidden while the request runs; showToast, showErrorRetryUpdate and showDialog make it
        // visible again.
        setButtonHidden(true);
        // retryAction 0, the initial value, matches no case, so a click before any step is set
        // does nothing.
        switch (retryAction) {
            case 1:
                presenter.checkUpdate();
                break;
            case fallbackCode:
                presenter.requestGuid(useEmulatorIdentity);
                break;
        }
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        // The presenter is created before the first click, which onClick needs.
        presenter = new SplashPresenter(context, this);
        onViewsReady();
        // On an emulator only a message dialog appears and the flow is not started; elsewhere the
        // button is hidden and the first click runs the update check.
        if (Navigator.isEmulator()) {
            new MessageDialog(context, getString(R.string.emulatorDesc), null, null);
        } else {
            setButtonHidden(true);
            retryAction = 1;
            binding.tryAgainBtn.performClick();
        }
    }

    @Override
    public void onViewsReady() {
        binding.tryAgainBtn.setOnClickListener(this);
    }

    private void launchNextScreen() {
        // After redirectDelay ms the screen goes to MainActivity when a user name is stored,
        // otherwise to LoginView; the cleared task takes the splash out of the back stack and
        // finish ends it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!UserPrefs.getInstance().getName().isEmpty())
                    startActivity(new Intent(context, MainActivity.class)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));
                else
                    startActivity(new Intent(context, LoginView.class)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();
            }
        }, redirectDelay);
    }

    private void checkPermissionAndContinue() {
        // Runtime permissions exist from API 23; older versions grant READ_PHONE_STATE at install,
        // so they go straight on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                if (ActivityCompat.checkSelfPermission(context, permissions[0]) != PackageManager.PERMISSION_GRANTED) {
                    // The answer arrives in onRequestPermissionsResult, which repeats the token
                    // branch below.
                    ActivityCompat.requestPermissions(this, permissions, permissionRequestCode);
                } else {
                    if (UserPrefs.getInstance().getToken().isEmpty())
                        binding.tryAgainBtn.performClick();
                    else
                        launchNextScreen();
                }

            } catch (Exception e) {
                // An exception is only printed, and the screen is left as it is.
                e.printStackTrace();
            }
        } else {
            if (UserPrefs.getInstance().getToken().isEmpty())
                binding.tryAgainBtn.performClick();
            else
                launchNextScreen();

        }
    }

    private void setButtonHidden(boolean hidden) {
        // INVISIBLE keeps the button's layout space, so the rest of the splash layout does not
        // move.
        if (hidden)
            binding.tryAgainBtn.setVisibility(View.INVISIBLE);
        else
            binding.tryAgainBtn.setVisibility(View.VISIBLE);
    }

}
