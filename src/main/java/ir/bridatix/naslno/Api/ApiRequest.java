/*
 * Enqueues the Retrofit call held in an ApiResult and turns its outcome into exactly one
 * ApiCallback call. On an HTTP success, the body's myData string is parsed as JSON with value, msg
 * and exception keys and rebuilt into a ResponseBaseM. ResponseMessageMapper then decides between
 * success (when its text is "OK") and a failure message. Parse errors and network failures report
 * the serverError string.
 */
package ir.bridatix.naslno.Api;

import com.google.gson.JsonParser;
import com.google.gson.JsonObject;

import ir.bridatix.naslno.Api.ModelServer.ResponseBaseM;
import ir.bridatix.naslno.R;
import ir.bridatix.naslno.Utils.AppController;
import ir.bridatix.naslno.base.ApiResult;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApiRequest {
    /**
     * Holds the last parsed response; it is shared by every call made through this instance and
     * read again in the HTTP error branch.
     */
    private ResponseBaseM response;

    public void request(final ApiResult<Call<ResponseBaseM>> apiResult, final ApiCallback callback) {
        Call<ResponseBaseM> request = apiResult.getData();
        request.enqueue(new Callback<ResponseBaseM>() {
            @Override
            public void onResponse(Call<ResponseBaseM> call, Response<ResponseBaseM> responseBaseMResponse) {
                if (responseBaseMResponse.isSuccessful()) {
                    try {

                        // A missing key or malformed JSON throws here and lands in the catch
                        // below, which reports serverError.
                        JSONObject json =
 new JSONObject(responseBaseMResponse.body().getMyData());
                        // The literal text "null" means there is no payload and gives an empty
                        // object; any other value must be a JSON object string such as '{"id":1}'.
                        JsonObject value = !json.getString("value").equals("null") ? new JsonParser().parse(json.getString("value")).getAsJsonObject() : new JsonObject();
                        response = new ResponseBaseM(value, json.getString("msg"), json.getString("exception"), apiResult);
                        // mapMessage only reads getters, so calling it twice gives the same text;
                        // on success the callback receives the HTTP status message, not the
                        // server's msg.
                        if (new ResponseMessageMapper().mapMessage(response).equals("OK")) {
                            //------------------------SUCCESS
                            callback.onSuccess(apiResult, response.getValue(), responseBaseMResponse.message());
                        } else {
                            //------------------------API ERROR
                            callback.onFailure(apiResult, new ResponseMessageMapper().mapMessage(response));
                        }
                    } catch (Exception e) {
                        //------------------------JAVA
                        callback.onFailure(apiResult, AppController.getInstance().getString(R.string.serverError));
                    }
                } else {
                    // The message comes from the response field set by an earlier parse on this
                    // instance, not from this error body.
                    if (responseBaseMResponse.body() != null) {
                        //------------------------EXCEPTION
                        callback.onFailure(apiResult, response.getMsg());
                    } else {
                        // With no body available, the generic server error text is reported.
                        callback.onFailure(apiResult, AppController.getInstance().getString(R.string.serverError));
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBaseM> call, Throwable t) {
                // No HTTP response arrived (for example a timeout or conversion failure), so the
                // generic serverError text is reported.
                callback.onFailure(apiResult, AppController.getInstance().getString(R.string.serverError));
            }
        });
    }
}
