/*
 * Reads the display's pixel size and size class once, on the first getInstance call, and serves
 * the stored values from then on; AppController copies width and height into AppConfig at startup.
 */
package ir.bridatix.naslno.Utils;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class ScreenMetrics {
    private static ScreenMetrics instance = null;
    private int height;
    private int width;
    private boolean isLargeScreen;
    private ScreenMetrics() {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) AppController.getInstance().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        // Without a WindowManager the metrics keep their default values, so width and height read
        // as 0.
        if (wm != null) { wm.getDefaultDisplay().getMetrics(displaymetrics); }
        height = displaymetrics.heightPixels;
        width = displaymetrics.widthPixels;
        int screenSize = AppController.getInstance().getApplicationContext().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        // SIZE_MASK keeps only the size bits of screenLayout; large and extra-large both count as
        // large.
        isLargeScreen = (screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE);

    }

    public static ScreenMetrics getInstance() {
        if (instance == null) {
            instance = new ScreenMetrics();
        }
        return instance;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }
}
