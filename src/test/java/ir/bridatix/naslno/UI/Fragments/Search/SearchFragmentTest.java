/*
 * Robolectric tests for MainActivity's search tab. openSearch must run first in each test. It
 * starts the backend helper, builds the activity through setup, selects the search item on the
 * bottom bar and waits for the tab layout before it looks up the search field. Each test then
 * types a keyword and fires the search with the button or the keyboard action. It checks the
 * result counts, which of the two result panes is visible, and the extras of the intent that a
 * tapped result starts. The helpers text and shown read a view's text or visibility by id from
 * main.
 */
package ir.bridatix.naslno.UI.Fragments.Search;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ir.bridatix.naslno.R;
import ir.bridatix.naslno.UI.Fragments.View.MainActivity;
import ir.peldetra.InternetWarningDialog;

import static ir.bridatix.naslno.TestHost.alertText;
import static ir.bridatix.naslno.TestHost.backend;
import static ir.bridatix.naslno.TestHost.offline;
import static ir.bridatix.naslno.TestHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchFragmentTest {

    /**
     * Set by openSearch and used by every helper, so both are null until it has run.
     */
    private MainActivity main;
    private EditText field;

    private void openSearch() {
        backend();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.navBar)).setSelectedItemId(R.id.search);
        // The search field is looked up only after tabLy can be found, so the lookup does not run
        // before the search screen's views are in the activity.
        waitUntil(() -> main.findViewById(R.id.tabLy) != null);
        field = main.findViewById(R.id.searchTextEdt);
    }

    private String text(int id) {
        // The cast throws if the id names a view that is not a TextView, and findViewById's null
        // for a missing id gives a NullPointerException.
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private int shown(int id) {
        // Gives one of View.VISIBLE, INVISIBLE or GONE, which the tests compare against directly.
        return main.findViewById(id).getVisibility();
    }

    private void assertFirstOpens(int listId, String idVideo, String idService) {
        RecyclerView list = main.findViewById(listId);
        waitUntil(() -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        // Robolectric's getNextStartedActivity removes the intent it returns, so the later null
        // check sees only activities started after this point.
        Intent opened = shadowOf(main).getNextStartedActivity();
        // If the click started nothing, opened is null and this throws a NullPointerException
        // instead of failing the assertion.
        assertEquals(idVideo, opened.getStringExtra("idVideo"));
        assertEquals(idService, opened.getStringExtra("idService"));
        // a tap while the list is being updated opens nothing
        list.getAdapter().notifyDataSetChanged();
        list.getChildAt(0).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void keywordFillsTwoTabsWhoseResultsOpenTheVideoScreen() {
        openSearch();
        field.setText("خواب");
        main.findViewById(R.id.searchImgBtn).performClick();
        waitUntil(() -> shown(R.id.tabLy) == View.VISIBLE);
        // Counts are read from TextViews, so they are compared as strings.
        assertEquals("2", text(R.id.serviceCountTv));
        // the backend sends three videos; the one of the Article service is left out
        assertEquals("2", text(R.id.videoCountTv));
        assertEquals(View.VISIBLE, shown(R.id.serviceRly));
        // After a search the service pane shows and the video pane is hidden.
        assertEquals(View.GONE, shown(R.id.videoRly));

        // A service result carries an empty idVideo and idService "103". A video result carries
        // idVideo "1006" and an empty idService, so only one of the two ids is set.
        assertFirstOpens(R.id.searchServiceRv, "", "103");

        // Tapping a tab header swaps the visibility of the two panes.
        main.findViewById(R.id.videoLy).performClick();
        assertEquals(View.GONE, shown(R.id.serviceRly));
        assertEquals(View.VISIBLE, shown(R.id.videoRly));
        assertFirstOpens(R.id.searchVideoRv, "1006", "");
        main.findViewById(R.id.serviceLy).performClick();
        assertEquals(View.VISIBLE, shown(R.id.serviceRly));

        main.findViewById(R.id.clearSearchImgBtn).performClick();
        assertEquals("", field.getText().toString());
    }

    @Test
    public void keyboardActionShortKeywordArticleOnlyResultsAndOffline() {
        openSearch();
        field.setText("خو");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A two-character keyword is refused with the searchError alert, and the result tabs stay
        // hidden.
        assertEquals(main.getString(R.string.searchError), alertText(main));
        assertEquals(View.GONE, shown(R.id.tabLy));

        // no service matches and the one video found is an article: both tabs show the empty text
        field.setText("مقاله");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Both conditions are waited on together because the empty text may appear after the tab
        // layout.
        waitUntil(() -> shown(R.id.tabLy) == View.VISIBLE && shown(R.id.noValueServiceTv) == View.VISIBLE);
        assertEquals("0", text(R.id.serviceCountTv));
        assertEquals("0", text(R.id.videoCountTv));
        assertEquals(View.VISIBLE, shown(R.id.noValueVideoTv));
        assertEquals(View.VISIBLE, shown(R.id.searchImgBtn));

        offline();
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // getLatestDialog can be null, and instanceof is false for null, so the assertion fails
        // cleanly rather than throwing.
        assertTrue(dialog instanceof InternetWarningDialog && dialog.isShowing());
        assertEquals(View.VISIBLE, shown(R.id.searchImgBtn));
    }
}
