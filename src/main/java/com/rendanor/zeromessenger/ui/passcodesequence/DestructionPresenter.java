package com.rendanor.zeromessenger.ui.passcodesequence;

import com.rendanor.zeromessenger.data.PasscodeSettings;

import d.c.a_2;
import d.c.c_2;

// The burn code, which wipes the app when entered at login: set or change it, and check an entered code against it
public class DestructionPresenter extends a_2<c_2> {
    private final PasscodeSettings passcodeSettings;

    public DestructionPresenter(PasscodeSettings passcodeSettings) {
        this.passcodeSettings = passcodeSettings;
    }

    public boolean hasDestructivePasscode() {
        return passcodeSettings.hasDestructivePasscode();
    }

    /**
     * Used to verify the current burn code, and by AuthenticationFragment to keep a new passcode
     * from matching it.
     */
    public boolean checkDestructivePasscode(String passcode) {
        return passcodeSettings.checkDestructivePasscode(passcode);
    }

    // oldPasscode must match unless no burn code is set yet
    public void setDestructivePasscode(String oldPasscode, String newPasscode) {
        passcodeSettings.setDestructivePasscode(oldPasscode, newPasscode);
    }
}
