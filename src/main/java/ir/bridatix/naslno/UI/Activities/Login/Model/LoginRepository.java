/*
 * Sends login and verification requests and routes the replies to a presenter. Each request wraps
 * its API call in an ApiResult tagged 1 (login) or 2 (verify) and passes this object as the
 * callback. onSuccess then switches on that tag, and failures go to the presenter's onResult. The
 * presenter field is replaced on every request, so replies reach whichever presenter was passed
 * most recently.
 */
package ir.bridatix.naslno.UI.Activities.Login.Model;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import ir.bridatix.naslno.Api.ApiClient;
import ir.bridatix.naslno.Api.ApiRequest;
import ir.bridatix.naslno.Api.endpoints.HomeApi;
import ir.bridatix.naslno.MasterPOJO.LoginSM;
import ir.bridatix.naslno.UI.Activities.Login.Presenter.LoginPresenterInterface;
import ir.bridatix.naslno.base.ApiResult;
import ir.bridatix.naslno.base.EmptyCallback;

public class LoginRepository extends EmptyCallback {

    private LoginPresenterInterface presenter;

    @Override
    public void onSuccess(ApiResult result, JsonObject json, String message) {
        // The tag set in requestLogin or requestVerification selects the handler; any other code
        // is ignored.
        switch (result.getCode()) {

            case 1:
                presenter.onLoginResponse(json, message);
                break;

            case 2:
                presenter.onVerifyResponse(json, message);
                break;
        }
    }

    @Override
    public void onFailure(ApiResult result, String message) {
        presenter.onResult(result, message);
    }

    public void requestLogin(LoginSM sm, LoginPresenterInterface presenter) {
        this.presenter = presenter;

        // The LoginSM is serialized to a JSON string with Gson and sent with an empty first
        // argument.
        new ApiRequest()
                .request(new ApiResult<>(1,
                        ApiClient.getClient().create(HomeApi.class)
                                .sendRegisterVerifyCodeOtp("",
                                        new Gson().toJson(sm))), this);
    }

    public void requestVerification(LoginSM sm, LoginPresenterInterface presenter) {
        this.presenter = presenter;

        new ApiRequest()
                .request(new ApiResult<>(2,
                        ApiClient.getClient().create(HomeApi.class)
                                .checkVerifyCodeAndRegisterOtp("",
                                        new Gson().toJson(sm))), this);
    }

}
