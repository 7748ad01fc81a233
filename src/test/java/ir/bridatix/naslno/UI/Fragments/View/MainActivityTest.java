package ir.bridatix.naslno.UI.Fragments.View;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ir.bridatix.naslno.R;
import ir.bridatix.naslno.TestHost;
import ir.bridatix.naslno.UI.Fragments.Account.InboxFragment;
import ir.bridatix.naslno.UI.Fragments.Home.view.HomeFragment;
import ir.bridatix.naslno.UI.Fragments.Profile.view.ProfileFragment;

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
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static int tab(MainActivity activity) {
        return ((BottomNavigationView) activity.findViewById(R.id.navBar)).getSelectedItemId();
    }

    @Test
    public void pushRouteOpensInboxOverProfileTab() {
        TestHost.backend();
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
        for (int code : new int[]{1, 2, 4, 5, 7})
            assertTrue(shown(open(code)) instanceof InboxFragment);
        for (int code : new int[]{0, 3, 8}) {
            MainActivity activity = open(code);
            assertTrue(shown(activity) instanceof HomeFragment);
            assertEquals(R.id.home, tab(activity));
        }
    }
}
