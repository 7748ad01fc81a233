/*
 * Runs the two search requests, one for services and one for videos, and routes the replies to a
 * SearchCallback. Each call serializes the SearchMS with Gson, tags the request 1 or 2 and passes
 * this model as the listener; onSuccess picks the callback method by that tag.
 */
package ir.bridatix.naslno.UI.Fragments.Search.Model;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import ir.bridatix.naslno.Api.ApiClient;
import ir.bridatix.naslno.Api.ApiRequest;
import ir.bridatix.naslno.Api.endpoints.HomeApi;
import ir.bridatix.naslno.UI.Fragments.Search.Model.POJO.SearchMS;
import ir.bridatix.naslno.UI.Fragments.Search.presenter.SearchCallback;
import ir.bridatix.naslno.base.ApiResult;
import ir.bridatix.naslno.base.EmptyCallback;

public class SearchModel extends EmptyCallback {

    /**
     * Shared by both searches and overwritten by each call, so if two searches overlap, every
     * reply, failures included, goes to the callback passed last.
     */
    private SearchCallback callback;


    @Override
    public void onSuccess(ApiResult result, JsonObject json, String message) {
        // Code 1 comes from searchServices and code 2 from searchVideos. Any other code is dropped.
        switch (result.getCode()){
            case 1:
                callback.showServices(json,message);
                break;
            case 2:
                callback.showVideos(json,message);
                break;

        }
    }

    @Override
    public void onFailure(ApiResult result, String message) {
        // Failures from either search go to onResult whatever their tag.
        callback.onResult(result,message);
    }

    public void searchServices(SearchMS search,SearchCallback callback) {
        this.callback = callback;
        new ApiRequest().request(new ApiResult<>(1, ApiClient.getClient().create(HomeApi.class).
                searchService("" ,new Gson().toJson(search))), this);
    }

    public void searchVideos(SearchMS search,SearchCallback callback) {
        this.callback = callback;
        new ApiRequest().request(new ApiResult<>(2, ApiClient.getClient().create(HomeApi.class).
                searchVideo("" ,new Gson().toJson(search))), this);
    }
}
