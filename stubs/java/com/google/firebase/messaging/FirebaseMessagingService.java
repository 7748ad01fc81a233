// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (no registry serves it): a
// Service whose subclasses receive messages in onMessageReceived; this class only logs them.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

public class FirebaseMessagingService extends Service {
    private static final String TAG = "FirebaseMessaging";

    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "message received: " + remoteMessage.getData());
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
