/*
 * Callback contract that SupportModel reports to. It adds a parsed-JSON success callback to
 * ResponseListener.
 */
package ir.bridatix.naslno.UI.Fragments.Support.presenter;

import com.google.gson.JsonObject;

import ir.bridatix.naslno.base.ResponseListener;

public interface SupportView extends ResponseListener {
    void onResponse(JsonObject response, String message);
}
