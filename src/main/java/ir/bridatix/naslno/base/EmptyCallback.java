/*
 * ApiCallback that ignores both success and failure, for use where a callback is required but
 * unused.
 */
package ir.bridatix.naslno.base;

import com.google.gson.JsonObject;

import ir.bridatix.naslno.Api.ApiCallback;

public class EmptyCallback implements ApiCallback {
    @Override
    public void onSuccess(ApiResult result, JsonObject data, String message) {

    }

    @Override
    public void onFailure(ApiResult result, String message) {

    }
}
