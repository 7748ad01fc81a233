/*
 * Sends the bookmark list's two server requests and routes their replies to one BookmarkListener.
 * Each method stores the listener and serializes a BookmarkSM with Gson. It tags the call with a
 * code, 1 for the list from HomeApi and 2 for removal through ContentApi's bookmarkVideo, and runs
 * it through ApiRequest with this as the callback.
 */
package ir.bridatix.naslno.UI.Fragments.BookMark.Model;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import ir.bridatix.naslno.Api.ApiClient;
import ir.bridatix.naslno.Api.ApiRequest;
import ir.bridatix.naslno.Api.endpoints.ContentApi;
import ir.bridatix.naslno.Api.endpoints.HomeApi;
import ir.bridatix.naslno.UI.Fragments.BookMark.Model.POJO.BookmarkSM;
import ir.bridatix.naslno.UI.Fragments.BookMark.Presenter.BookmarkListener;
import ir.bridatix.naslno.base.ApiResult;
import ir.bridatix.naslno.base.EmptyCallback;

public class BookmarkModel extends EmptyCallback {

    private BookmarkListener listener;


    // The request code passed to ApiResult picks the listener callback here
    @Override
    public void onSuccess(ApiResult result, JsonObject response, String message) {
        // Any code other than 1 or 2 dispatches nothing.
        switch (result.getCode()) {
            case 1:
                listener.onBookmarksLoaded(response, message);
                break;
            case 2:
                listener.onBookmarkRemoved(response, message);
                break;
        }
    }

    @Override
    public void onFailure(ApiResult result, String message) {
        // Every failure goes to onResult with its message, whatever the request.
        listener.onResult(result, message);
    }

    public void loadBookmarks(BookmarkSM request, BookmarkListener listener) {
        this.listener = listener;
        ApiResult apiResult = new ApiResult<>(1, ApiClient.getClient().create(HomeApi.class).getBookmarks("", new Gson().toJson(request)));
        new ApiRequest().request(apiResult, this);
    }

    public void removeBookmark(BookmarkSM request, BookmarkListener listener) {
        this.listener = listener;
        // Removal uses the same bookmark endpoint as the video screen; the BookmarkSM body carries
        // bookmark set to false.
        ApiResult apiResult = new ApiResult<>(2, ApiClient.getClient().create(ContentApi.class).bookmarkVideo("", new Gson().toJson(request)));
        new ApiRequest().request(apiResult, this);
    }
}
