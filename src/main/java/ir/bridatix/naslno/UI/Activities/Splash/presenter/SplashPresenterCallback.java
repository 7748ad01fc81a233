/*
 * Success callbacks for the splash update check, GUID request and push registration; errors arrive
 * through onResult, inherited from ResponseListener.
 */
package ir.bridatix.naslno.UI.Activities.Splash.presenter;

import com.google.gson.JsonObject;

import ir.bridatix.naslno.base.ResponseListener;

public interface SplashPresenterCallback extends ResponseListener {

    void onUpdateChecked(JsonObject responseBody, String successMessage);

    void onGuidReceived(JsonObject responseBody, String successMessage);

    void onGcmRegistered(JsonObject responseBody, String successMessage);
}
