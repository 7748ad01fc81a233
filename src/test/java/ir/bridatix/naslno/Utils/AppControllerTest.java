/*
 * Runs AppController.onCreate twice on an empty "UserConfig" preference file and counts log lines
 * under the FirebaseAnalytics tag that contain Fresh_Install. Exactly one is expected, so the
 * event is logged once per install. It then checks that AppConfig holds the display size and that
 * the default typeface uses FontManager's font.
 */
package ir.bridatix.naslno.Utils;

import android.graphics.Typeface;
import android.util.DisplayMetrics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import ir.bridatix.naslno.TestHost;
import ir.bridatix.naslno.navigation.AppConfig;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppControllerTest {

    @Test
    public void startsLogFreshInstallOnceAndSetScreenAndFont() throws Exception {
        TestHost.noBackend();
        AppController app = (AppController) RuntimeEnvironment.getApplication();
        // A new install: the host's own start of this app already cleared the first-run flag.
        app.getSharedPreferences("UserConfig", 0).edit().clear().commit();
        // Drops log lines from the host's own start, so only these two onCreate calls are counted.
        ShadowLog.clear();
        app.onCreate();
        app.onCreate();
        long freshInstalls = ShadowLog.getLogsForTag("FirebaseAnalytics").stream()
                .filter(log -> log.msg.contains("Fresh_Install")).count();
        assertEquals(1, freshInstalls);
        DisplayMetrics screen = app.getResources().getDisplayMetrics();
        assertEquals(screen.widthPixels, AppConfig.screenWidth);
        assertEquals(screen.heightPixels, AppConfig.screenHeight);
        assertEquals(FontManager.DEFAULT_FONT, shadowOf(Typeface.DEFAULT).getFontDescription().getFamilyName());
    }
}
