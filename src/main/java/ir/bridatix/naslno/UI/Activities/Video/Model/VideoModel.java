/*
 * Sends the video screen's five server requests and routes each reply back to one VideoListener.
 * Each public method stores the listener and serializes the ContentDetailMS with Gson. It then
 * wraps the ContentApi call in an ApiResult tagged with a request code and hands it to ApiRequest,
 * with this object as the callback. onSuccess turns the code back into a listener method, and
 * onFailure passes every failure to onResult unchanged.
 */
package ir.bridatix.naslno.UI.Activities.Video.Model;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import ir.bridatix.naslno.Api.ApiClient;
import ir.bridatix.naslno.Api.ApiRequest;
import ir.bridatix.naslno.Api.endpoints.ContentApi;
import ir.bridatix.naslno.MasterPOJO.ContentDetailMS;
import ir.bridatix.naslno.UI.Activities.Video.Presenter.VideoListener;
import ir.bridatix.naslno.base.ApiResult;
import ir.bridatix.naslno.base.EmptyCallback;

public class VideoModel extends EmptyCallback {

    /**
     * One field is shared by all requests and replaced on each one, so the listener passed last
     * receives every later reply.
     */
    private VideoListener listener;

    // The request code passed to ApiResult picks the listener callback here
    @Override
    public void onSuccess(ApiResult result, JsonObject response, String message) {
        // Codes 1 to 4 are the ones the send methods use; any other code falls through and no
        // callback runs.
        switch (result.getCode()) {
            case 1:
                listener.onDetailLoaded(response, message);
                break;
            case 2:
                listener.onStatusChanged(response, message);
                break;
            case 3:
                listener.onRatingLoaded(response, message);
                break;
            case 4:
                listener.onCommentSubmitted(response, message);
                break;
        }

    }

    @Override
    public void onFailure(ApiResult result, String error) {
        // Failures skip the code switch, so the listener reads result.getCode() itself to tell
        // which request failed.
        listener.onResult(result, error);
    }

    public void fetchDetail(ContentDetailMS requestServer, VideoListener listener) {
        this.listener = listener;
        ApiResult apiResult = new ApiResult<>(1, ApiClient.getClient().create(ContentApi.class).getServicePage("", new Gson().toJson(requestServer)));
        new ApiRequest().request(apiResult, this);
    }

    public void fetchServiceDetail(ContentDetailMS requestServer, VideoListener listener) {
        this.listener = listener;
        // Tagged 1 like fetchDetail, so its reply also lands in onDetailLoaded.
        ApiResult apiResult = new ApiResult<>(1, ApiClient.getClient().create(ContentApi.class).getVideoInServicePage("", new Gson().toJson(requestServer)));
        new ApiRequest().request(apiResult, this);
    }

    public void sendBookmark(ContentDetailMS requestServer, VideoListener listener) {
        this.listener = listener;
        ApiResult apiResult = new ApiResult<>(2, ApiClient.getClient().create(ContentApi.class).bookmarkVideo("", new Gson().toJson(requestServer)));
        new ApiRequest().request(apiResult, this);
    }

    public void sendRating(ContentDetailMS requestServer, VideoListener listener) {
        this.listener = listener;
        ApiResult apiResult = new ApiResult<>(3, ApiClient.getClient().create(ContentApi.class).setRate("", new Gson().toJson(requestServer)));
        new ApiRequest().request(apiResult, this);
    }

    public void sendComment(ContentDetailMS requestServer, VideoListener listener) {
        this.listener = listener;
        ApiResult apiResult = new ApiResult<>(4, ApiClient.getClient().create(ContentApi.class).setServiceComment("", new Gson().toJson(requestServer)));
        new ApiRequest().request(apiResult, this);
    }

}
