/*
 * Keeps the account's normal and destructive passcodes, the passcode-required flag and the
 * passcode frequency in one SharedPreferences file obtained from the CacheStore. Each value is
 * republished through a BehaviorSubject, so a subscriber gets the latest value as soon as it
 * subscribes. Passcodes are held in memory as plain strings, and an empty string means that none
 * is set. loadSettings is the one path that reads every value from preferences into the fields and
 * subjects; the constructor, reset and disable all end by calling it.
 */
package com.rendanor.zeromessenger.data;

import android.content.SharedPreferences;

import com.rendanor.zeromessenger.data.model.PasscodeFrequency;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.Observable;

public class AccountSecurityStore implements PasscodeSettings {
    private BehaviorSubject<Boolean> passcodeSubject = BehaviorSubject.create();
    private BehaviorSubject<Boolean> destructiveSubject = BehaviorSubject.create();
    private BehaviorSubject<Boolean> requiredSubject = BehaviorSubject.create();
    private BehaviorSubject<PasscodeFrequency> frequencySubject = BehaviorSubject.create();
    private SharedPreferences preferences;
    private String passcode;
    private String destructivePasscode;

    public AccountSecurityStore(CacheStore cacheStore) {
        this.preferences = cacheStore.getPreferences("AccountSecuritySettings");
        this.loadSettings();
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
        // A new passcode is accepted only when none is set or oldPasscode matches the current one;
        // otherwise the call does nothing and reports no failure. An empty newPasscode removes the
        // passcode in effect, since hasPasscode then returns false and the subject emits false.
        if (this.passcode.isEmpty() || this.checkPasscode(oldPasscode)) {
            this.passcode = newPasscode;
            this.preferences.edit().putString("AccountSecuritySettings.Passcode", this.passcode).apply();
            this.passcodeSubject.onNext(!this.passcode.isEmpty());
        }
    }

    @Override
    public boolean checkPasscode(String passcode) {
        // The argument must be non-null. When no passcode is set, only an empty string matches.
        return passcode.equals(this.passcode);
    }

    @Override
    public boolean hasDestructivePasscode() {
        return !this.destructivePasscode.isEmpty();
    }

    @Override
    public void reset() {
        // Clearing the whole file and then reloading makes every subject emit its default: no
        // passcodes, required true and the first PasscodeFrequency.
        this.preferences.edit().clear().apply();
        this.loadSettings();
    }

    @Override
    public boolean checkDestructivePasscode(String passcode) {
        return passcode.equals(this.destructivePasscode);
    }

    @Override
    public void setDestructivePasscode(String oldPasscode, String newPasscode) {
        if (this.destructivePasscode.isEmpty() || this.checkDestructivePasscode(oldPasscode)) {
            this.destructivePasscode = newPasscode;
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
        // Unlike reset, this removes only the two passcode keys, so the required flag and the
        // frequency keep their stored values.
        this.preferences.edit().remove("AccountSecuritySettings.Passcode").remove("AccountSecuritySettings.DestructivePasscode").apply();
        this.loadSettings();
    }

    private void loadSettings() {
        this.passcode = this.preferences.getString("AccountSecuritySettings.Passcode", "");
        this.passcodeSubject.onNext(!this.passcode.isEmpty());
        this.destructivePasscode = this.preferences.getString("AccountSecuritySettings.DestructivePasscode", "");
        this.destructiveSubject.onNext(!this.destructivePasscode.isEmpty());
        this.requiredSubject.onNext(this.preferences.getBoolean("AccountSecuritySettings.PasscodeRequired", true));
        // Frequency is stored as an enum ordinal with 0 as the default, so a missing key yields
        // the first constant; the stored int must be a valid index into values().
        int frequency = this.preferences.getInt("AccountSecuritySettings.PasscodeFrequency", 0);
        this.frequencySubject.onNext(PasscodeFrequency.values()[frequency]);
    }
}
