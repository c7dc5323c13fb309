// Stand-in of the maker's crypto library (com.rendanor.cryptoandroidservice): the crypto service that holds
// this user's identity key and the per-peer sessions. It hands on to the Signal protocol (signal-protocol-java).
package com.rendanor.cryptoandroidservice;

import android.content.SharedPreferences;

import org.whispersystems.libsignal.InvalidKeyException;
import org.whispersystems.libsignal.SessionCipher;
import org.whispersystems.libsignal.SignalProtocolAddress;
import org.whispersystems.libsignal.ecc.Curve;
import org.whispersystems.libsignal.protocol.CiphertextMessage;
import org.whispersystems.libsignal.protocol.PreKeySignalMessage;
import org.whispersystems.libsignal.protocol.SignalMessage;

import java.util.Arrays;

public class CryptoService {
    /** Peers are addressed by their UUID string; every user has one device. */
    static final int DEVICE_ID = 1;

    final PreferencesProtocolStore store;

    public CryptoService(SharedPreferences preferences) {
        this.store = new PreferencesProtocolStore(preferences);
    }

    /** The public identity key, as registered with the server. */
    public byte[] getPublicKey() {
        return store.getIdentityKeyPair().getPublicKey().serialize();
    }

    /** Signs with the identity key (the login challenge). */
    public SignResult sign(byte[] data) {
        try {
            return new SignResult(Curve.calculateSignature(store.getIdentityKeyPair().getPrivateKey(), data), null);
        } catch (InvalidKeyException e) {
            return new SignResult(null, e.getMessage());
        }
    }

    /** Checks a signature made by {@link #sign(byte[])} against the signer's public key. */
    public static boolean verify(byte[] publicKey, byte[] data, byte[] signature) {
        try {
            return Curve.verifySignature(Curve.decodePoint(publicKey, 0), data, signature);
        } catch (InvalidKeyException e) {
            return false;
        }
    }

    /** Encrypts for the peer's session; the first byte tells the message type. */
    public CryptoResult encrypt(String peer, byte[] data) {
        try {
            CiphertextMessage message = cipher(peer).encrypt(data);
            byte[] serialized = message.serialize();
            byte[] typed = new byte[serialized.length + 1];
            typed[0] = (byte) message.getType();
            System.arraycopy(serialized, 0, typed, 1, serialized.length);
            return new CryptoResult(typed);
        } catch (Exception e) {
            return CryptoResult.failure(e);
        }
    }

    /** Decrypts a message of {@link #encrypt(String, byte[])} from the peer. */
    public CryptoResult decrypt(String peer, byte[] data) {
        try {
            byte[] serialized = Arrays.copyOfRange(data, 1, data.length);
            if (data[0] == CiphertextMessage.PREKEY_TYPE) {
                return new CryptoResult(cipher(peer).decrypt(new PreKeySignalMessage(serialized)));
            }
            return new CryptoResult(cipher(peer).decrypt(new SignalMessage(serialized)));
        } catch (Exception e) {
            return CryptoResult.failure(e);
        }
    }

    public ServiceResult deleteSession(String peer) {
        SignalProtocolAddress address = new SignalProtocolAddress(peer, DEVICE_ID);
        if (!store.containsSession(address)) {
            return new ServiceResult(false, "No session with " + peer);
        }
        store.deleteSession(address);
        return new ServiceResult(true, "Deleted session with " + peer);
    }

    private SessionCipher cipher(String peer) {
        return new SessionCipher(store, new SignalProtocolAddress(peer, DEVICE_ID));
    }
}
