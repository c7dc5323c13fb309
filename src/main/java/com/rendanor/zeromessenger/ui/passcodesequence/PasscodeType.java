package com.rendanor.zeromessenger.ui.passcodesequence;

/** Which code a passcode sequence sets: the passcode that opens the app, or the burn code that wipes it. */
public enum PasscodeType {
    /**
     * Anything but DESTRUCTION, null included, opens the passcode setup in
     * PasscodeSequenceActivity.
     */
    AUTHENTICATION,
    DESTRUCTION
}
