/*
 * Callbacks for a successful bookmark list load and bookmark removal; failures arrive through the
 * inherited onResult.
 */
package ir.bridatix.naslno.UI.Fragments.BookMark.Presenter;

import com.google.gson.JsonObject;

import ir.bridatix.naslno.base.ResponseListener;

public interface BookmarkListener extends ResponseListener {
    void onBookmarksLoaded(JsonObject response, String message);

    void onBookmarkRemoved(JsonObject response, String message);
}
