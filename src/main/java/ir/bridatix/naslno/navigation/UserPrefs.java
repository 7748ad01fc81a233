/*
 * Singleton over the private "UserConfig" SharedPreferences that stores the user's name, email,
 * mobile, token, push token and first-run flag. getInstance creates the preferences and one shared
 * editor on its first call, so every access must go through it, and AppController must already
 * exist by then. Getters default to an empty string, or true for first run; setters write through
 * the shared editor with apply.
 */
package ir.bridatix.naslno.navigation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import ir.bridatix.naslno.Utils.AppController;

public class UserPrefs {
    private static SharedPreferences preferences;
    private static SharedPreferences.Editor editor;

    private static UserPrefs instance = null;

    private UserPrefs() {
    }

    /**
     * The editor is kept for reuse instead of committed where it is made, which the lint check
     * flags.
     */
    @SuppressLint("CommitPrefEdits")
    public static UserPrefs getInstance() {
        if (instance == null) {
            instance = new UserPrefs();
            preferences = AppController.getInstance().getApplicationContext().getSharedPreferences("UserConfig", Context.MODE_PRIVATE);
            editor = preferences.edit();
        }
        return instance;
    }

    public String getName() {
        return preferences.getString(PrefKeys.keyName, "");
    }

    public String getEmail() {
        return preferences.getString(PrefKeys.keyEmail, "");
    }

    public String getMobile() {
        return preferences.getString(PrefKeys.keyMobile, "");
    }

    public String getToken() {
        return preferences.getString(PrefKeys.keyToken, "");
    }

    public String getPushToken() {
        return preferences.getString(PrefKeys.keyPushToken, "");
    }

    public boolean isFirstRun() {
        // True until markFirstRunDone is called, so a fresh install reports a first run.
        return preferences.getBoolean(PrefKeys.keyFirstRun, true);
    }


    public void setName(String name) {
        // apply updates the in-memory values at once and writes to disk in the background.
        editor.putString(PrefKeys.keyName, name).apply();
    }

    public void setEmail(String email) {
        editor.putString(PrefKeys.keyEmail, email).apply();
    }

    public void setMobile(String mobile) {
        editor.putString(PrefKeys.keyMobile, mobile).apply();
    }

    public void setToken(String token) {
        editor.putString(PrefKeys.keyToken, token).apply();
    }

    public void setPushToken(String pushToken) {
        editor.putString(PrefKeys.keyPushToken, pushToken).apply();
    }

    public void markFirstRunDone() {
        editor.putBoolean(PrefKeys.keyFirstRun, false).apply();
    }

    /**
     * Only name and email are reset; token, mobile, push token and the first-run flag keep their
     * values.
     */
    public void clearUser() {
        setName("");
        setEmail("");
    }
}
