/*
 * Extends ResponseListener with the two callbacks LoginPresenter receives for the send-code and
 * verify-code replies.
 */
package ir.bridatix.naslno.UI.Activities.Login.Presenter;

import com.google.gson.JsonObject;

import ir.bridatix.naslno.base.ResponseListener;

public interface LoginPresenterInterface extends ResponseListener {

    void onLoginResponse(JsonObject data,String message);

    void onVerifyResponse(JsonObject data,String message);

}
