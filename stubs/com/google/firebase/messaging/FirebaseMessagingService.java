// Stand-in of Firebase's com.google.firebase.messaging.FirebaseMessagingService (no registry
// serves Firebase): the service a push is handed to. There is no push network here, so
// onMessageReceived and `b(String)` (the obfuscated onNewToken) run only when a test calls them.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {

    /**
     * Abstract here, but an empty method in Firebase.
     */
    public abstract void onMessageReceived(RemoteMessage remoteMessage);

    /** onNewToken: a hook the app overrides; the service itself keeps no token. */
    public void b(String token) {
    }

    /** The service is started for each push, never bound. */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
