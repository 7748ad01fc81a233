/*
 * Connects the bookmark fragment to BookmarkModel. The public methods check connectivity and then
 * either send a BookmarkSM or show the offline dialog. Replies come back as listener callbacks
 * that parse the JSON and tell the view to show the list or drop a row.
 */
package ir.bridatix.naslno.UI.Fragments.BookMark.Presenter;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import ir.bridatix.naslno.MasterPOJO.ContentM;
import ir.bridatix.naslno.UI.Fragments.BookMark.Model.BookmarkModel;
import ir.bridatix.naslno.UI.Fragments.BookMark.Model.POJO.BookmarkSM;
import ir.bridatix.naslno.UI.Fragments.BookMark.View.BookmarkView;
import ir.bridatix.naslno.Utils.NetworkUtils;
import ir.bridatix.naslno.base.ApiResult;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class BookmarkPresenter implements BookmarkListener {
    private BookmarkView view;
    private Context context;
    private BookmarkModel model;

    public BookmarkPresenter(Context context, BookmarkView view) {
        this.context = context;
        this.view = view;
        this.model = new BookmarkModel();
    }

    public void loadBookmarks() {
        // A BookmarkSM without an id asks for the whole list.
        if (NetworkUtils.getInstance().isConnected())
            model.loadBookmarks(new BookmarkSM(), this);
        else
            view.showDialog();
    }

    public void removeBookmark(String idVideo) {
        if (NetworkUtils.getInstance().isConnected())
            model.removeBookmark(new BookmarkSM(idVideo), this);
        else
            view.showDialog();
    }

    @Override
    public void onResult(ApiResult result, String message) {
        // Every failure, for either request, becomes a plain toast.
        view.showToast(message);
    }

    @Override
    public void onBookmarksLoaded(JsonObject response, String message) {
        Gson mGson = new GsonBuilder().setLenient().create();
        Type type = new TypeToken<List<ContentM>>() {
        }.getType();
        // Gson builds an ArrayList for the List type, which this assignment needs; the reply must
        // hold a Videos array.
        ArrayList<ContentM> mBookmark = mGson.fromJson(response.get("Videos").getAsJsonArray(), type);
        view.showBookmarks(mBookmark);
    }

    @Override
    public void onBookmarkRemoved(JsonObject response, String message) {
        // Only an ok result removes a row; the fragment then drops its oldest pending video.
        if (response.get("Result").getAsString().equals("ok"))
            view.removeSelected();
    }
}
