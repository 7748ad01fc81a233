/*
 * Handles Firebase push-token refreshes: onTokenRefresh fetches the new token and passes it to
 * sendTokenToServer, which sends it to the registerGcm endpoint and then saves it locally as the
 * push token. The service is its own ApiCallback, but both callbacks are empty, so the outcome of
 * the registration is ignored.
 */
package ir.bridatix.naslno.FireBase;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.google.gson.JsonObject;

import ir.bridatix.naslno.Api.ApiClient;
import ir.bridatix.naslno.Api.ApiCallback;
import ir.bridatix.naslno.Api.ApiRequest;
import ir.bridatix.naslno.Api.endpoints.HomeApi;
import ir.bridatix.naslno.FireBase.POJO.GCMRegisterSM;
import ir.bridatix.naslno.Utils.NetworkUtils;
import ir.bridatix.naslno.navigation.UserPrefs;
import ir.bridatix.naslno.base.ApiResult;

public class FCBIDService extends FirebaseInstanceIdService implements ApiCallback{

    @Override
    public void onTokenRefresh() {
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        sendTokenToServer(refreshedToken);
    }

    private void sendTokenToServer(String refreshedToken) {
        // Registers only when a token is already stored and the network is available
        if (!UserPrefs.getInstance().getToken().isEmpty() && NetworkUtils.getInstance().isConnected()){
            // GCMRegisterSM wraps the new token together with a fixed version name and OS type.
            // The call runs through ApiRequest with this service as the callback.
            new ApiRequest().request(new ApiResult<>(1,
                    ApiClient.getClient().create(HomeApi.class).registerGcm(new GCMRegisterSM(refreshedToken))), this);
        }

        // The token is saved even when no request was sent, for example when offline or when the
        // stored user token is empty, so the newest push token is always kept locally.
        UserPrefs.getInstance().setPushToken(refreshedToken);
    }

    @Override
    public void onSuccess(ApiResult apiResult, JsonObject response, String message) {

    }

    @Override
    public void onFailure(ApiResult apiResult, String message) {

    }
}
