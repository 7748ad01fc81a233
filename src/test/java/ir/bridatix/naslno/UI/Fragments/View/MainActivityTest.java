/*
 * Robolectric tests for MainActivity's routing between screens. open builds the activity with a
 * "lunchedFrom" extra holding a push type code. shown runs the main looper's queued tasks before
 * reading the fragment in container, so pending fragment transactions are applied first. tab reads
 * the bottom bar's selected item. The tests check which codes open the inbox and which open home,
 * that tab switches keep one back-stack entry, and the order in which back presses close a screen,
 * return home and finally finish the activity.
 */
package ir.bridatix.naslno.UI.Fragments.View;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ir.bridatix.naslno.R;
import ir.bridatix.naslno.TestHost;
import ir.bridatix.naslno.UI.Fragments.Account.InboxFragment;
import ir.bridatix.naslno.UI.Fragments.Category.view.CategoryFragment;
import ir.bridatix.naslno.UI.Fragments.Home.view.ContentListFragment;
import ir.bridatix.naslno.UI.Fragments.Home.view.HomeFragment;
import ir.bridatix.naslno.UI.Fragments.Profile.view.ProfileFragment;
import ir.bridatix.naslno.UI.Fragments.Search.view.SearchFragment;

import static ir.bridatix.naslno.TestHost.backend;
import static ir.bridatix.naslno.TestHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static MainActivity open(int lunchedFrom) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("lunchedFrom", (short) lunchedFrom);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static Object shown(MainActivity activity) {
        // Idling the main looper applies posted fragment transactions before the container is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static int tab(MainActivity activity) {
        return ((BottomNavigationView) activity.findViewById(R.id.navBar)).getSelectedItemId();
    }

    @Test
    public void pushRouteOpensInboxOverProfileTab() {
        TestHost.backend();
        // Code 6 opens the inbox with the profile tab selected; back goes to profile, then to
        // home, and the activity keeps running.
        MainActivity activity = open(6);
        assertTrue(shown(activity) instanceof InboxFragment);
        assertEquals(R.id.profile, tab(activity));
        activity.onBackPressed();
        assertTrue(shown(activity) instanceof ProfileFragment);
        activity.onBackPressed();
        assertTrue(shown(activity) instanceof HomeFragment);
        assertEquals(R.id.home, tab(activity));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void everyPushTypeRoutesAsItsCodeSays() {
        TestHost.backend();
        // Each code builds a fresh activity; code 6 is covered by the test above.
        for (int code : new int[]{1, 2, 4, 5, 7})
            assertTrue(shown(open(code)) instanceof InboxFragment);
        for (int code : new int[]{0, 3, 8}) {
            MainActivity activity = open(code);
            assertTrue(shown(activity) instanceof HomeFragment);
            assertEquals(R.id.home, tab(activity));
        }
    }

    @Test
    public void tabsAreOneEntryAndBackClosesScreenThenGoesHomeThenLeaves() {
        backend();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView nav = main.findViewById(R.id.navBar);
        FragmentManager fragments = main.getSupportFragmentManager();
        assertEquals(R.id.home, nav.getSelectedItemId());

        int[] tabs = {R.id.category, R.id.search, R.id.profile};
        Class<?>[] screens = {CategoryFragment.class, SearchFragment.class, ProfileFragment.class};
        // The count stays at 1 after each of the three switches, so tab screens do not pile up on
        // the back stack.
        for (int i = 0; i < tabs.length; i++) {
            nav.setSelectedItemId(tabs[i]);
            Class<?> screen = screens[i];
            // screen is copied into a local because the lambda needs an effectively final value.
            waitUntil(() -> screen.isInstance(fragments.findFragmentById(R.id.container)));
            assertEquals(1, fragments.getBackStackEntryCount());
        }

        // Back from a tab other than home returns to home, and the back stack still holds one
        // entry.
        main.onBackPressed();
        waitUntil(() -> fragments.findFragmentById(R.id.container) instanceof HomeFragment);
        assertEquals(R.id.home, nav.getSelectedItemId());
        assertEquals(1, fragments.getBackStackEntryCount());

        ViewGroup sections = main.findViewById(R.id.homeViewLy);
        waitUntil(() -> sections.getChildCount() > 0);
        // Tapping fullRly in the first home section opens a content list on top, which raises the
        // count to 2.
        sections.getChildAt(0).findViewById(R.id.fullRly).performClick();
        waitUntil(() -> fragments.findFragmentById(R.id.container) instanceof ContentListFragment);
        assertEquals(2, fragments.getBackStackEntryCount());

        main.onBackPressed();
        waitUntil(() -> fragments.findFragmentById(R.id.container) instanceof HomeFragment);
        assertFalse(main.isFinishing());
        main.onBackPressed();
        // Back on the home screen with nothing stacked finishes the activity.
        assertTrue(main.isFinishing());
    }
}
