/*
 * Robolectric test of the category tab and the screens it leads to. It opens the tab through the
 * bottom navigation, where beauty is the starting type. It then picks each type from the filter
 * sheet in turn and checks the title and first row for each. After that it pulls to refresh, opens
 * the service list from a row and opens a video from a service.
 */
package ir.bridatix.naslno.UI.Fragments.Category;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ir.bridatix.naslno.R;
import ir.bridatix.naslno.UI.Activities.Service.View.ServiceView;
import ir.bridatix.naslno.UI.Fragments.View.MainActivity;

import static ir.bridatix.naslno.TestHost.backend;
import static ir.bridatix.naslno.TestHost.pull;
import static ir.bridatix.naslno.TestHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CategoryFragmentTest {

    private static String firstTitle(RecyclerView list) {
        // Rows appear only after the asynchronous load and a layout pass, so the helper waits for
        // a first child before reading its title.
        waitUntil(() -> list.getChildCount() > 0);
        return ((TextView) list.getChildAt(0).findViewById(R.id.titleTv)).getText().toString();
    }

    @Test
    public void opensOnBeautyFiltersByTypeReloadsAndOpensServicesThenVideo() {
        backend();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.navBar)).setSelectedItemId(R.id.category);
        // The tab's view is created after the navigation change, so the list may not exist yet.
        waitUntil(() -> main.findViewById(R.id.categoryTypeRv) != null);
        RecyclerView list = main.findViewById(R.id.categoryTypeRv);
        TextView title = main.findViewById(R.id.mainTitleTv);
        waitUntil(() -> list.getAdapter() != null);
        assertEquals(main.getString(R.string.beauty), title.getText().toString());
        assertEquals("مراقبت پوست", firstTitle(list));

        // The three arrays are read by the same index. Beauty comes last, so the loop ends back on
        // the starting type, and the later checks expect beauty's first title again.
        int[] rows = {R.id.healthLy, R.id.nutritionLy, R.id.trickLy, R.id.beautyLy};
        int[] titles = {R.string.health, R.string.nutrition, R.string.trick, R.string.beauty};
        String[] firsts = {"سلامت قلب", "صبحانه سالم", "ترفندهای خانه", "مراقبت پوست"};
        for (int i = 0; i < rows.length; i++) {
            main.findViewById(R.id.categoryFilterFab).performClick();
            Dialog sheet = ShadowDialog.getLatestDialog();
            // Each pick sets a new adapter rather than refilling the old one, so the wait compares
            // against the adapter held before the click. It also waits for the sheet to close.
            RecyclerView.Adapter before = list.getAdapter();
            sheet.findViewById(rows[i]).performClick();
            waitUntil(() -> list.getAdapter() != before && !sheet.isShowing());
            assertEquals(main.getString(titles[i]), title.getText().toString());
            assertEquals(firsts[i], firstTitle(list));
        }

        SwipeRefreshLayout swipe = main.findViewById(R.id.swipeRefresh);
        RecyclerView.Adapter before = list.getAdapter();
        pull(swipe);
        // A pull also replaces the adapter, which is how its end is detected.
        waitUntil(() -> list.getAdapter() != before);
        assertFalse(swipe.isRefreshing());

        list.getChildAt(0).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        // Robolectric only records started intents, so the service screen is built by hand from
        // the captured intent.
        ServiceView services = Robolectric.buildActivity(ServiceView.class, opened).setup().get();
        assertEquals("مراقبت پوست", ((TextView) services.findViewById(R.id.titleTv)).getText().toString());
        RecyclerView serviceList = services.findViewById(R.id.serviceRv);
        waitUntil(() -> serviceList.getAdapter() != null);
        // The stub holds two services for this category, so the empty text stays hidden.
        assertEquals(2, serviceList.getAdapter().getItemCount());
        assertEquals(View.GONE, services.findViewById(R.id.noValueTv).getVisibility());
        assertEquals("پوست در زمستان", firstTitle(serviceList));
        serviceList.getChildAt(0).performClick();
        Intent video = shadowOf(services).getNextStartedActivity();
        assertEquals("104", video.getStringExtra("idService"));
        // A service opens the video screen with its own id and an empty video id.
        assertEquals("", video.getStringExtra("idVideo"));
    }
}
