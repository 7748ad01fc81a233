/*
 * Presenter callback that receives the home reply as raw JSON, besides ResponseListener results.
 */
package ir.bridatix.naslno.UI.Fragments.Home.presenter;

import com.google.gson.JsonObject;

import ir.bridatix.naslno.base.ResponseListener;

public interface HomeContract extends ResponseListener {

    void showHomeJson(JsonObject json);

}
