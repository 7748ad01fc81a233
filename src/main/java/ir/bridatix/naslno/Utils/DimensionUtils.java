package ir.bridatix.naslno.Utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public class DimensionUtils {


    /**
     * Multiplies by the system display density and truncates, e.g. 10 dp at density 2.625 gives
     * 26.25, so 26 px.
     */
    public static int dpToPx(float dp) {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return (int) (dp * metrics.density);
    }
}
