// Stand-in for Crashlytics' Answers (no registry serves it): logs each event it is given.
package com.crashlytics.android.answers;

import android.util.Log;

public class Answers {
    private static final String TAG = "Answers";
    private static Answers instance;

    public static synchronized Answers getInstance() {
        if (instance == null)
            instance = new Answers();
        return instance;
    }

    public void logCustom(CustomEvent event) {
        Log.d(TAG, "custom event: " + event);
    }

    public void logContentView(ContentViewEvent event) {
        Log.d(TAG, "content view: " + event);
    }
}
