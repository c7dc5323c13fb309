package com.rendanor.zeromessenger.ui.passcodesequence;

import com.rendanor.zeromessenger.R;

import app.di.InjectorHolder;

/**
 * Sets the burn code (entered at the lock screen it erases the app): the current burn code first
 * (when there is one), then the new one twice. The burn code may not be the passcode.
 */
public class DestructionFragment extends AuthenticationFragment {

    @Override
    protected void inject() {
        InjectorHolder.getInjector().injectPasscodeViewModel(this);
    }

    /**
     * Every hook swaps roles with the parent: the burn code is checked and saved, and the passcode
     * is the one to avoid.
     */
    @Override
    protected boolean hasCode() {
        return destructionPresenter.hasDestructivePasscode();
    }

    @Override
    protected boolean isCurrentCode(String code) {
        return destructionPresenter.checkDestructivePasscode(code);
    }

    @Override
    protected boolean isOtherCode(String code) {
        return authenticationPresenter.checkPasscode(code);
    }

    /**
     * oldCode is null when no burn code was set, which the presenter accepts.
     */
    @Override
    protected void saveCode(String oldCode, String code) {
        destructionPresenter.setDestructivePasscode(oldCode, code);
    }

    @Override
    protected int[] getTitles() {
        return new int[]{R.string.burn_code_enter_current, R.string.burn_code_enter_new, R.string.burn_code_confirm_new};
    }

    @Override
    protected int getDetails() {
        return R.string.burn_code_details;
    }

    @Override
    protected int getOtherCodeError() {
        return R.string.burn_code_same_as_passcode;
    }

    @Override
    protected int getDoneMessage() {
        return R.string.burn_code_set;
    }
}
