/*
 * Checks that the device's push token reaches the stub server under the GUID the splash signs up,
 * whether the token refreshes after sign-up or before it. Each test runs the Splash activity until
 * it starts its next screen, calls FCBIDService.onTokenRefresh, and polls the server for the token
 * under that GUID.
 */
package ir.bridatix.naslno.FireBase;

import android.Manifest;
import android.app.Application;

import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ir.bridatix.naslno.TestHost;
import ir.bridatix.naslno.UI.Activities.Splash.View.Splash;
import ir.bridatix.naslno.navigation.UserPrefs;
import ir.bridatix.naslno.stub.StubServer;

import static ir.bridatix.naslno.TestHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FCBIDServiceTest {
    /**
     * Read when the test instance is built; it is the token the service is expected to send.
     */
    private final String pushToken = FirebaseInstanceId.getInstance().getToken();

    /** Runs the splash until it has the device's GUID, and returns it. */
    private static String signUpDevice() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Robolectric.buildActivity(Splash.class).setup();
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        return UserPrefs.getInstance().getToken();
    }

    private static void refreshToken() {
        Robolectric.buildService(FCBIDService.class).create().get().onTokenRefresh();
    }

    @Test
    public void refreshedTokenIsRegisteredForTheDevice() {
        StubServer server = TestHost.backend();
        String guid = signUpDevice();
        refreshToken();
        // Polled until the server holds the token for that GUID; only then are the stored GUID and
        // push token checked.
        waitUntil(() -> pushToken.equals(server.gcmToken(guid)));
        assertEquals(guid, UserPrefs.getInstance().getToken());
        assertEquals(pushToken, UserPrefs.getInstance().getPushToken());
    }

    @Test
    public void tokenBeforeSignUpIsKeptForTheSplashToRegister() {
        StubServer server = TestHost.backend();
        refreshToken();
        // An empty GUID shows no sign-up has happened yet, so the refreshed token has to wait for
        // the splash.
        assertEquals("", UserPrefs.getInstance().getToken());
        String guid = signUpDevice();
        waitUntil(() -> pushToken.equals(server.gcmToken(guid)));
    }
}
