package ir.bridatix.naslno.UI.Activities.Splash;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ir.bridatix.naslno.R;
import ir.bridatix.naslno.UI.Activities.Splash.View.Splash;

import static ir.bridatix.naslno.TestHost.alertText;
import static ir.bridatix.naslno.TestHost.noBackend;
import static ir.bridatix.naslno.TestHost.waitUntil;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void withNoBackendEndsOnRetryButtonAndError() throws Exception {
        noBackend();
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        View retry = splash.findViewById(R.id.tryAgainBtn);
        waitUntil(() -> retry.getVisibility() == View.VISIBLE);
        assertEquals(splash.getString(R.string.serverError), alertText(splash));
    }
}
