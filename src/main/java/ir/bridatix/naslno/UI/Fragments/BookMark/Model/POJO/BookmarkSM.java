/*
 * Request body for the bookmark calls: Gson writes idVideo under the key videoId, and bookmark is
 * never changed here, so it stays false.
 */
package ir.bridatix.naslno.UI.Fragments.BookMark.Model.POJO;

import com.google.gson.annotations.SerializedName;

import ir.bridatix.naslno.Api.ModelServer.RequestBaseM;

public class BookmarkSM extends RequestBaseM {

    private boolean bookmark = false;

    @SerializedName("videoId")
    private String idVideo;

    public BookmarkSM() {
    }

    public BookmarkSM(String idVideo) {
        this.idVideo = idVideo;
    }

}
