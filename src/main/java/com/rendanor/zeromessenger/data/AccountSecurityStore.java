/*
 * Keeps a main passcode and a destructive passcode for the account as salted PBKDF2 hashes in a
 * SharedPreferences file obtained from CacheStore, along with a required flag and a prompt
 * frequency. Each setting is pushed into a BehaviorSubject, so a new subscriber gets the latest
 * value straight away and later changes as they happen. The constructor converts any plain codes
 * first, then loadSettings fills the in-memory fields and the subjects. Setters and checks compare
 * against the in-memory hash strings, and reset and disable rewrite the file, then reload so the
 * subjects reflect the result.
 */
package com.rendanor.zeromessenger.data;

import android.content.SharedPreferences;
import android.util.Base64;

import com.rendanor.zeromessenger.data.model.PasscodeFrequency;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.Observable;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public class AccountSecurityStore implements PasscodeSettings {
    /**
     * Each subject replays its last value, so observers registered after loadSettings still get
     * the current state.
     */
    private BehaviorSubject<Boolean> passcodeSubject = BehaviorSubject.create();
    private BehaviorSubject<Boolean> destructiveSubject = BehaviorSubject.create();
    private BehaviorSubject<Boolean> requiredSubject = BehaviorSubject.create();
    private BehaviorSubject<PasscodeFrequency> frequencySubject = BehaviorSubject.create();
    private SharedPreferences preferences;
    /**
     * Holds the kept "salt:hash" string, or "" when no code is set; loadSettings assigns both code
     * fields before any other method can run.
     */
    private String passcode;
    private String destructivePasscode;

    public AccountSecurityStore(CacheStore cacheStore) {
        this.preferences = cacheStore.getPreferences("AccountSecuritySettings");
        // These run before loadSettings so the fields never hold a plain code, which the check
        // methods could not parse for a salt.
        hashPlainCode("AccountSecuritySettings.Passcode");
        hashPlainCode("AccountSecuritySettings.DestructivePasscode");
        this.loadSettings();
    }

    // A code that an earlier version kept in plain is hashed where it lies
    private void hashPlainCode(String key) {
        String code = this.preferences.getString(key, "");
        // Only a value with no colon counts as plain; an empty value means no code and is left
        // alone.
        if (!code.isEmpty() && code.indexOf(':') < 0) {
            this.preferences.edit().putString(key, hash(code, null)).apply();
        }
    }

    @Override
    public Observable<Boolean> observeDestructivePasscodeSet() {
        return this.destructiveSubject;
    }

    @Override
    public Observable<Boolean> observePasscodeSet() {
        return this.passcodeSubject;
    }

    @Override
    public Observable<PasscodeFrequency> observePasscodeFrequency() {
        return this.frequencySubject;
    }

    @Override
    public Observable<Boolean> observePasscodeRequired() {
        return this.requiredSubject;
    }

    @Override
    public boolean hasPasscode() {
        return !this.passcode.isEmpty();
    }

    @Override
    public void setPasscode(String oldPasscode, String newPasscode) {
        // A first code needs no old one; after that a wrong old code makes the call do nothing,
        // with no error and no emission.
        if (this.passcode.isEmpty() || this.checkPasscode(oldPasscode)) {
            this.passcode = hash(newPasscode, null);
            this.preferences.edit().putString("AccountSecuritySettings.Passcode", this.passcode).apply();
            // A new hash is never empty, so this always emits true.
            this.passcodeSubject.onNext(!this.passcode.isEmpty());
        }
    }

    @Override
    public boolean checkPasscode(String passcode) {
        // The empty test comes first because hash would look for a colon that an empty value
        // lacks.
        return !this.passcode.isEmpty() && hash(passcode, this.passcode).equals(this.passcode);
    }

    @Override
    public boolean hasDestructivePasscode() {
        return !this.destructivePasscode.isEmpty();
    }

    @Override
    public void reset() {
        // Clears every key in this file, so the reload emits no codes, required true and the first
        // frequency.
        this.preferences.edit().clear().apply();
        this.loadSettings();
    }

    @Override
    public boolean checkDestructivePasscode(String passcode) {
        return !this.destructivePasscode.isEmpty() && hash(passcode, this.destructivePasscode).equals(this.destructivePasscode);
    }

    @Override
    public void setDestructivePasscode(String oldPasscode, String newPasscode) {
        if (this.destructivePasscode.isEmpty() || this.checkDestructivePasscode(oldPasscode)) {
            this.destructivePasscode = hash(newPasscode, null);
            this.preferences.edit().putString("AccountSecuritySettings.DestructivePasscode", this.destructivePasscode).apply();
            this.destructiveSubject.onNext(!this.destructivePasscode.isEmpty());
        }
    }

    @Override
    public void setPasscodeRequired(boolean isRequired) {
        this.preferences.edit().putBoolean("AccountSecuritySettings.PasscodeRequired", isRequired).apply();
        this.requiredSubject.onNext(isRequired);
    }

    @Override
    public void disable() {
        // Only the two codes are removed; the required flag and frequency stay as they were.
        this.preferences.edit().remove("AccountSecuritySettings.Passcode").remove("AccountSecuritySettings.DestructivePasscode").apply();
        this.loadSettings();
    }

    // A code is kept as "salt:PBKDF2 hash"; the salt is new for each code set, or read from the kept code to check one
    private static String hash(String code, String stored) {
        byte[] salt = new byte[16];
        if (stored == null) {
            new SecureRandom().nextBytes(salt);
        } else {
            // Reusing the kept salt makes the same code produce the same string, so equals can
            // compare whole values.
            salt = Base64.decode(stored.substring(0, stored.indexOf(':')), Base64.NO_WRAP);
        }
        try {
            byte[] key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                    .generateSecret(new PBEKeySpec(code.toCharArray(), salt, 10000, 256)).getEncoded();
            // A 16-byte salt encodes to 24 characters and the 32-byte key to 44, giving a
            // 69-character "salt:key" value.
            return Base64.encodeToString(salt, Base64.NO_WRAP) + ":" + Base64.encodeToString(key, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            // A missing PBKDF2 provider becomes an unchecked error rather than a false result.
            throw new IllegalStateException(e);
        }
    }

    private void loadSettings() {
        this.passcode = this.preferences.getString("AccountSecuritySettings.Passcode", "");
        this.passcodeSubject.onNext(!this.passcode.isEmpty());
        this.destructivePasscode = this.preferences.getString("AccountSecuritySettings.DestructivePasscode", "");
        this.destructiveSubject.onNext(!this.destructivePasscode.isEmpty());
        this.requiredSubject.onNext(this.preferences.getBoolean("AccountSecuritySettings.PasscodeRequired", true));
        int frequency = this.preferences.getInt("AccountSecuritySettings.PasscodeFrequency", 0);
        // The stored int is used as a PasscodeFrequency ordinal; with no key it falls back to 0,
        // the first constant.
        this.frequencySubject.onNext(PasscodeFrequency.values()[frequency]);
    }
}
