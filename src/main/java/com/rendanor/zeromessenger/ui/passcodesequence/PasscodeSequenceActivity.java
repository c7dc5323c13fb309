/*
 * Activity host that picks the sequence fragment from passcodeType, which is read from the
 * launching intent's extras under "<Extra-mPasscodeType>" before super.onCreate runs.
 */
package com.rendanor.zeromessenger.ui.passcodesequence;

import android.os.Bundle;

import com.rendanor.zeromessenger.ui.BaseFragment;
import com.rendanor.zeromessenger.ui.FragmentActivity;

import app.fragmentfactory.FragmentFactory;
import d.c.d_2;
import g.a.a.a.a_2;

/** Hosts a passcode sequence: setting the passcode (AUTHENTICATION) or the burn code (DESTRUCTION). */
public class PasscodeSequenceActivity extends FragmentActivity {

    PasscodeType passcodeType;

    @Override
    protected BaseFragment createFragment() {
        // Only DESTRUCTION chooses the confirm fragment; AUTHENTICATION or a null type both get
        // the setup fragment.
        return passcodeType == PasscodeType.DESTRUCTION
                ? FragmentFactory.newPasscodeSequenceConfirmFragment()
                : FragmentFactory.newPasscodeSequenceSetupFragment();
    }

    @Override
    protected boolean isBackEnabled() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setWeavedState(savedInstanceState);
        setWeavedId(d_2.a().a(this));
        // Without extras passcodeType stays null; with extras, its current value is handed in as
        // the second argument.
        if (getIntent().getExtras() != null) {
            passcodeType = a_2.a(getIntent().getExtras()).a("<Extra-mPasscodeType>", passcodeType);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // windowOverlayPresenter is inherited from the base class and is passed under
        // "mWindowOverlayPresenter", as in onSaveInstanceState.
        d_2.a().a(this, "mWindowOverlayPresenter", windowOverlayPresenter);
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        markStateSaved();
        d_2.a().a(outState, getWeavedId());
        d_2.a().a(outState, "mWindowOverlayPresenter", windowOverlayPresenter);
        super.onSaveInstanceState(outState);
    }
}
