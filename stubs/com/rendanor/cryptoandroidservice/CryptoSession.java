// Stand-in of the maker's crypto library (com.rendanor.cryptoandroidservice): the session side of the crypto
// service, which makes invitation pre-keys and starts sessions from them (X3DH, via signal-protocol-java).
package com.rendanor.cryptoandroidservice;

import org.whispersystems.libsignal.IdentityKey;
import org.whispersystems.libsignal.IdentityKeyPair;
import org.whispersystems.libsignal.SessionBuilder;
import org.whispersystems.libsignal.SignalProtocolAddress;
import org.whispersystems.libsignal.ecc.Curve;
import org.whispersystems.libsignal.state.PreKeyBundle;
import org.whispersystems.libsignal.state.PreKeyRecord;
import org.whispersystems.libsignal.state.SignedPreKeyRecord;
import org.whispersystems.libsignal.util.KeyHelper;

public class CryptoSession {
    private final CryptoService service;

    public CryptoSession(CryptoService service) {
        this.service = service;
    }

    /** Makes a one-time pre-key and a signed pre-key (same id) for an invitation. */
    public InvitationKeys createInvitationKeys() {
        try {
            PreferencesProtocolStore store = service.store;
            IdentityKeyPair identity = store.getIdentityKeyPair();
            int id = store.nextKeyId();
            PreKeyRecord preKey = KeyHelper.generatePreKeys(id, 1).get(0);
            SignedPreKeyRecord signedPreKey = KeyHelper.generateSignedPreKey(identity, id);
            store.storePreKey(id, preKey);
            store.storeSignedPreKey(id, signedPreKey);
            return new InvitationKeys(new KeyBundle(store.getLocalRegistrationId(), id,
                    preKey.getKeyPair().getPublicKey().serialize(), id,
                    signedPreKey.getKeyPair().getPublicKey().serialize(), signedPreKey.getSignature(),
                    identity.getPublicKey().serialize()), null);
        } catch (Exception e) {
            return new InvitationKeys(null, e.getMessage());
        }
    }

    /** Drops the pre-keys of an invitation that will not be accepted. */
    public CryptoResult deletePreKey(int preKeyId) {
        service.store.removePreKey(preKeyId);
        service.store.removeSignedPreKey(preKeyId);
        return new CryptoResult(new byte[0]);
    }

    /** Starts a session with the inviter from its bundle; the data is the first message to send it. */
    public CryptoResult startSession(String inviter, KeyBundle bundle) {
        try {
            new SessionBuilder(service.store, new SignalProtocolAddress(inviter, CryptoService.DEVICE_ID))
                    .process(new PreKeyBundle(bundle.registrationId, CryptoService.DEVICE_ID, bundle.preKeyId,
                            Curve.decodePoint(bundle.preKey, 0), bundle.signedPreKeyId,
                            Curve.decodePoint(bundle.signedPreKey, 0), bundle.signature,
                            new IdentityKey(bundle.identityKey, 0)));
        } catch (Exception e) {
            return CryptoResult.failure(e);
        }
        return service.encrypt(inviter, service.getPublicKey());
    }

    /** The inviter's side: takes the invitee's first message, which sets up the session. */
    public CryptoResult handleInviteAccept(String invitee, byte[] firstMessage) {
        return service.decrypt(invitee, firstMessage);
    }

    public CryptoResult encrypt(String peer, byte[] data) {
        return service.encrypt(peer, data);
    }
}
