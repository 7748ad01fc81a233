/*
 * Runs the splash screen through its start-up steps against the stub backend, ending on Login or
 * Main. The steps are the emulator check, the version check, the permission request and then the
 * device GUID request. Tests steer each branch through the stub's latest version, connectivity
 * shadows, a backend address with nothing listening and the build fingerprint. They then read
 * where the splash went from the next started activity. The stub server is one static instance for
 * the sandbox, so the version test puts its change back in finally.
 */
package ir.bridatix.naslno.UI.Activities.Splash;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowResolveInfo;

import ir.bridatix.naslno.R;
import ir.bridatix.naslno.UI.Activities.Login.View.LoginView;
import ir.bridatix.naslno.UI.Activities.Splash.View.Splash;
import ir.bridatix.naslno.UI.Fragments.View.MainActivity;
import ir.bridatix.naslno.navigation.UserPrefs;
import ir.bridatix.naslno.stub.StubServer;
import ir.peldetra.InternetWarningDialog;

import static ir.bridatix.naslno.TestHost.alertText;
import static ir.bridatix.naslno.TestHost.answerPermissions;
import static ir.bridatix.naslno.TestHost.backend;
import static ir.bridatix.naslno.TestHost.noBackend;
import static ir.bridatix.naslno.TestHost.offline;
import static ir.bridatix.naslno.TestHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    private static Splash launch() {
        return Robolectric.buildActivity(Splash.class).setup().get();
    }

    /** The screen the splash leaves for. */
    private static Class<?> nextScreen(Splash splash) throws ClassNotFoundException {
        // The splash finishes itself as it moves on, so finishing is the sign that the next
        // activity has already been started.
        waitUntil(splash::isFinishing);
        return Class.forName(shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    private static String dialogText() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.titleTv)).getText().toString();
    }

    private static ConnectivityManager connectivity() {
        return RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
    }

    @Test
    public void firstLaunchGetsGuidAndOpensLoginLaterLaunchKeepsItAndOpensMain() throws Exception {
        backend();
        Splash first = launch();
        answerPermissions(first, true);
        // After permissions are granted the splash fetches a GUID. A first launch has no signed-in
        // user, so it opens Login and keeps the GUID as the token.
        assertEquals(LoginView.class, nextScreen(first));
        String guid = UserPrefs.getInstance().getToken();
        assertFalse(guid.isEmpty());
        // With a stored name the user counts as signed in, so the second launch opens Main and
        // reuses the GUID instead of fetching another.
        UserPrefs.getInstance().setName("token");
        assertEquals(MainActivity.class, nextScreen(launch()));
        assertEquals(guid, UserPrefs.getInstance().getToken());
    }

    @Test
    public void newerVersionShowsUpdateAndOpensItsFileWhenForcedElseContinues() {
        StubServer server = backend();
        try {
            // With (2, 2), the forced case, the splash opens the APK's link, shows the update
            // alert and stops before asking for permissions. With (2, 1) it shows the same alert
            // and carries on to the request.
            server.setLatestVersion(2, 2);
            Splash forced = launch();
            waitUntil(() -> shadowOf(forced).peekNextStartedActivity() != null);
            Intent open = shadowOf(forced).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, open.getAction());
            assertEquals(server.baseUrl() + "/files/app.apk", open.getDataString());
            assertEquals(forced.getString(R.string.updateApp), alertText(forced));
            assertNull(shadowOf(forced).getLastRequestedPermission());

            server.setLatestVersion(2, 1);
            Splash optional = launch();
            waitUntil(() -> shadowOf(optional).getLastRequestedPermission() != null);
            assertEquals(optional.getString(R.string.updateApp), alertText(optional));
        } finally {
            // Put back so later tests see no update.
            server.setLatestVersion(1, 1);
        }
    }

    @Test
    public void offlineShowsInternetDialogAndRetryRunsTheFailedStep() throws Exception {
        backend();
        // Kept so the test can restore the network; offline() sets the active network to null.
        NetworkInfo network = connectivity().getActiveNetworkInfo();
        offline();
        Splash splash = launch();
        View retry = splash.findViewById(R.id.tryAgainBtn);
        Dialog updateDialog = ShadowDialog.getLatestDialog();
        assertTrue(updateDialog instanceof InternetWarningDialog);
        assertEquals(View.VISIBLE, retry.getVisibility());
        // a settings app without the data usage screen the dialog names opens its roaming screen
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(splash.getPackageManager()).addResolveInfoForIntent(new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS),
                ShadowResolveInfo.newResolveInfo("settings", "com.android.settings", "com.android.settings.RoamingSettings"));
        updateDialog.findViewById(R.id.gprsACBtn).performClick();
        Intent settings = shadowOf(splash).getNextStartedActivity();
        assertEquals(Settings.ACTION_DATA_ROAMING_SETTINGS, settings.getAction());
        // A null component shows the fallback was an implicit intent that the registered roaming
        // screen resolved.
        assertNull(settings.getComponent());
        // Turned off again so later starts in this test aren't checked against resolvable
        // activities.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

        shadowOf(connectivity()).setActiveNetworkInfo(network);
        // With the network back, retry reruns the failed step and gets as far as the permission
        // request.
        retry.performClick();
        waitUntil(() -> shadowOf(splash).getLastRequestedPermission() != null);

        // Going offline before granting makes the following GUID request fail. A new internet
        // dialog shows and no GUID is stored.
        offline();
        answerPermissions(splash, true);
        assertTrue(ShadowDialog.getLatestDialog() instanceof InternetWarningDialog);
        assertNotSame(updateDialog, ShadowDialog.getLatestDialog());
        assertTrue(UserPrefs.getInstance().getToken().isEmpty());

        shadowOf(connectivity()).setActiveNetworkInfo(network);
        // The second retry repeats only the GUID request and reaches Login.
        retry.performClick();
        assertEquals(LoginView.class, nextScreen(splash));
        assertFalse(UserPrefs.getInstance().getToken().isEmpty());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void withNoBackendEndsOnRetryButtonAndError() throws Exception {
        // The app points at a closed port, so the connection fails and the screen ends with the
        // server-error alert and a visible retry button.
        noBackend();
        Splash splash = launch();
        View retry = splash.findViewById(R.id.tryAgainBtn);
        waitUntil(() -> retry.getVisibility() == View.VISIBLE);
        assertEquals(splash.getString(R.string.serverError), alertText(splash));
        // the layout's 24dp, two pixels each on this screen
        assertEquals(48, retry.findViewById(R.id.buttonLy).getPaddingLeft());
    }

    @Test
    public void phoneStateDenialShowsDialogThatAsksAgain() {
        backend();
        Splash splash = launch();
        // Denying brings the permission-denied dialog; its first button asks again with a new
        // request object.
        answerPermissions(splash, false);
        Object denied = shadowOf(splash).getLastRequestedPermission();
        assertEquals(splash.getString(R.string.permissionDeniedTitle), dialogText());
        ShadowDialog.getLatestDialog().findViewById(R.id.firstBtn).performClick();
        assertNotSame(denied, shadowOf(splash).getLastRequestedPermission());
    }

    @Test
    public void emulatorShowsOnlyTheEmulatorDialog() {
        // A fingerprint of the generic SDK image marks the device as an emulator. The splash then
        // shows only its emulator dialog, with no permission request, no navigation and no alert.
        ShadowBuild.setFingerprint("generic/sdk_phone_x86/generic_x86:9/PSR1.180720.012/4923214:userdebug/test-keys");
        backend();
        Splash splash = launch();
        assertEquals(splash.getString(R.string.emulatorDesc), dialogText());
        assertNull(shadowOf(splash).getLastRequestedPermission());
        assertNull(shadowOf(splash).peekNextStartedActivity());
        assertNull(alertText(splash));
    }
}
