/*
 * Sends the services request for one category and hands the reply to the presenter.
 */
package ir.bridatix.naslno.UI.Activities.Service.Model;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import ir.bridatix.naslno.Api.ApiClient;
import ir.bridatix.naslno.Api.ApiRequest;
import ir.bridatix.naslno.Api.endpoints.CategoryApi;
import ir.bridatix.naslno.UI.Activities.Service.Model.POJO.ServiceSM;
import ir.bridatix.naslno.UI.Activities.Service.Presenter.ServicePresenterInterface;
import ir.bridatix.naslno.base.ApiResult;
import ir.bridatix.naslno.base.EmptyCallback;

public class ServiceModel extends EmptyCallback {

    /**
     * Set on each requestServices call, so replies reach the presenter passed most recently.
     */
    private ServicePresenterInterface presenter;

    @Override
    public void onSuccess(ApiResult result, JsonObject data, String message) {
        presenter.onServicesLoaded(data, message);
    }

    @Override
    public void onFailure(ApiResult result, String error) {
        presenter.onResult(result, error);
    }

    public void requestServices(ServiceSM sm, ServicePresenterInterface presenter) {
        this.presenter = presenter;
        // The request is tagged with code 1 and uses this model as its callback, so onSuccess or
        // onFailure routes the outcome; the body is the Gson JSON of the ServiceSM, after an empty
        // first argument.
        new ApiRequest().request(new ApiResult<>(1,
                ApiClient.getClient()
                        .create(CategoryApi.class)
                        .getCategoryInfo("", new Gson().toJson(sm))),
                this);
    }
}
