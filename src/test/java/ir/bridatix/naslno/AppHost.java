/*
 * Walks the app's activities one at a time under Robolectric, starting from the launch intent the
 * package manager reports. Each activity is created and set up with the intent that started it,
 * then the loop waits for it to start another, prints its visible texts and takes that intent as
 * the next one.
 */
package ir.bridatix.naslno;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in its host: the backend stand-in, then the manifest's launcher activity, following
 * each screen it opens and printing it with the texts it shows. Run it by name (see README).
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    @Test
    public void start() throws Exception {
        System.out.println("backend stand-in at " + TestHost.backend().baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Stops on no intent or on one without a component, such as an implicit intent, since only
        // a named class can be built.
        while (intent != null && intent.getComponent() != null) {
            Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            Intent next = null;
            try {
                // Peeking leaves the intent queued for getNextStartedActivity; when the wait gives
                // up with an AssertionError, next stays null and the walk ends.
                TestHost.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
                next = shadowOf(app).getNextStartedActivity();
            } catch (AssertionError e) {
                // it stays on this screen
            }
            System.out.println("screen: " + activity.getClass().getSimpleName());
            print(activity.getWindow().getDecorView());
            intent = next;
        }
    }

    private static void print(View view) {
        // A hidden view hides its whole subtree, so nothing below it is printed; empty texts are
        // skipped too.
        if (!view.isShown())
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i));
    }
}
