package ir.bridatix.naslno.UI.Activities.Video.Presenter;

import com.google.gson.n;

import ir.bridatix.naslno.base.ResponseListener;

/**
 * One callback per VideoModel request code, with failures arriving through onResult.
 */
public interface VideoListener extends ResponseListener {
    void onDetailLoaded(n response, String message);

    void onStatusChanged(n response, String message);

    void onRatingLoaded(n response, String message);

    void onCommentSubmitted(n response, String message);
}
