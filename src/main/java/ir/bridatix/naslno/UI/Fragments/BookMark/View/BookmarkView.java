package ir.bridatix.naslno.UI.Fragments.BookMark.View;

import ir.bridatix.naslno.MasterPOJO.ContentM;
import ir.bridatix.naslno.base.MessageListener;

import java.util.ArrayList;

public interface BookmarkView extends MessageListener {

    /**
     * Takes the video so that removeSelected can later drop its row.
     */
    void confirmRemove(String videoId, int position);

    void showBookmarks(ArrayList<ContentM> bookmark);

    void openVideo(String idVideo);

    void showEmpty();

    void removeSelected();

}
