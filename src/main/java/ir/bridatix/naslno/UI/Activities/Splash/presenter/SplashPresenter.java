/*
 * Turns network results into calls on SplashView. Model requests report back through the
 * SplashPresenterCallback methods, and each success handler either starts the next step or tells
 * the view to continue or navigate. State is shared through static AppConfig fields and the
 * UserPrefs singleton, where the update result and the received device token are stored.
 */
package ir.bridatix.naslno.UI.Activities.Splash.presenter;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import ir.bridatix.naslno.MasterPOJO.DeviceSM;
import ir.bridatix.naslno.MasterPOJO.GUIDM;
import ir.bridatix.naslno.MasterPOJO.UpdateSM;
import ir.bridatix.naslno.R;
import ir.bridatix.naslno.UI.Activities.Splash.Model.SplashModel;
import ir.bridatix.naslno.UI.Activities.Splash.View.SplashView;
import ir.bridatix.naslno.Utils.NetworkUtils;
import ir.bridatix.naslno.base.ApiResult;
import ir.bridatix.naslno.navigation.AppConfig;
import ir.bridatix.naslno.navigation.UserPrefs;

/**
 * Runs the splash network steps in order: update check, device GUID, then push registration if an
 * push token is stored. When offline, each step shows the internet dialog.
 */
public class SplashPresenter implements SplashPresenterCallback {

    private Context context;
    private SplashView view;
    private SplashModel model;

    public SplashPresenter(Context context, SplashView view) {
        this.context = context;
        this.view = view;
        model = new SplashModel();
    }


    /**
     * fake selects an empty device id instead of TelephonyManager's; every other DeviceSM field
     * comes from the Build constants.
     */
    public void requestGuid(boolean fake) {
        if (NetworkUtils.getInstance().isConnected()) {
            if (fake)
                model.getGUID(new DeviceSM("testUser", "", Build.BRAND, Build.DEVICE, Build.MODEL,
                        Build.PRODUCT, String.valueOf(Build.VERSION.SDK_INT), Build.VERSION.RELEASE, Build.VERSION.INCREMENTAL), this);
            else {
                TelephonyManager tel = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                // getDeviceId needs READ_PHONE_STATE, which Splash requests before the first GUID
                // call.
                String imei = tel.getDeviceId();
                model.getGUID(new DeviceSM("testUser", imei, Build.BRAND, Build.DEVICE, Build.MODEL,
                        Build.PRODUCT, String.valueOf(Build.VERSION.SDK_INT), Build.VERSION.RELEASE, Build.VERSION.INCREMENTAL), this);
            }
        } else
            view.showDialog();
    }

    private void registerForPush() {
        if (NetworkUtils.getInstance().isConnected())
            model.registerGCM(this);
        else
            view.showDialog();
    }

    public void checkUpdate() {
        if (NetworkUtils.getInstance().isConnected())
            model.checkUpdate(new UpdateSM(), this);
        else
            view.showDialog();
    }

    @Override
    public void onResult(ApiResult errorResult, String errorMessage) {
        // Code 1 marks a failed update check and goes to the update retry; codes 2 and 3 go to
        // showToast, which arms the GUID retry; any other code calls no view method.
        switch (errorResult.getCode()) {
            case 1:
                view.showErrorRetryUpdate(errorMessage);
                break;
            case 2:
            case 3:
                view.showToast(errorMessage);
                break;
        }
    }

    @Override
    public void onUpdateChecked(JsonObject responseBody, String successMessage) {
        // isByVisible is written on every update response; marketDescription only when it is false
        // and the field is not JSON null, otherwise the earlier value stays.
        AppConfig.isByVisible = responseBody.get("IsByVisible").getAsBoolean();
        if (!AppConfig.isByVisible) {
            if (!responseBody.get("MarKetDescription").isJsonNull())
                AppConfig.marketDescription = responseBody.get("MarKetDescription").getAsString();
        }
        // Any version above 1 counts as an update. For version 2 with IsForced false the message
        // shows and the app continues; with IsForced true FileAddress is opened and continueToApp
        // is not called.
        if (responseBody.get("version").getAsInt() > 1) {
            view.showErrorToast(context.getString(R.string.updateApp));
            if (!responseBody.get("IsForced").getAsBoolean())
                view.continueToApp();
            else
                view.openUrl(responseBody.get("FileAddress").getAsString());
        } else
            view.continueToApp();

    }

    @Override
    public void onGuidReceived(JsonObject responseBody, String successMessage) {
        try {
            // Lenient Gson accepts loosely formed JSON; a parse failure or any exception below
            // ends in the retry message, which also sets the Splash retry to the GUID step.
            GUIDM guidm = new GsonBuilder().setLenient().create().fromJson(responseBody.toString(), GUIDM.class);
            UserPrefs.getInstance().setToken(guidm.getDeviceGUID());
            AppConfig.sendNumber = guidm.getSendNumber();
            // With a push token, navigation waits for push registration.
            if (!UserPrefs.getInstance().getPushToken().isEmpty())
                registerForPush();
            else
                view.navigateToNextScreen();
        } catch (Exception e) {
            view.showToast(context.getString(R.string.tryAgain));
        }
    }

    @Override
    public void onGcmRegistered(JsonObject responseBody, String successMessage) {
        // Navigation happens only when IsSuccess is true; otherwise no view method is called.
        if (responseBody.get("IsSuccess").getAsBoolean())
            view.navigateToNextScreen();
    }

}
