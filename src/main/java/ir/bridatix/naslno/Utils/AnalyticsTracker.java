/*
 * Logs sign-up milestones to both Crashlytics Answers and Firebase Analytics through one shared
 * instance. Each tracking method sends its event to the two services in separate try blocks, so a
 * failure with one still lets the other run. A failed attempt logs a substitute event whose name
 * carries a Failed suffix. Registration and verification events carry the stored mobile number;
 * the fresh-install event carries a device description and runs only while UserPrefs reports a
 * first run.
 */
package ir.bridatix.naslno.Utils;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.firebase.analytics.FirebaseAnalytics;

import ir.bridatix.naslno.navigation.UserPrefs;

public class AnalyticsTracker {
    /**
     * Created lazily on the first getInstance call and kept for the life of the process.
     */
    private static AnalyticsTracker instance = null;
    private String versionSuffix="_961110";
    /**
     * Adding the int 1 to a string appends the digit, so each name reads as ..._V_1 followed by
     * versionSuffix; changing either part produces new event names in both services.
     */
    private String registeredEventName="Registered_OTP_Agent_Doe_V_"+1+versionSuffix;
    private String verifiedEventName="Verified_OTP_Agent_Doe_V_"+1+versionSuffix;
    private String freshInstallEventName="Fresh_Install_Agent_Doe_V_"+1+versionSuffix;

    private AnalyticsTracker() {

    }

    public static AnalyticsTracker getInstance() {
        if (instance == null)
            instance = new AnalyticsTracker();
        return instance;
    }

    public void trackRegistered(Context context) {
        try {
            Answers.getInstance().logCustom(new CustomEvent(registeredEventName)
                    .putCustomAttribute("mobile", UserPrefs.getInstance().getMobile()));

        } catch (Exception e) {
            // Answers failure events add " Failed" with a space, while the Firebase ones below add
            // "_Failed".
            Answers.getInstance().logCustom(new CustomEvent(registeredEventName + " Failed"));
        }

        try {
            Bundle params = new Bundle();
            params.putString("mobile", UserPrefs.getInstance().getMobile());

            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
            firebaseAnalytics.logEvent(registeredEventName, params);

        } catch (Exception e) {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
            // Logged with an empty Bundle, so the failure event carries no mobile number.
            firebaseAnalytics.logEvent(registeredEventName+"_Failed", new Bundle());
        }
    }

    public void trackVerified(Context context) {

        try {
            Answers.getInstance().logCustom(new CustomEvent(verifiedEventName)
                    .putCustomAttribute("mobile", UserPrefs.getInstance().getMobile()));
        } catch (Exception e) {
            Answers.getInstance().logCustom(new CustomEvent(verifiedEventName + " Failed"));
        }

        try {

            Bundle params = new Bundle();
            params.putString("mobile", UserPrefs.getInstance().getMobile());

            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
            firebaseAnalytics.logEvent(verifiedEventName, params);

        } catch (Exception e) {

            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
            firebaseAnalytics.logEvent(verifiedEventName+"_Failed", new Bundle());

        }
    }

    void trackFreshInstall(Context context) {
        // markFirstRunDone is called after each successful log, so success with either service
        // clears the flag and later launches skip this whole block.
        if (UserPrefs.getInstance().isFirstRun()) {
            try {
                // The attribute joins brand, model and SDK level with underscores, e.g. a device
                // on API 28 gives a value ending in _28.
                Answers.getInstance().logCustom(new CustomEvent(freshInstallEventName)
                        .putCustomAttribute("Brand_Model_Version", Build.BRAND+"_"+Build.MODEL+"_"+Build.VERSION.SDK_INT));

                UserPrefs.getInstance().markFirstRunDone();
            } catch (Exception e) {
                Answers.getInstance().logCustom(new CustomEvent(freshInstallEventName + " Failed"));
            }

            try {
                Bundle params = new Bundle();
                params.putString("Brand_Model_Version", Build.BRAND+"_"+Build.MODEL+"_"+Build.VERSION.SDK_INT);

                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
                firebaseAnalytics.logEvent(freshInstallEventName, params);


                UserPrefs.getInstance().markFirstRunDone();

            } catch (Exception e) {
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
                firebaseAnalytics.logEvent(freshInstallEventName+"_Failed", new Bundle());
            }
        }
    }

}
