// Stand-in of Firebase's com.google.firebase.iid.InstanceIdResult (no registry serves Firebase):
// the answer of FirebaseInstanceId's getInstanceId(), holding this install's push token.
package com.google.firebase.iid;

public class InstanceIdResult {
    private final String token;

    InstanceIdResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
