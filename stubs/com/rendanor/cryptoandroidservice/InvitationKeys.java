// Stand-in of the maker's crypto library (com.rendanor.cryptoandroidservice): my pre-key bundle for an invitation, to upload.
package com.rendanor.cryptoandroidservice;

public class InvitationKeys {
    private final KeyBundle bundle;
    private final String error;

    InvitationKeys(KeyBundle bundle, String error) {
        this.bundle = bundle;
        this.error = error;
    }

    public boolean hasError() {
        return error != null;
    }

    public String getError() {
        return error;
    }

    public int getRegistrationId() {
        return bundle.registrationId;
    }

    public int getPreKeyId() {
        return bundle.preKeyId;
    }

    public byte[] getPreKey() {
        return bundle.preKey;
    }

    public int getSignedPreKeyId() {
        return bundle.signedPreKeyId;
    }

    public byte[] getSignedPreKey() {
        return bundle.signedPreKey;
    }

    public byte[] getSignature() {
        return bundle.signature;
    }

    public byte[] getIdentityKey() {
        return bundle.identityKey;
    }
}
