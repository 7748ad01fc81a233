/*
 * Application class that keeps a static reference to itself and, in onCreate, starts analytics,
 * crash reporting, fonts, logging and push setup once per process.
 */
package ir.bridatix.naslno.Utils;

import android.support.multidex.MultiDexApplication;

import com.crashlytics.android.Crashlytics;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.onesignal.OneSignal;

import io.fabric.sdk.android.Fabric;
import ir.bridatix.naslno.Utils.log.Logger;
import ir.bridatix.naslno.navigation.AppConfig;

public class AppController extends MultiDexApplication {
    private static AppController instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first: ScreenMetrics below, NetworkUtils and FileDownloader all reach the app
        // through getInstance, which returns null until this line runs.
        instance = this;
        FirebaseAnalytics.getInstance(this);
        FontManager.getInstance().setFont(FontManager.DEFAULT_FONT);
        Fabric.with(this, new Crashlytics());
        AnalyticsTracker.getInstance().trackFreshInstall(this);
        // Screen size is measured once here and stored in AppConfig for other code to read.
        AppConfig.screenWidth=ScreenMetrics.getInstance().getWidth();
        AppConfig.screenHeight=ScreenMetrics.getInstance().getHeight();
        new Logger();
        OneSignal.startInit(this).init();
    }

    public static synchronized AppController getInstance() {
        return instance;
    }

}
