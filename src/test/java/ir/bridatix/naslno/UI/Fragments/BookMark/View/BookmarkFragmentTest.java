/*
 * Robolectric tests of the bookmark list, opened as the profile menu's first row. Bookmarks are
 * created directly through the API client against the stub before or between loads. The tests then
 * check that the list reloads on resume and on a pull, and that rows open the video screen. They
 * also check that a delete removes a row only after the server agrees, swapping to the empty text
 * at zero rows. The ActivityController is kept where the lifecycle must be driven, since launch()
 * returns only the activity.
 */
package ir.bridatix.naslno.UI.Fragments.BookMark.View;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import ir.bridatix.naslno.Api.ApiClient;
import ir.bridatix.naslno.Api.endpoints.ContentApi;
import ir.bridatix.naslno.MasterPOJO.ContentDetailMS;
import ir.bridatix.naslno.R;
import ir.bridatix.naslno.UI.Activities.Video.View.VideoActivity;
import ir.bridatix.naslno.UI.Fragments.View.MainActivity;

import static ir.bridatix.naslno.TestHost.alertText;
import static ir.bridatix.naslno.TestHost.backend;
import static ir.bridatix.naslno.TestHost.noBackend;
import static ir.bridatix.naslno.TestHost.pull;
import static ir.bridatix.naslno.TestHost.signIn;
import static ir.bridatix.naslno.TestHost.waitUntil;
import static ir.bridatix.naslno.UI.Fragments.Profile.view.ProfileFragmentTest.launch;
import static ir.bridatix.naslno.UI.Fragments.Profile.view.ProfileFragmentTest.layout;
import static ir.bridatix.naslno.UI.Fragments.Profile.view.ProfileFragmentTest.openRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BookmarkFragmentTest {

    /**
     * Bookmarks the videos with the stub the way the video screen does.
     */
    private static void bookmark(String... ids) throws Exception {
        // execute() runs each request synchronously, so the stub holds every bookmark before this
        // helper returns and before the screen asks for the list.
        for (String id : ids)
            ApiClient.getClient().create(ContentApi.class).bookmarkVideo("", new Gson().toJson(new ContentDetailMS(id, true))).execute();
    }

    private static RecyclerView list(Fragment bookmarks, int rows) {
        // Waiting on an exact count, not just a non-null adapter, makes the helper also wait for a
        // reload that brings more rows.
        RecyclerView list = bookmarks.getView().findViewById(R.id.generalRv);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
        // The list is laid out again after each wait so its children match the current rows.
        layout(bookmarks.getView());
        return list;
    }

    @Test
    public void listsBookmarksOpensVideoAndDeletesToEmptyText() throws Exception {
        backend();
        signIn("09121230011");
        bookmark("1001", "1004");
        MainActivity main = launch();
        Fragment bookmarks = openRow(main, 0);
        // The rows keep the order they were bookmarked in: row 0 is "1001" and row 1 is "1004".
        RecyclerView list = list(bookmarks, 2);
        assertEquals("کشش صبحگاهی", ((TextView) list.getChildAt(0).findViewById(R.id.subTitleTv)).getText().toString());
        list.getChildAt(1).performClick();
        Intent video = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("1004", video.getStringExtra("idVideo"));

        // A delete goes to the server first, so the count drops only after its answer; the layout
        // is redone because the rows changed.
        list.getChildAt(0).findViewById(R.id.deleteImgBtn).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        layout(bookmarks.getView());
        assertEquals("فشار خون چیست", ((TextView) list.getChildAt(0).findViewById(R.id.subTitleTv)).getText().toString());
        list.getChildAt(0).findViewById(R.id.deleteImgBtn).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 0);
        // At zero rows the list is hidden and the empty text shown in its place.
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, bookmarks.getView().findViewById(R.id.noValueTv).getVisibility());
    }

    @Test
    public void reloadsOnResumeAndKeepsRowWhenDeleteFails() throws Exception {
        backend();
        signIn("09121230012");
        bookmark("1001");
        // The controller is needed here so that pause and resume can be driven on the same
        // activity.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        Fragment bookmarks = openRow(main, 0);
        list(bookmarks, 1);
        bookmark("1002");
        // Pause then resume makes the fragment reload, so the bookmark added after the first load
        // appears as a second row.
        controller.pause().resume();
        RecyclerView list = list(bookmarks, 2);
        // From here requests fail, so the delete's error path runs.
        noBackend();
        list.getChildAt(0).findViewById(R.id.deleteImgBtn).performClick();
        waitUntil(() -> alertText(main) != null);
        assertEquals(main.getString(R.string.serverError), alertText(main));
        // The row stays because removal waits for a successful answer.
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void emptyListFillsOnReloadAndPullAndTwoQuickDeletesDropTheirRows() throws Exception {
        backend();
        signIn("09121230013");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Fragment bookmarks = openRow(controller.get(), 0);
        View empty = bookmarks.getView().findViewById(R.id.noValueTv);
        // The screen starts empty, and the later steps check that a reload and a pull both swap
        // the empty text back for the list.
        waitUntil(() -> empty.getVisibility() == View.VISIBLE);
        bookmark("1001");
        controller.pause().resume();
        RecyclerView list = list(bookmarks, 1);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, empty.getVisibility());

        bookmark("1004", "1002");
        SwipeRefreshLayout swipe = bookmarks.getView().findViewById(R.id.swipeRefresh);
        pull(swipe);
        RecyclerView pulled = list(bookmarks, 3);
        // The pull's refresh indicator is turned off once the new rows arrive.
        assertFalse(swipe.isRefreshing());

        // both deletes go before the server answers either
        pulled.getChildAt(0).findViewById(R.id.deleteImgBtn).performClick();
        pulled.getChildAt(1).findViewById(R.id.deleteImgBtn).performClick();
        // Only one row may remain, and its title is checked, so each answer must drop the row it
        // was sent for rather than whatever sits at a shifted position.
        waitUntil(() -> pulled.getAdapter().getItemCount() == 1);
        layout(bookmarks.getView());
        assertEquals("پیاده‌روی تند", ((TextView) pulled.getChildAt(0).findViewById(R.id.subTitleTv)).getText().toString());
    }
}
