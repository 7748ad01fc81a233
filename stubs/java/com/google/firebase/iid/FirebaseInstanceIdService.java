// Stand-in for Firebase's FirebaseInstanceIdService (no registry serves it): a Service whose
// subclasses hear of a new token in onTokenRefresh; this class only logs the call.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

public class FirebaseInstanceIdService extends Service {
    private static final String TAG = "FirebaseInstanceId";

    public void onTokenRefresh() {
        Log.d(TAG, "token refreshed");
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
