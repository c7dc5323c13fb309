// Stand-in of the maker's crypto library (com.rendanor.cryptoandroidservice): the Signal protocol key and
// session stores, kept in the SharedPreferences the app hands over. The identity key pair is made on first use.
package com.rendanor.cryptoandroidservice;

import android.content.SharedPreferences;
import android.util.Base64;

import org.whispersystems.libsignal.IdentityKey;
import org.whispersystems.libsignal.IdentityKeyPair;
import org.whispersystems.libsignal.InvalidKeyException;
import org.whispersystems.libsignal.InvalidKeyIdException;
import org.whispersystems.libsignal.SignalProtocolAddress;
import org.whispersystems.libsignal.state.PreKeyRecord;
import org.whispersystems.libsignal.state.SessionRecord;
import org.whispersystems.libsignal.state.SignalProtocolStore;
import org.whispersystems.libsignal.state.SignedPreKeyRecord;
import org.whispersystems.libsignal.util.KeyHelper;
import org.whispersystems.libsignal.util.Medium;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

class PreferencesProtocolStore implements SignalProtocolStore {
    private static final String IDENTITY_KEY = "identityKeyPair";
    private static final String REGISTRATION_ID = "registrationId";
    private static final String NEXT_KEY_ID = "nextKeyId";
    private static final String PRE_KEY = "preKey.";
    private static final String SIGNED_PRE_KEY = "signedPreKey.";
    private static final String SESSION = "session.";
    private static final String IDENTITY = "identity.";

    private final SharedPreferences preferences;

    PreferencesProtocolStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public synchronized IdentityKeyPair getIdentityKeyPair() {
        byte[] stored = get(IDENTITY_KEY);
        if (stored == null) {
            IdentityKeyPair pair = KeyHelper.generateIdentityKeyPair();
            preferences.edit()
                    .putString(IDENTITY_KEY, encode(pair.serialize()))
                    .putInt(REGISTRATION_ID, KeyHelper.generateRegistrationId(false))
                    .putInt(NEXT_KEY_ID, KeyHelper.getRandomSequence(Medium.MAX_VALUE - 1) + 1)
                    .commit();
            return pair;
        }
        try {
            return new IdentityKeyPair(stored);
        } catch (InvalidKeyException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public int getLocalRegistrationId() {
        getIdentityKeyPair();
        return preferences.getInt(REGISTRATION_ID, 0);
    }

    /** The next pre-key id (a one-time pre-key and its signed pre-key share it). */
    synchronized int nextKeyId() {
        getIdentityKeyPair();
        int id = preferences.getInt(NEXT_KEY_ID, 1);
        preferences.edit().putInt(NEXT_KEY_ID, id % (Medium.MAX_VALUE - 1) + 1).commit();
        return id;
    }

    @Override
    public boolean saveIdentity(SignalProtocolAddress address, IdentityKey identityKey) {
        boolean replaced = getIdentity(address) != null && !identityKey.equals(getIdentity(address));
        put(IDENTITY + address.getName(), identityKey.serialize());
        return replaced;
    }

    @Override
    public boolean isTrustedIdentity(SignalProtocolAddress address, IdentityKey identityKey, Direction direction) {
        IdentityKey known = getIdentity(address);
        return known == null || known.equals(identityKey);
    }

    @Override
    public IdentityKey getIdentity(SignalProtocolAddress address) {
        byte[] stored = get(IDENTITY + address.getName());
        try {
            return stored == null ? null : new IdentityKey(stored, 0);
        } catch (InvalidKeyException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public PreKeyRecord loadPreKey(int preKeyId) throws InvalidKeyIdException {
        try {
            return new PreKeyRecord(load(PRE_KEY + preKeyId));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void storePreKey(int preKeyId, PreKeyRecord record) {
        put(PRE_KEY + preKeyId, record.serialize());
    }

    @Override
    public boolean containsPreKey(int preKeyId) {
        return preferences.contains(PRE_KEY + preKeyId);
    }

    @Override
    public void removePreKey(int preKeyId) {
        preferences.edit().remove(PRE_KEY + preKeyId).commit();
    }

    @Override
    public SignedPreKeyRecord loadSignedPreKey(int signedPreKeyId) throws InvalidKeyIdException {
        try {
            return new SignedPreKeyRecord(load(SIGNED_PRE_KEY + signedPreKeyId));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public List<SignedPreKeyRecord> loadSignedPreKeys() {
        List<SignedPreKeyRecord> records = new ArrayList<>();
        for (String key : preferences.getAll().keySet()) {
            if (key.startsWith(SIGNED_PRE_KEY)) {
                try {
                    records.add(new SignedPreKeyRecord(get(key)));
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return records;
    }

    @Override
    public void storeSignedPreKey(int signedPreKeyId, SignedPreKeyRecord record) {
        put(SIGNED_PRE_KEY + signedPreKeyId, record.serialize());
    }

    @Override
    public boolean containsSignedPreKey(int signedPreKeyId) {
        return preferences.contains(SIGNED_PRE_KEY + signedPreKeyId);
    }

    @Override
    public void removeSignedPreKey(int signedPreKeyId) {
        preferences.edit().remove(SIGNED_PRE_KEY + signedPreKeyId).commit();
    }

    @Override
    public SessionRecord loadSession(SignalProtocolAddress address) {
        byte[] stored = get(SESSION + address);
        try {
            return stored == null ? new SessionRecord() : new SessionRecord(stored);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public List<Integer> getSubDeviceSessions(String name) {
        List<Integer> devices = new ArrayList<>();
        for (String key : preferences.getAll().keySet()) {
            if (key.startsWith(SESSION + name + ".") && !key.equals(SESSION + name + ".1")) {
                devices.add(Integer.valueOf(key.substring(key.lastIndexOf('.') + 1)));
            }
        }
        return devices;
    }

    @Override
    public void storeSession(SignalProtocolAddress address, SessionRecord record) {
        put(SESSION + address, record.serialize());
    }

    @Override
    public boolean containsSession(SignalProtocolAddress address) {
        return preferences.contains(SESSION + address);
    }

    @Override
    public void deleteSession(SignalProtocolAddress address) {
        preferences.edit().remove(SESSION + address).commit();
    }

    @Override
    public void deleteAllSessions(String name) {
        SharedPreferences.Editor editor = preferences.edit();
        for (String key : preferences.getAll().keySet()) {
            if (key.startsWith(SESSION + name + ".")) {
                editor.remove(key);
            }
        }
        editor.commit();
    }

    private byte[] load(String key) throws InvalidKeyIdException {
        byte[] stored = get(key);
        if (stored == null) {
            throw new InvalidKeyIdException("No such key: " + key);
        }
        return stored;
    }

    private byte[] get(String key) {
        String stored = preferences.getString(key, null);
        return stored == null ? null : Base64.decode(stored, Base64.NO_WRAP);
    }

    private void put(String key, byte[] value) {
        preferences.edit().putString(key, encode(value)).commit();
    }

    private static String encode(byte[] value) {
        return Base64.encodeToString(value, Base64.NO_WRAP);
    }
}
