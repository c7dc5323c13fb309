package com.rendanor.zeromessenger.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.rendanor.cryptoandroidservice.CryptoService;
import com.rendanor.cryptoandroidservice.CryptoSession;

import io.reactivex.Observable;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Holds the crypto service and its session; their keys and sessions are kept in this app's preferences.
 */
public class ChatStore {
    private final SharedPreferences preferences;
    private final CryptoService cryptoService;
    private final CryptoSession session;

    /**
     * The "ChatStore" preferences file backs both the CryptoService and clear(), so clearing it
     * also resets what the service keeps there.
     */
    public ChatStore(Context context) {
        this.preferences = context.getSharedPreferences("ChatStore", Context.MODE_PRIVATE);
        this.cryptoService = new CryptoService(preferences);
        this.session = new CryptoSession(cryptoService);
    }

    /**
     * All three getters emit the one instance made in the constructor and then complete; none of
     * them reports later changes.
     */
    public Observable<CryptoService> getCryptoService() {
        return Observable.just(cryptoService);
    }

    public Observable<CryptoService> observeCryptoService() {
        return getCryptoService();
    }

    public Observable<CryptoService> getKey() {
        return getCryptoService();
    }

    public Observable<CryptoSession> observeSession() {
        return Observable.just(session);
    }

    /**
     * AES-CBC with the given key (the push key); the random IV leads the result.
     */
    public byte[] encrypt(byte[] key, byte[] data) throws GeneralSecurityException {
        // 16 bytes is the AES block size, which is the IV length CBC needs.
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        // PKCS5 padding rounds the input up to the next multiple of 16 and always adds at least
        // one byte. For example, 20 bytes of data encrypt to 32, giving a 48-byte result with the
        // IV.
        Cipher aes = Cipher.getInstance("AES/CBC/PKCS5PADDING");
        // The key must be 16, 24 or 32 bytes long, or init throws InvalidKeyException.
        aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        byte[] encrypted = aes.doFinal(data);
        byte[] result = new byte[iv.length + encrypted.length];
        System.arraycopy(iv, 0, result, 0, iv.length);
        System.arraycopy(encrypted, 0, result, iv.length, encrypted.length);
        return result;
    }

    /**
     * Wipes the pre-keys, sessions and known peers; the identity key (and its registration id) stays, as the kept
     * account signs its login with it.
     */
    public Observable<Boolean> clear() {
        // The editor always applies clear() before the puts, whatever the call order, so the two
        // values read here survive. A missing identity key stays missing, because putString with
        // null removes the key, and a missing registration id is stored as 0. Nothing runs until
        // the observable is subscribed, and it emits commit's result.
        return Observable.fromCallable(() -> preferences.edit().clear()
                .putString("identityKeyPair", preferences.getString("identityKeyPair", null))
                .putInt("registrationId", preferences.getInt("registrationId", 0)).commit());
    }
}
