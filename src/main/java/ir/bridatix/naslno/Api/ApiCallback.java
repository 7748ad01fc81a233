/*
 * Contract for the outcome of one call: either the parsed response value with a status message, or
 * only a failure message.
 */
package ir.bridatix.naslno.Api;

import com.google.gson.JsonObject;

import ir.bridatix.naslno.base.ApiResult;

public interface ApiCallback {
    void onSuccess(ApiResult result, JsonObject value, String msg);

    void onFailure(ApiResult result, String msg);
}
