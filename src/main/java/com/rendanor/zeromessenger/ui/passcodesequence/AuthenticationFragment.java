/*
 * Runs a three-step code-change flow as a template. The step number picks a title, and each step
 * swaps a fresh child entry fragment into R.id.content_frame. onPasscodeEntered either advances
 * the step or rejects the code. The protected hooks (hasCode, isCurrentCode, isOtherCode,
 * saveCode, the titles and the messages) tie the flow to the app passcode here, and
 * DestructionFragment overrides them for the burn code. step, currentCode and newCode survive
 * recreation through onSaveInstanceState and onCreate.
 */
package com.rendanor.zeromessenger.ui.passcodesequence;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.ui.BaseFragment;
import com.rendanor.zeromessenger.ui.BasePasscodeEntryFragment;

import app.di.InjectorHolder;
import app.fragmentfactory.FragmentFactory;
import d.c.d_2;

/**
 * Sets the passcode that opens the app: the current passcode first (when there is one), then the
 * new one twice. The new passcode may not be the burn code. When it is set, the screen closes with
 * RESULT_OK and a message ("extra_message") for the host to show.
 */
public class AuthenticationFragment extends BaseFragment implements BasePasscodeEntryFragment.Callback, g.a.a.b.b_2 {

    /**
     * These values index getTitles(), so the array order must match: 0 current, 1 new, 2 confirm.
     */
    private static final int STEP_CURRENT = 0;
    private static final int STEP_NEW = 1;
    private static final int STEP_CONFIRM = 2;

    AuthenticationPresenter authenticationPresenter;
    DestructionPresenter destructionPresenter;

    private int step;
    /**
     * Stays null when no code existed, so saveCode then receives null as the old code.
     */
    private String currentCode;
    private String newCode;
    private String weavedId;
    private Bundle weavedState;
    private boolean stateSaved;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_passcode_sequence;
    }

    /**
     * Must run before any hook touches a presenter; onFirstViewReady calls it first.
     */
    protected void inject() {
        InjectorHolder.getInjector().injectAuthenticationFragment(this);
    }

    protected boolean hasCode() {
        return authenticationPresenter.hasPasscode();
    }

    protected boolean isCurrentCode(String code) {
        return authenticationPresenter.checkPasscode(code);
    }

    /** The code is taken by the other kind (here: the burn code). */
    protected boolean isOtherCode(String code) {
        return destructionPresenter.checkDestructivePasscode(code);
    }

    protected void saveCode(String oldCode, String code) {
        authenticationPresenter.setPasscode(oldCode, code);
    }

    protected int[] getTitles() {
        return new int[]{R.string.passcode_enter_current, R.string.passcode_enter_new, R.string.passcode_confirm_new};
    }

    protected int getDetails() {
        return R.string.passcode_details;
    }

    protected int getOtherCodeError() {
        return R.string.passcode_same_as_burn_code;
    }

    protected int getDoneMessage() {
        return R.string.passcode_set;
    }

    @Override
    protected void onFirstViewReady() {
        inject();
        // If a child entry fragment was restored, the flow is resumed, so no step is pushed and
        // the restored step value stands.
        if (getChildFragmentManager().findFragmentById(R.id.content_frame) == null) {
            // Example: no passcode yet means hasCode() is false, so the flow starts at STEP_NEW
            // and skips the current-code check.
            showStep(hasCode() ? STEP_CURRENT : STEP_NEW, null);
        }
    }

    // the pad of the step, with the error to show on it (or null)
    private void showStep(int step, String error) {
        this.step = step;
        getChildFragmentManager().beginTransaction()
                .replace(R.id.content_frame, FragmentFactory.newPasscodeSequenceEntryFragment(getTitles()[step], getDetails(), error))
                .commit();
    }

    @Override
    public String onPasscodeEntered(String code) {
        // A non-null String is returned only when the same pad stays; every path that moves on or
        // closes the screen returns null.
        switch (step) {
            case STEP_CURRENT:
                if (!isCurrentCode(code)) {
                    return getString(R.string.passcode_wrong);
                }
                currentCode = code;
                showStep(STEP_NEW, null);
                return null;
            case STEP_NEW:
                if (isOtherCode(code)) {
                    return getString(getOtherCodeError());
                }
                newCode = code;
                showStep(STEP_CONFIRM, null);
                return null;
            default:
                // A mismatch goes back to STEP_NEW with the mismatch error, not to STEP_CURRENT,
                // and currentCode is kept for the eventual saveCode.
                if (!code.equals(newCode)) {
                    showStep(STEP_NEW, getString(R.string.passcode_mismatch));
                    return null;
                }
                // The code is saved only after both entries match. Example: new 1234 then confirm
                // 1234 saves; confirm 1243 returns to STEP_NEW.
                saveCode(currentCode, newCode);
                Activity activity = getActivity();
                activity.setResult(Activity.RESULT_OK, new Intent().putExtra("extra_message", getString(getDoneMessage())));
                activity.finish();
                return null;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        setWeavedState(bundle);
        if (bundle != null) {
            // Progress is restored before super.onCreate; STEP_CURRENT applies only when the key
            // is missing.
            step = bundle.getInt("sequence_step", STEP_CURRENT);
            currentCode = bundle.getString("sequence_current_code");
            newCode = bundle.getString("sequence_new_code");
        }
        setWeavedId(d_2.a().a(this, getActivity()));
        super.onCreate(bundle);
    }

    @Override
    public void onDestroyView() {
        // These key strings must stay identical to those in AuthenticationFragment_MembersInjector
        // and onSaveInstanceState, since every call passes the presenter under its key.
        d_2.a().b(this, "mAuthenticationPresenter", authenticationPresenter);
        d_2.a().b(this, "mDestructionPresenter", destructionPresenter);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        d_2.a().a(this, "mAuthenticationPresenter", authenticationPresenter);
        d_2.a().a(this, "mDestructionPresenter", destructionPresenter);
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        markStateSaved();
        // The step and both entered codes go into the bundle so that onCreate can resume
        // mid-sequence.
        bundle.putInt("sequence_step", step);
        bundle.putString("sequence_current_code", currentCode);
        bundle.putString("sequence_new_code", newCode);
        d_2.a().a(bundle, getWeavedId());
        d_2.a().a(bundle, "mAuthenticationPresenter", authenticationPresenter);
        d_2.a().a(bundle, "mDestructionPresenter", destructionPresenter);
        super.onSaveInstanceState(bundle);
    }

    public void markStateSaved() {
        stateSaved = true;
    }

    /**
     * Reports stateSaved, which turns true at the first onSaveInstanceState and is never reset in
     * this class.
     */
    @Override
    public boolean a() {
        return stateSaved;
    }

    @Override
    public String getWeavedId() {
        return weavedId;
    }

    public void setWeavedId(String weavedId) {
        this.weavedId = weavedId;
    }

    @Override
    public Bundle getWeavedState() {
        return weavedState;
    }

    public void setWeavedState(Bundle weavedState) {
        this.weavedState = weavedState;
    }
}
