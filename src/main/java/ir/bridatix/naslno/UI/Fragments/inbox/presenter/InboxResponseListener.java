package ir.bridatix.naslno.UI.Fragments.inbox.presenter;

import com.google.gson.n;

import ir.bridatix.naslno.base.ResponseListener;

public interface InboxResponseListener extends ResponseListener {
    void onInboxLoaded(n result, String message);
    void onActionResult(n result, String errorMessage);
}
