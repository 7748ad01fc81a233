/*
 * Callbacks InboxRemote uses to report replies: the inbox list, a credit result, and failures
 * through onResult, which it inherits from ResponseListener.
 */
package ir.bridatix.naslno.UI.Fragments.inbox.presenter;

import com.google.gson.JsonObject;

import ir.bridatix.naslno.base.ResponseListener;

public interface InboxResponseListener extends ResponseListener {
    void onInboxLoaded(JsonObject result, String message);
    void onActionResult(JsonObject result, String errorMessage);
}
