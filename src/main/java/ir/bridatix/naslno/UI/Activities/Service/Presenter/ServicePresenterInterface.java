/*
 * Adds to ResponseListener the callback ServiceModel uses to deliver a successful services reply.
 */
package ir.bridatix.naslno.UI.Activities.Service.Presenter;

import com.google.gson.JsonObject;

import ir.bridatix.naslno.base.ResponseListener;

public interface ServicePresenterInterface extends ResponseListener {
    void onServicesLoaded(JsonObject data, String message);
}
