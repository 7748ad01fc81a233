/*
 * Callbacks the video model calls with a successful reply's JSON and message, one per request
 * kind; failures arrive through the inherited onResult.
 */
package ir.bridatix.naslno.UI.Activities.Video.Presenter;

import com.google.gson.JsonObject;

import ir.bridatix.naslno.base.ResponseListener;

public interface VideoListener extends ResponseListener {
    void onDetailLoaded(JsonObject response, String message);

    void onStatusChanged(JsonObject response, String message);

    void onRatingLoaded(JsonObject response, String message);

    void onCommentSubmitted(JsonObject response, String message);
}
