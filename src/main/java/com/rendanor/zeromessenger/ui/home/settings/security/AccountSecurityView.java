/*
 * Contract that AccountSecurityPresenter drives: one setter per observed passcode setting, each
 * called on the main thread with the latest value.
 */
package com.rendanor.zeromessenger.ui.home.settings.security;

import com.rendanor.zeromessenger.data.model.PasscodeFrequency;

import d.c.c_2;

public interface AccountSecurityView extends c_2 {

    void showPasscodeEnabled(boolean enabled);

    void showPasscodeFrequency(PasscodeFrequency frequency);

    void showPasscodeWhenSwitchingApps(boolean enabled);

    void showBurnCodeEnabled(boolean enabled);
}
