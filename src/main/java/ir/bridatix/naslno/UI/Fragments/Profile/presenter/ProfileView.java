/*
 * Callback contract SignOutModel reports to: ResponseListener's onResult for failures, plus
 * onSignOutResponse for a successful reply.
 */
package ir.bridatix.naslno.UI.Fragments.Profile.presenter;

import com.google.gson.JsonObject;

import ir.bridatix.naslno.base.ResponseListener;

public interface ProfileView extends ResponseListener {
    void onSignOutResponse(JsonObject response,String message);
}
