/*
 * Callback through which the model delivers a successful raw JSON response and its message, while
 * failures arrive through the inherited onResult.
 */
package ir.bridatix.naslno.UI.Fragments.Category.presenter;

import com.google.gson.JsonObject;

import ir.bridatix.naslno.base.ResponseListener;

public interface CategoryResultListener extends ResponseListener {
    void onSuccess(JsonObject response, String msg);
}
