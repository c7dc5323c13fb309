// Stand-in of the maker's crypto library (com.rendanor.cryptoandroidservice): a peer's pre-key bundle, as received with an invitation.
package com.rendanor.cryptoandroidservice;

public class KeyBundle {
    final int registrationId;
    final int preKeyId;
    final byte[] preKey;
    final int signedPreKeyId;
    final byte[] signedPreKey;
    final byte[] signature;
    final byte[] identityKey;

    public KeyBundle(int registrationId, int preKeyId, byte[] preKey, int signedPreKeyId, byte[] signedPreKey,
                     byte[] signature, byte[] identityKey) {
        this.registrationId = registrationId;
        this.preKeyId = preKeyId;
        this.preKey = preKey;
        this.signedPreKeyId = signedPreKeyId;
        this.signedPreKey = signedPreKey;
        this.signature = signature;
        this.identityKey = identityKey;
    }
}
