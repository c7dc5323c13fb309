// Stand-in of Firebase's com.google.firebase.iid.FirebaseInstanceId (no registry serves Firebase
// and there is no push network here): the push token is a random value made once per install and
// kept in the app's own preferences until it is deleted. Obfuscated names the app calls:
// `a()` = deleteInstanceId(), `c()` = getInstanceId(), whose Task's `a(listener)` =
// addOnSuccessListener (answered at once: the token is local).
package com.google.firebase.iid;

import android.content.SharedPreferences;
import android.util.Base64;

import com.google.firebase.FirebaseApp;

import java.security.SecureRandom;

public class FirebaseInstanceId {
    private static final String TOKEN = "token";

    private final SharedPreferences store;

    private FirebaseInstanceId(FirebaseApp app) {
        store = app.getApplicationContext().getSharedPreferences("com.google.firebase.iid", 0);
    }

    public static FirebaseInstanceId getInstance(FirebaseApp app) {
        return new FirebaseInstanceId(app);
    }

    /** deleteInstanceId(): forgets the token; the next getInstanceId() makes a new one. */
    public void a() {
        store.edit().remove(TOKEN).commit();
    }

    /** getInstanceId(). */
    public synchronized Task c() {
        String token = store.getString(TOKEN, null);
        if (token == null) {
            byte[] bytes = new byte[32];
            new SecureRandom().nextBytes(bytes);
            token = Base64.encodeToString(bytes, Base64.NO_WRAP | Base64.URL_SAFE | Base64.NO_PADDING);
            store.edit().putString(TOKEN, token).commit();
        }
        return new Task(new InstanceIdResult(token));
    }

    /** The answer of getInstanceId() (Play services' Task<InstanceIdResult>, not served either). */
    public static class Task {
        private final InstanceIdResult result;

        Task(InstanceIdResult result) {
            this.result = result;
        }

        /** addOnSuccessListener. */
        public Task a(OnSuccessListener listener) {
            // Called at once on the caller's thread, unlike a Play services Task, which calls its
            // listener later on the main thread.
            listener.onSuccess(result);
            return this;
        }
    }

    public interface OnSuccessListener {
        void onSuccess(InstanceIdResult result);
    }
}
