/*
 * Sends the three splash-screen requests (update check, subscriber registration and push-token
 * registration) and routes their replies back to the presenter. Each request carries a code, 1, 2
 * or 3. Since this model is the callback for all of them, onSuccess uses that code to pick the
 * matching presenter method, and any failure goes to onResult.
 */
package ir.bridatix.naslno.UI.Activities.Splash.Model;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import ir.bridatix.naslno.Api.ApiClient;
import ir.bridatix.naslno.Api.ApiRequest;
import ir.bridatix.naslno.Api.endpoints.HomeApi;
import ir.bridatix.naslno.FireBase.POJO.GCMRegisterSM;
import ir.bridatix.naslno.MasterPOJO.DeviceSM;
import ir.bridatix.naslno.MasterPOJO.UpdateSM;
import ir.bridatix.naslno.UI.Activities.Splash.presenter.SplashPresenterCallback;
import ir.bridatix.naslno.base.ApiResult;
import ir.bridatix.naslno.base.EmptyCallback;
import ir.bridatix.naslno.navigation.UserPrefs;

public class SplashModel extends EmptyCallback implements SplashModelInterface {

    /**
     * Overwritten by every request method, so replies, including those of earlier requests still
     * in flight, go to the callback passed last.
     */
    private SplashPresenterCallback presenterInterface;

    @Override
    public void onSuccess(ApiResult result, JsonObject data, String message) {
        // A code other than 1, 2 or 3 matches no case and the reply is dropped.
        switch (result.getCode()) {
            case 1:
                presenterInterface.onUpdateChecked(data, message);
                break;
            case 2:
                presenterInterface.onGuidReceived(data, message);
                break;
            case 3:
                presenterInterface.onGcmRegistered(data, message);
                break;
        }
    }

    @Override
    public void onFailure(ApiResult result, String error) {
        presenterInterface.onResult(result, error);

    }

    @Override
    public void checkUpdate(UpdateSM sm, SplashPresenterCallback presenterInterface) {
        this.presenterInterface = presenterInterface;
        new ApiRequest().request(new ApiResult<>(1, ApiClient.getClient().create(HomeApi.class).checkForUpdate("", new Gson().toJson(sm))), this);
    }

    @Override
    public void getGUID(DeviceSM sm, SplashPresenterCallback presenterInterface) {
        this.presenterInterface = presenterInterface;
        new ApiRequest().request(new ApiResult<>(2, ApiClient.getClient().create(HomeApi.class).registerSubscriber("", new Gson().toJson(sm))), this);
    }

    @Override
    public void registerGCM(SplashPresenterCallback presenterInterface) {
        this.presenterInterface = presenterInterface;
        // The push token is read from UserPrefs when the request is built, so it must be stored
        // there before this call.
        new ApiRequest().request(new ApiResult<>(3, ApiClient.getClient().create(HomeApi.class).registerGcm(new GCMRegisterSM(UserPrefs.getInstance().getPushToken()))), this);
    }
}
