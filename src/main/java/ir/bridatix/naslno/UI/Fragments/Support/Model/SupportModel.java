/*
 * Sends a support report and relays the reply. submit stores the listener, serializes the
 * SupportMS to JSON and posts it through HomeApi.insertSuggestion, wrapped in an ApiResult tagged
 * 1 with this object as the callback. onSuccess forwards only results whose code is 1 to
 * onResponse. onFailure passes every failure on to onResult.
 */
package ir.bridatix.naslno.UI.Fragments.Support.Model;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import ir.bridatix.naslno.Api.ApiClient;
import ir.bridatix.naslno.Api.ApiRequest;
import ir.bridatix.naslno.Api.endpoints.HomeApi;
import ir.bridatix.naslno.UI.Fragments.Support.Model.POJO.SupportMS;
import ir.bridatix.naslno.UI.Fragments.Support.presenter.SupportView;
import ir.bridatix.naslno.base.ApiResult;
import ir.bridatix.naslno.base.EmptyCallback;

public class SupportModel extends EmptyCallback {
    private SupportView view;

    @Override
    public void onSuccess(ApiResult result, JsonObject data, String message) {
        switch (result.getCode()) {
            case 1:
                view.onResponse(data, message);
                break;
        }
    }

    @Override
    public void onFailure(ApiResult result, String message) {
        view.onResult(result, message);
    }

    public void submit(SupportMS ms, SupportView view) {
        // The listener is stored before the request starts so that both callbacks can reach it.
        // Each call to submit replaces the previous listener.
        this.view = view;
        new ApiRequest().request(
                new ApiResult<>(1, ApiClient.getClient().create(HomeApi.class)
                        .insertSuggestion("",
                                new Gson().toJson(ms))), this);
    }
}
