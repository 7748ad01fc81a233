/*
 * Robolectric tests of the home tab. They check that the first page fills the banner, two sections
 * and the app-wide AppConfig settings. They also cover that a re-created section or full list does
 * not show its items twice and that going back does not stack sections. Further tests cover a
 * reply arriving after the state was saved, the banner's timed stepping, and the server-error and
 * offline cases. Sections live as SectionFragments found by tag, and the full list replaces home
 * in the container.
 */
package ir.bridatix.naslno.UI.Fragments.Home;

import android.app.Dialog;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ir.bridatix.naslno.R;
import ir.bridatix.naslno.UI.Fragments.Home.view.SectionFragment;
import ir.bridatix.naslno.UI.Fragments.View.MainActivity;
import ir.bridatix.naslno.navigation.AppConfig;
import ir.bridatix.naslno.stub.StubServer;
import ir.peldetra.InternetWarningDialog;

import static android.os.Looper.getMainLooper;
import static ir.bridatix.naslno.TestHost.alertText;
import static ir.bridatix.naslno.TestHost.backend;
import static ir.bridatix.naslno.TestHost.noBackend;
import static ir.bridatix.naslno.TestHost.offline;
import static ir.bridatix.naslno.TestHost.pull;
import static ir.bridatix.naslno.TestHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private static String text(ViewGroup parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Takes the fragment's view down and makes it again, as a screen coming back from the back
     * stack does.
     */
    private static void remake(FragmentManager fragments, Fragment fragment) {
        // Detach then attach destroys and re-creates the fragment's view while keeping the same
        // fragment object and its fields. commitNow runs each step at once, so the new view exists
        // on return.
        fragments.beginTransaction().detach(fragment).commitNow();
        fragments.beginTransaction().attach(fragment).commitNow();
    }

    @Test
    public void firstPageFillsSectionsAndSettingsAndOpensVideosAndFullList() {
        StubServer server = backend();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentManager fragments = main.getSupportFragmentManager();
        ViewGroup sections = main.findViewById(R.id.homeViewLy);
        // The stub's first page has two sections, and the same reply fills the banner and
        // AppConfig.
        waitUntil(() -> sections.getChildCount() == 2);
        assertEquals(3, ((RecyclerView) main.findViewById(R.id.bannerRv)).getAdapter().getItemCount());
        assertEquals("پیشنهاد ما", text((ViewGroup) sections.getChildAt(0), R.id.titleTv));
        assertEquals("555100", AppConfig.sendNumber);
        assertEquals("555100", AppConfig.receiveNumber);
        assertEquals("support@service.example", AppConfig.supportEmail);
        assertEquals("http://www." + server.baseUrl().substring("http://".length()) + "/Service", AppConfig.shareUrl);
        Fragment home = fragments.findFragmentById(R.id.container);
        // Reads the home view's private showSkeleton flag by reflection; false means the
        // placeholder state ended once data arrived.
        assertFalse(ReflectionHelpers.<Boolean>getField(home.getView(), "showSkeleton"));

        ViewGroup second = (ViewGroup) sections.getChildAt(1);
        assertEquals("تازه‌ها", text(second, R.id.titleTv));
        RecyclerView strip = second.findViewById(R.id.homeRv);
        waitUntil(() -> strip.getChildCount() > 0);
        strip.getChildAt(0).performClick();
        assertEquals("1014", shadowOf(main).getNextStartedActivity().getStringExtra("idVideo"));

        // a view made again shows its items once, here and in the full list
        remake(fragments, fragments.findFragmentByTag("2"));
        ViewGroup remade = (ViewGroup) fragments.findFragmentByTag("2").getView();
        // Five items, not ten, after the view is made again from data the fragment kept.
        assertEquals(5, ((RecyclerView) remade.findViewById(R.id.homeRv)).getAdapter().getItemCount());
        remade.findViewById(R.id.fullRly).performClick();
        waitUntil(() -> main.findViewById(R.id.generalRv) != null);
        // The full list takes the section's title in the toolbar.
        assertEquals("تازه‌ها", text((ViewGroup) main.getWindow().getDecorView(), R.id.mainTitleTv));
        remake(fragments, fragments.findFragmentById(R.id.container));
        RecyclerView list = main.findViewById(R.id.generalRv);
        // More than two children are needed so that row 2 can be clicked.
        waitUntil(() -> list.getChildCount() > 2);
        assertEquals(5, list.getAdapter().getItemCount());
        list.getChildAt(2).performClick();
        assertEquals("1004", shadowOf(main).getNextStartedActivity().getStringExtra("idVideo"));
        // the list came with the screen: a pull ends at once
        SwipeRefreshLayout swipe = main.findViewById(R.id.swipeRefresh);
        pull(swipe);
        assertFalse(swipe.isRefreshing());

        // back on the toolbar reloads home; the sections are not stacked
        main.findViewById(R.id.backImgBtn).performClick();
        // Waits for both home to be back in the container and its sections to be added; the exact
        // count is then checked apart from the wait.
        waitUntil(() -> fragments.findFragmentById(R.id.container) == home
                && ((ViewGroup) main.findViewById(R.id.homeViewLy)).getChildCount() > 0);
        assertEquals(2, ((ViewGroup) main.findViewById(R.id.homeViewLy)).getChildCount());
        int kept = 0;
        // Counts every SectionFragment the manager holds, so two means the old sections were not
        // kept alongside the new ones.
        for (Fragment fragment : fragments.getFragments())
            kept += fragment instanceof SectionFragment ? 1 : 0;
        assertEquals(2, kept);
    }

    @Test
    public void replyAfterTheStateWasSavedFillsTheSections() {
        backend();
        // started, not yet drawn: the first page is asked for and the user leaves before it comes
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create().start();
        // The state is saved and the activity stopped before the main looper has run the first
        // page's reply.
        controller.saveInstanceState(new Bundle()).stop();
        RecyclerView banner = controller.get().findViewById(R.id.bannerRv);
        // The banner filling while stopped shows that the reply was handled in that state.
        waitUntil(() -> banner.getAdapter() != null);
        controller.start().resume().visible();
        ViewGroup sections = controller.get().findViewById(R.id.homeViewLy);
        // The sections, not added while stopped, must appear once the activity is visible again.
        waitUntil(() -> sections.getChildCount() == 2);
    }

    @Test
    public void bannerStepsEveryFiveSecondsAndTurnsAtEitherEnd() {
        backend();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView banner = main.findViewById(R.id.bannerRv);
        waitUntil(() -> banner.getChildCount() > 0);
        List<Integer> shown = new ArrayList<>();
        List<Long> times = new ArrayList<>();
        // Polls at most 80 times, 500 ms apart (40 s of looper time), and stops after six resting
        // positions have been seen.
        for (int i = 0; i < 80 && shown.size() < 6; i++) {
            // one banner fills the view; two show while it steps
            int position = banner.getChildAdapterPosition(banner.getChildAt(0));
            // A position is recorded only while a single banner fills the view and it differs from
            // the last one recorded, so each stop is counted once.
            if (banner.getChildCount() == 1 && (shown.isEmpty() || shown.get(shown.size() - 1) != position)) {
                shown.add(position);
                times.add(SystemClock.uptimeMillis());
            }
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        // The banner runs 0, 1, 2, then turns at the end to 1, 0, then turns again to 1.
        assertEquals(Arrays.asList(0, 1, 2, 1, 0, 1), shown);
        // From shown[1] to shown[5] is four steps of 5000 ms, so 20000, allowed to be off by one
        // 500 ms poll.
        assertEquals(20000, times.get(5) - times.get(1), 500);
    }

    @Test
    public void failureShowsMessageAndOfflineShowsInternetDialog() throws Exception {
        noBackend();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> alertText(main) != null);
        // A failed first page shows the server error text as an alert.
        assertEquals(main.getString(R.string.serverError), alertText(main));

        offline();
        Robolectric.buildActivity(MainActivity.class).setup();
        // The warning dialog is read straight after setup with no wait, so it must be shown by
        // then.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof InternetWarningDialog && dialog.isShowing());
    }
}
