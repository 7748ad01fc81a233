package ir.bridatix.naslno.UI.Fragments.BookMark.Presenter;

import com.google.gson.n;

import ir.bridatix.naslno.base.ResponseListener;

/**
 * One callback per BookmarkModel request code: 1 for the load and 2 for the removal.
 */
public interface BookmarkListener extends ResponseListener {
    void onBookmarksLoaded(n response, String code);

    void onBookmarkRemoved(n response, String code);
}
