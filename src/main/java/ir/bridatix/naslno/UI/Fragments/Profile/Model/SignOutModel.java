/*
 * Sends the sign-out request and routes its reply back to a ProfileView. signOut stores the
 * callback before firing the request with this model as the listener, so the callback is in place
 * when a reply arrives; successes tagged 1 go to onSignOutResponse and failures go to onResult.
 */
package ir.bridatix.naslno.UI.Fragments.Profile.Model;

import com.google.gson.JsonObject;

import ir.bridatix.naslno.Api.ApiClient;
import ir.bridatix.naslno.Api.ApiRequest;
import ir.bridatix.naslno.Api.endpoints.HomeApi;
import ir.bridatix.naslno.UI.Fragments.Profile.Model.POJO.SignOutSM;
import ir.bridatix.naslno.UI.Fragments.Profile.presenter.ProfileView;
import ir.bridatix.naslno.base.ApiResult;
import ir.bridatix.naslno.base.EmptyCallback;

public class SignOutModel extends EmptyCallback {
    private ProfileView callback;

    @Override
    public void onSuccess(ApiResult result, JsonObject json, String message) {
        // Only tag 1, the one signOut uses, is forwarded; any other code is ignored.
        switch (result.getCode()) {
            case 1:
                callback.onSignOutResponse(json,message);
                break;
        }
    }

    @Override
    public void onFailure(ApiResult result, String message) {
        callback.onResult(result,message);

    }

    public void signOut(ProfileView callback) {
        this.callback = callback;
        new ApiRequest().request(new ApiResult<>(1, ApiClient.getClient().create(HomeApi.class).
                deregisterGcm(new SignOutSM())),this);

    }
}
