/*
 * Callbacks the search model reports to: services and videos each arrive as a raw JSON object plus
 * a server message.
 */
package ir.bridatix.naslno.UI.Fragments.Search.presenter;

import com.google.gson.JsonObject;

import ir.bridatix.naslno.base.ResponseListener;

public interface SearchCallback extends ResponseListener {
    void showServices(JsonObject result, String message);

    void showVideos(JsonObject result, String message);
}
