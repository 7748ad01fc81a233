package ir.bridatix.naslno.Utils;

import android.graphics.Typeface;

import java.lang.reflect.Field;

import ir.bridatix.naslno.Utils.log.Logger;

public class FontManager {
    public static final String DEFAULT_FONT = "fonts/dejavu_sans.ttf";

    private static FontManager instance = null;

    private FontManager() {
    }

    public static FontManager getInstance() {
        if (instance == null) {
            instance = new FontManager();
        }
        return instance;
    }

    /**
     * Makes the font asset at the given path the default typeface, by replacing Typeface's static
     * default fields, so views that name no font use it.
     */
    public void setFont(String assetPath) {
        Typeface typeface = Typeface.createFromAsset(AppController.getInstance().getAssets(), assetPath);
        for (String name : new String[]{"DEFAULT", "SANS_SERIF", "SERIF", "MONOSPACE"}) {
            try {
                Field field = Typeface.class.getDeclaredField(name);
                field.setAccessible(true);
                field.set(null, typeface);
            } catch (NoSuchFieldException | IllegalAccessException e) {
                Logger.logError("FontManager", e.getMessage());
            }
        }
    }
}
