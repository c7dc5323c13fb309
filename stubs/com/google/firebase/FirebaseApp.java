// Stand-in of Firebase's com.google.firebase.FirebaseApp (no registry serves Firebase): the
// default app of this process, bound to the application context. `a(Context)` is the obfuscated
// name under which the app calls initializeApp(Context).
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp defaultApp;

    private final Context context;

    private FirebaseApp(Context context) {
        this.context = context;
    }

    /** initializeApp(Context): the default app, made once for the application. */
    public static synchronized FirebaseApp a(Context context) {
        Context application = context.getApplicationContext();
        // Reads no options and never gives null, unlike Firebase.
        if (defaultApp == null || defaultApp.context != application) {
            defaultApp = new FirebaseApp(application);
        }
        return defaultApp;
    }

    public Context getApplicationContext() {
        return context;
    }
}
