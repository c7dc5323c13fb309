/*
 * Declares the passcode contract that AccountSecurityStore implements: observable flags for a
 * normal or destructive passcode being set, the required and frequency settings, setters that take
 * the old passcode, checks, and disable.
 */
package com.rendanor.zeromessenger.data;

import com.rendanor.zeromessenger.data.model.PasscodeFrequency;

import io.reactivex.Observable;

public interface PasscodeSettings extends Resettable {
    Observable<Boolean> observeDestructivePasscodeSet();
    Observable<Boolean> observePasscodeSet();
    Observable<PasscodeFrequency> observePasscodeFrequency();
    Observable<Boolean> observePasscodeRequired();

    boolean hasPasscode();
    void setPasscode(String oldPasscode, String newPasscode);
    boolean checkPasscode(String passcode);

    boolean hasDestructivePasscode();
    void setDestructivePasscode(String oldPasscode, String newPasscode);
    boolean checkDestructivePasscode(String passcode);

    void setPasscodeRequired(boolean isRequired);

    void disable();
}
