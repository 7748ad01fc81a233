/*
 * Robolectric tests of the profile menu, which also hold the helpers the other screen tests
 * import: launch, layout and openRow. openRow works on an activity that is already running and can
 * be called repeatedly, returning each time to the menu by the bottom navigation. The menu has
 * eight rows in a set order: bookmark, inbox, support, policy, about, help, share and exit. The
 * tests check each row's title, icon and resulting screen or intent. They also check the three
 * outcomes of exit: success, no backend and a device the server refuses.
 */
package ir.bridatix.naslno.UI.Fragments.Profile.view;

import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ir.bridatix.naslno.R;
import ir.bridatix.naslno.UI.Activities.Login.View.LoginView;
import ir.bridatix.naslno.UI.Fragments.About.AboutFragment;
import ir.bridatix.naslno.UI.Fragments.Account.InboxFragment;
import ir.bridatix.naslno.UI.Fragments.BookMark.View.BookmarkFragment;
import ir.bridatix.naslno.UI.Fragments.Support.view.SupportFragment;
import ir.bridatix.naslno.UI.Fragments.View.MainActivity;
import ir.bridatix.naslno.navigation.AppConfig;
import ir.bridatix.naslno.navigation.UserPrefs;

import static ir.bridatix.naslno.TestHost.alertText;
import static ir.bridatix.naslno.TestHost.backend;
import static ir.bridatix.naslno.TestHost.noBackend;
import static ir.bridatix.naslno.TestHost.signIn;
import static ir.bridatix.naslno.TestHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {

    /**
     * Launches MainActivity, opens the profile tab by the bottom navigation, clicks the menu row at
     * that position and returns the screen now in the container.
     */
    public static Fragment openRow(MainActivity main, int row) {
        // Loops here and in other tests call this again after another screen has taken the
        // container, relying on this selection to bring the menu back.
        main.<BottomNavigationView>findViewById(R.id.navBar).setSelectedItemId(R.id.profile);
        waitUntil(() -> menu(main) != null);
        layout(menu(main));
        // The row index is a position in the menu's order, for example 1 for the inbox or 7 for
        // exit.
        menu(main).getChildAt(row).performClick();
        waitUntil(() -> true);
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static RecyclerView menu(MainActivity main) {
        Fragment top = main.getSupportFragmentManager().findFragmentById(R.id.container);
        // The profile screen's root view is the menu list itself; null means it is not yet in the
        // container and doubles as the wait condition.
        return top instanceof ProfileFragment ? (RecyclerView) top.getView() : null;
    }

    /**
     * Measures and lays the view out at a phone's size, so a list holds its rows.
     */
    public static void layout(View view) {
        // EXACTLY fixes the size at 720 × 1280 whatever the content wants, so a list makes
        // children for just the rows that fit in that height.
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 1280);
    }

    public static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void menuShowsRowsWithIconsAndOpensEachScreen() {
        backend();
        MainActivity main = launch();
        main.<BottomNavigationView>findViewById(R.id.navBar).setSelectedItemId(R.id.profile);
        waitUntil(() -> menu(main) != null);
        layout(menu(main));
        int[] icons = {R.drawable.ic_bookmark, R.drawable.ic_inbox, R.drawable.ic_support, R.drawable.ic_policy,
                R.drawable.ic_about, R.drawable.ic_help, R.drawable.ic_share, R.drawable.ic_exit};
        int[] titles = {R.string.bookmark, R.string.inbox, R.string.support, R.string.policy,
                R.string.about, R.string.help, R.string.share, R.string.exit};
        for (int i = 0; i < 8; i++) {
            View row = menu(main).getChildAt(i);
            // startsWith lets extra text after the title pass.
            assertTrue(((TextView) row.findViewById(R.id.title)).getText().toString().startsWith(main.getString(titles[i])));
            // Checks that the row's drawable was created from the expected resource, not just that
            // an icon is set.
            assertEquals(icons[i], shadowOf(((ImageView) row.findViewById(R.id.icon)).getDrawable()).getCreatedFromResId());
        }
        // Only the first three rows are checked by screen class here; the rest are covered by the
        // tests below.
        Class<?>[] screens = {BookmarkFragment.class, InboxFragment.class, SupportFragment.class};
        for (int i = 0; i < screens.length; i++)
            assertEquals(screens[i], openRow(main, i).getClass());
    }

    @Test
    public void policyAndHelpLoadTheirPagesAndAboutHidesSeparatorUntilClosed() {
        backend();
        MainActivity main = launch();
        // The policy and help screens are a WebView as their root view, and the shadow records the
        // last URL it was asked to load.
        assertEquals("http://www.company.example/mobile/policy", shadowOf((WebView) openRow(main, 3).getView()).getLastLoadedUrl());
        assertEquals("http://www.company.example/mobile/help", shadowOf((WebView) openRow(main, 5).getView()).getLastLoadedUrl());
        View separator = main.findViewById(R.id.mainSeparator);
        Fragment about = openRow(main, 4);
        assertTrue(about instanceof AboutFragment);
        assertEquals(main.getString(R.string.aboutDesc), ((TextView) about.getView().findViewById(R.id.descTv)).getText().toString());
        // The about screen hides the main separator, and back to the menu shows it again.
        assertEquals(View.GONE, separator.getVisibility());
        main.findViewById(R.id.backImgBtn).performClick();
        waitUntil(() -> menu(main) != null);
        assertEquals(View.VISIBLE, separator.getVisibility());
    }

    @Test
    public void shareSendsShareTextWithStoreLink() {
        backend();
        MainActivity main = launch();
        openRow(main, 6);
        // Share starts a chooser that wraps the ACTION_SEND intent in its EXTRA_INTENT.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The text is the share string, a newline, then the store URL followed by the package
        // name.
        assertEquals(main.getString(R.string.shareText) + "\n" + AppConfig.storeUrl + "ir.bridatix.naslno",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void exitDeregistersClearsUserAndOpensLoginOnNewTask() throws Exception {
        backend();
        signIn("09121230001");
        MainActivity main = launch();
        openRow(main, 7);
        // Exit first deregisters with the server, so login starts only after that answer.
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginView.class.getName(), login.getComponent().getClassName());
        // The flags must be exactly these two, with no others set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        // On success the stored name and email are reset to empty strings.
        assertEquals("", UserPrefs.getInstance().getName());
        assertEquals("", UserPrefs.getInstance().getEmail());
    }

    @Test
    public void exitWithoutBackendKeepsUserAndShowsError() throws Exception {
        backend();
        signIn("09121230002");
        MainActivity main = launch();
        waitUntil(() -> true);
        noBackend();
        openRow(main, 7);
        waitUntil(() -> alertText(main) != null);
        assertEquals(main.getString(R.string.serverError), alertText(main));
        // With the request failing, no login screen is started and the saved user stays.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(!UserPrefs.getInstance().getName().isEmpty());
    }

    @Test
    public void exitRefusedByTheServerShowsErrorAndStopsLoading() {
        backend();
        // a device the server never registered
        UserPrefs.getInstance().setToken("device-unknown");
        MainActivity main = launch();
        openRow(main, 7);
        waitUntil(() -> alertText(main) != null);
        assertEquals(main.getString(R.string.serverError), alertText(main));
        // The loading indicator is hidden again after the refusal.
        assertEquals(View.GONE, main.findViewById(R.id.mainLoading).getVisibility());
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
