package ir.bridatix.naslno.UI.Activities.Service.Presenter;

import com.google.gson.n;

import ir.bridatix.naslno.base.ResponseListener;

/**
 * Callbacks from ServiceModel; failures arrive through onResult.
 */
public interface ServicePresenterInterface extends ResponseListener {
    void onServicesLoaded(n data, String message);
}
