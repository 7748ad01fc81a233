/*
 * Writes info-level messages to the Android log under one fixed tag.
 */
package io.brivenia.skeleton.log;

import android.util.Log;

public class SkeletonLog {

    private static String TAG = "Skeleton";

    public static void log(String message){
        Log.i(TAG, message);
    }

}
