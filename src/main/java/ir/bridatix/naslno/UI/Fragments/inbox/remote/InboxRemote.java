/*
 * Sends the inbox and credit requests and routes their replies back to the listener that made
 * them. Each request method stores the listener in a shared field and tags its call with a code: 1
 * for the inbox, 2 for credit. onSuccess picks the listener method by that code, and onFailure
 * passes each failure to onResult.
 */
package ir.bridatix.naslno.UI.Fragments.inbox.remote;

import com.google.gson.JsonObject;

import ir.bridatix.naslno.Api.ApiClient;
import ir.bridatix.naslno.Api.ApiRequest;
import ir.bridatix.naslno.Api.ModelServer.RequestBaseM;
import ir.bridatix.naslno.Api.endpoints.HomeApi;
import ir.bridatix.naslno.UI.Fragments.inbox.presenter.InboxResponseListener;
import ir.bridatix.naslno.base.ApiResult;
import ir.bridatix.naslno.base.EmptyCallback;

public class InboxRemote extends EmptyCallback {
    /**
     * Set by each request method, so replies go to whichever listener made the latest request.
     */
    private InboxResponseListener presenter;

    @Override
    public void onSuccess(ApiResult apiResult, JsonObject result, String message) {
        // Code 1 is the inbox reply and code 2 the credit reply, matching the numbers given to
        // ApiResult in the request methods below; any other code is ignored.
        switch (apiResult.getCode()) {
            case 1:
                presenter.onInboxLoaded(result, message);
                break;
            case 2:
                presenter.onActionResult(result, message);

                break;
        }
    }

    @Override
    public void onFailure(ApiResult apiResult, String errorMessage) {
        presenter.onResult(apiResult, errorMessage);
    }

    public void requestInbox(InboxResponseListener presenter) {
        this.presenter = presenter;
        new ApiRequest().request(new ApiResult<>(1,
                ApiClient.getClient().create(HomeApi.class).getUserGcmMessages(new RequestBaseM())), this);
    }
    public void requestCredit(InboxResponseListener presenter) {
        this.presenter = presenter;
        // Sends an empty first argument and the JSON of a new RequestBaseM as the second.
        new ApiRequest().request(new ApiResult<>(2,
                ApiClient.getClient().create(HomeApi.class).getCreditRequest( "", new com.google.gson.Gson().toJson( new RequestBaseM()))), this);
    }
}
