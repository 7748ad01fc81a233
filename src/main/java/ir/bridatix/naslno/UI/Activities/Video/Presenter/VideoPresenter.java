/*
 * Takes video-screen actions, checks connectivity, builds the matching ContentDetailMS request and
 * hands it to VideoModel with itself as listener. Replies come back through the VideoListener
 * methods, which read the JSON Result field and drive the VideoView. When offline, no request is
 * sent and the view shows its dialog instead.
 */
package ir.bridatix.naslno.UI.Activities.Video.Presenter;

import android.content.Context;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import ir.bridatix.naslno.MasterPOJO.ContentDetailMS;
import ir.bridatix.naslno.MasterPOJO.ServiceDetailM;
import ir.bridatix.naslno.UI.Activities.Video.Model.VideoModel;
import ir.bridatix.naslno.UI.Activities.Video.View.VideoView;
import ir.bridatix.naslno.Utils.NetworkUtils;
import ir.bridatix.naslno.base.ApiResult;

public class VideoPresenter implements VideoListener {
    private VideoView view;
    private Context context;
    private VideoModel model;

    public VideoPresenter(Context context, VideoView view) {
        this.context = context;
        this.view = view;
        this.model = new VideoModel();
    }

    public void loadDetail(String idVideo) {
        // The second constructor argument differs per call: SERVICE here and VIDEO for the service
        // detail.
        if (NetworkUtils.getInstance().isConnected())
            model.fetchDetail(new ContentDetailMS(idVideo, ContentDetailMS.SERVICE), this);
        else
            view.showDialog();
    }

    public void loadServiceDetail(String idVideo) {
        if (NetworkUtils.getInstance().isConnected())
            model.fetchServiceDetail(new ContentDetailMS(idVideo, ContentDetailMS.VIDEO), this);
        else
            view.showDialog();
    }

    public void setBookmark(String idVideo, boolean isBookmark) {
        if (NetworkUtils.getInstance().isConnected())
            model.sendBookmark(new ContentDetailMS(idVideo, isBookmark), this);
        else
            view.showDialog();
    }

    /**
     * The float goes into ContentDetailMS unchanged; the server's reply decides what rating is
     * finally shown.
     */
    public void submitRating(String idVideo, float ratingValue) {
        if (NetworkUtils.getInstance().isConnected())
            model.sendRating(new ContentDetailMS(idVideo, ratingValue), this);
        else
            view.showDialog();
    }

    public void submitComment(String idVideo, String comment) {
        // An empty comment is rejected before the connectivity check, so nothing is sent and only
        // a toast appears.
        if (!comment.isEmpty()) {
            if (NetworkUtils.getInstance().isConnected())
                model.sendComment(new ContentDetailMS(idVideo, comment), this);
            else
                view.showDialog();
        } else
            view.showToast("\u0644\u0637\u0641\u0627 \u0627\u0628\u062a\u062f\u0627 \u0646\u0638\u0631 \u062e\u0648\u062f\u0631\u0627 \u0628\u0646\u0648\u06cc\u0633\u06cc\u062f");
    }

    @Override
    public void onResult(ApiResult result, String error) {
        // Code 3 is the rating request; its failure resets the rating widget instead of showing
        // the error text.
        if (result.getCode() == 3) {
            view.restoreRating();
        } else
            view.showToast(error);
    }

    @Override
    public void onDetailLoaded(JsonObject response, String message) {
        // Parses leniently into ServiceDetailM; both detail requests reach here because both use
        // code 1.
        view.showContent(new GsonBuilder().setLenient().create().fromJson(response.toString(), ServiceDetailM.class));
    }

    @Override
    public void onStatusChanged(JsonObject response, String message) {
        // Only the exact string ok updates the icon; any other value leaves the view unchanged.
        if (response.get("Result").getAsString().equals("ok"))
            view.updateBookmarkIcon();
    }

    @Override
    public void onRatingLoaded(JsonObject response, String message) {
        // A negative Result means the rating was not taken, and the widget is reset; otherwise the
        // returned value, for example 4.5, is shown.
        if (response.get("Result").getAsFloat() < 0)
            view.restoreRating();
        else
            view.setRatingValue(response.get("Result").getAsFloat());
    }

    @Override
    public void onCommentSubmitted(JsonObject response, String message) {
        // Result is read as a boolean and picks which of two messages to show.
        if (response.get("Result").getAsBoolean())
            view.showErrorToast("\u0646\u0638\u0631 \u0634\u0645\u0627 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u062b\u0628\u062a \u0634\u062f");
        else
            view.showToast("\u0645\u062a\u0627\u0633\u0641\u0627\u0646\u0647 \u0646\u0638\u0631 \u0634\u0645\u0627 \u062b\u0628\u062a \u0646\u06af\u0631\u062f\u06cc\u062f");
    }
}
