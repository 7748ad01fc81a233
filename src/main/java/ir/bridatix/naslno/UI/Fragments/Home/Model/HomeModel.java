/*
 * Requests the home page content and passes the result on, in the same way as CategoryModel.
 * loadHomeContent stores the listener, sends a fresh HomeContentMS body as JSON through ApiRequest
 * with this object as the callback, and the callbacks then forward a code-1 success to
 * showHomeJson and any failure to onResult.
 */
package ir.bridatix.naslno.UI.Fragments.Home.Model;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import ir.bridatix.naslno.Api.ApiClient;
import ir.bridatix.naslno.Api.ApiRequest;
import ir.bridatix.naslno.Api.endpoints.HomeApi;
import ir.bridatix.naslno.UI.Fragments.Home.Model.POJO.HomeContentMS;
import ir.bridatix.naslno.UI.Fragments.Home.presenter.HomeContract;
import ir.bridatix.naslno.base.ApiResult;
import ir.bridatix.naslno.base.EmptyCallback;

public class HomeModel extends EmptyCallback {

    /**
     * Replaced on each loadHomeContent call, and it must be set before any callback arrives.
     */
    private HomeContract listener;

    @Override
    public void onSuccess(ApiResult mApiResult, JsonObject response, String desc) {
        // Only code 1, the tag given in loadHomeContent, is handled. The desc text is not passed
        // on for a success.
        switch (mApiResult.getCode()) {
            case 1:
                listener.showHomeJson(response);
                break;
        }
    }

    @Override
    public void onFailure(ApiResult mApiResult, String desc) {
        listener.onResult(mApiResult, desc);
    }

    public void loadHomeContent(HomeContract homeContentResultListener) {
        listener = homeContentResultListener;
        new ApiRequest().request(new ApiResult<>(
                1,
                ApiClient.getClient()
                        .create(HomeApi.class)
                        .getFirstPage("", new Gson().toJson(new HomeContentMS()))
        ), this);
    }
}
