package com.rendanor.zeromessenger.ui.passcodesequence;

import com.rendanor.zeromessenger.data.PasscodeSettings;

import d.c.a_2;
import d.c.c_2;

// The passcode that unlocks the app: set or change it, and check an entered code against it
public class AuthenticationPresenter extends a_2<c_2> {
    private final PasscodeSettings passcodeSettings;

    public AuthenticationPresenter(PasscodeSettings passcodeSettings) {
        this.passcodeSettings = passcodeSettings;
    }

    public boolean hasPasscode() {
        return passcodeSettings.hasPasscode();
    }

    /**
     * Used both to verify the current passcode and to stop a burn code equal to the passcode.
     */
    public boolean checkPasscode(String passcode) {
        return passcodeSettings.checkPasscode(passcode);
    }

    // oldPasscode must match unless no passcode is set yet
    public void setPasscode(String oldPasscode, String newPasscode) {
        passcodeSettings.setPasscode(oldPasscode, newPasscode);
    }
}
