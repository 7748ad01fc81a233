/*
 * Checks the service list screen for one category against the stub backend. Opening it with an
 * idCategory extra loads the services, and a simulated pull reloads them. An empty category swaps
 * the list for an empty-text view, and an unknown id ends in an alert. Every load is a network
 * call, so assertions wait on adapter or visibility changes through waitUntil.
 */
package ir.bridatix.naslno.UI.Activities.Service;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import ir.bridatix.naslno.R;
import ir.bridatix.naslno.UI.Activities.Service.View.ServiceView;

import static ir.bridatix.naslno.TestHost.alertText;
import static ir.bridatix.naslno.TestHost.backend;
import static ir.bridatix.naslno.TestHost.pull;
import static ir.bridatix.naslno.TestHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class ServiceViewTest {

    /**
     * Only idCategory changes between tests; titleCategory is a fixed placeholder.
     */
    private static Intent category(String idCategory) {
        return new Intent(RuntimeEnvironment.getApplication(), ServiceView.class)
                .putExtra("idCategory", idCategory).putExtra("titleCategory", "t");
    }

    private static ServiceView open(String idCategory) {
        return Robolectric.buildActivity(ServiceView.class, category(idCategory)).setup().get();
    }

    @Test
    public void pullReloadsTheServices() {
        backend();
        ServiceView view = open("1");
        RecyclerView list = view.findViewById(R.id.serviceRv);
        waitUntil(() -> list.getAdapter() != null);
        RecyclerView.Adapter before = list.getAdapter();
        SwipeRefreshLayout swipe = view.findViewById(R.id.swipeRefresh);
        pull(swipe);
        // A reload installs a new adapter rather than refilling the old one, so the wait compares
        // identity. Category 1 holds two services in the stub.
        waitUntil(() -> list.getAdapter() != before);
        assertEquals(2, list.getAdapter().getItemCount());
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void emptyCategoryShowsEmptyTextAndUnknownOneTheMessage() {
        backend();
        ActivityController<ServiceView> controller = Robolectric.buildActivity(ServiceView.class, category("6")).setup();
        ServiceView empty = controller.get();
        waitUntil(() -> empty.findViewById(R.id.noValueTv).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, empty.findViewById(R.id.serviceRv).getVisibility());
        // a later load that brings services shows them
        controller.newIntent(category("1"));
        // After newIntent hands category 1 to the running screen, the pull loads it: the list
        // comes back from GONE and the empty text goes.
        pull(empty.findViewById(R.id.swipeRefresh));
        RecyclerView list = empty.findViewById(R.id.serviceRv);
        waitUntil(() -> list.getAdapter() != null);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.noValueTv).getVisibility());

        // Id 99 is unknown to the stub, so no list shows, only this alert.
        ServiceView unknown = open("99");
        waitUntil(() -> alertText(unknown) != null);
        assertEquals("سرویس مورد نظر پبدا نشد مجدد تلاش کنید", alertText(unknown));
    }
}
