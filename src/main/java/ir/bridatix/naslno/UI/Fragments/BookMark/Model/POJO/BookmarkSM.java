package ir.bridatix.naslno.UI.Fragments.BookMark.Model.POJO;

import com.google.gson.a.c;

import ir.bridatix.naslno.Api.ModelServer.RequestBaseM;

public class BookmarkSM extends RequestBaseM {

    /**
     * No constructor or setter changes this, so every request carries false.
     */
    private boolean bookmark = false;

    @c(a = "videoId")
    private String idVideo;

    public BookmarkSM() {
    }

    public BookmarkSM(String idVideo) {
        this.idVideo = idVideo;
    }

}
