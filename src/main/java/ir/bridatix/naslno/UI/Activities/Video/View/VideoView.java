/*
 * Screen methods VideoPresenter receives at construction: show loaded content, set or restore the
 * rating, redraw the bookmark, switch quality.
 */
package ir.bridatix.naslno.UI.Activities.Video.View;

import ir.bridatix.naslno.MasterPOJO.ServiceDetailM;
import ir.bridatix.naslno.base.MessageListener;

public interface VideoView extends MessageListener {

    void setRatingValue(float newValue);

    void showContent(ServiceDetailM response);

    void switchQuality(int index);

    void updateBookmarkIcon();

    void restoreRating();
}
