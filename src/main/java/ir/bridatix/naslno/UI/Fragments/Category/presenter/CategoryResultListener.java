package ir.bridatix.naslno.UI.Fragments.Category.presenter;

import com.google.gson.n;

import ir.bridatix.naslno.base.ResponseListener;

public interface CategoryResultListener extends ResponseListener {
    /**
     * Receives the whole response body and message of a successful category request.
     */
    void onSuccess(n response, String msg);
}
