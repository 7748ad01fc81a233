/*
 * Requests the category list for a given type and hands the outcome back to a listener.
 * loadCategories stores the listener, turns the request body into JSON with Gson and passes a call
 * built from the CategoryApi client to ApiRequest, with this object as the callback. onSuccess and
 * onFailure then forward to the stored listener, so loadCategories must run before either of them
 * fires.
 */
package ir.bridatix.naslno.UI.Fragments.Category.Model;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import ir.bridatix.naslno.Api.ApiRequest;
import ir.bridatix.naslno.Api.ApiClient;
import ir.bridatix.naslno.Api.endpoints.CategoryApi;
import ir.bridatix.naslno.UI.Fragments.Category.Model.POJO.CategorySM;
import ir.bridatix.naslno.UI.Fragments.Category.presenter.CategoryResultListener;
import ir.bridatix.naslno.base.ApiResult;
import ir.bridatix.naslno.base.EmptyCallback;

public class CategoryModel extends EmptyCallback {

    /**
     * Set on each loadCategories call and read only when a callback arrives, so replies to an
     * earlier request reach whichever listener was stored last.
     */
    private CategoryResultListener listener;

    @Override
    public void onSuccess(ApiResult mApiResult, JsonObject response, String msg) {
        // Only code 1 is handled, which is the code given to the ApiResult in loadCategories. A
        // success with any other code reaches no listener.
        switch (mApiResult.getCode()) {
            case 1:
                listener.onSuccess(response, msg);
                break;
        }
    }

    @Override
    public void onFailure(ApiResult mApiResult, String desc) {
        listener.onResult(mApiResult, desc);
    }

    public void loadCategories(CategorySM categoryBodySM, CategoryResultListener resultListener) {
        listener = resultListener;

        // The 1 passed here tags the request, and onSuccess switches on that same code.
        new ApiRequest().request(new ApiResult<>(
                1,
                ApiClient.getClient()
                        .create(CategoryApi.class)
                        .getAllCategories("", new Gson().toJson(categoryBodySM))
        ), this);
    }
}
