/*
 * Entry activity for the login flow, driven by StartupPresenter through the StartupView callbacks.
 * The container is hidden in onCreate and made visible in showHousekeeping or showLogin. A
 * passcode entry is checked against the presenter. A match clears the passcode and runs
 * housekeeping; otherwise a fragment may be shown and retry text is returned. A RootBeer root
 * check on resume and after the passcode activity returns leads to showLocked, and startLogin
 * relaunches with this intent's action and data before finishing.
 */
package com.rendanor.zeromessenger.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.startup.StartupPresenter;
import com.rendanor.zeromessenger.startup.StartupView;
import com.rendanor.zeromessenger.ui.BaseFragment;
import com.rendanor.zeromessenger.ui.BasePasscodeEntryFragment;
import com.rendanor.zeromessenger.ui.FragmentActivity;
import com.scottyab.rootbeer.RootBeer;

import app.fragmentfactory.a_2;
import d.c.d_2;

import app.di.InjectorHolder;

public class LoginActivity extends FragmentActivity implements StartupView, BasePasscodeEntryFragment.PasscodeListener, LoginNavigator {

    /**
     * Package-private so that LoginActivity_MembersInjector can assign it.
     */
    StartupPresenter loginPresenter;

    @Override
    protected BaseFragment getInitialFragment() {
        return a_2.i();
    }

    @Override
    public void showHousekeeping() {
        getContainerView().setVisibility(View.VISIBLE);
        showFragment(a_2.f(), false);
    }

    @Override
    public void onHousekeepingSkipped() {
        startLogin(false);
    }

    @Override
    public boolean isLocked() {
        // Each call runs a fresh RootBeer check, so onResume and onActivityResult re-check root
        // every time.
        return new RootBeer(this).isRooted();
    }

    @Override
    public void showLocked() {
        d.b_2.i(this);
    }

    @Override
    public void showPasscodePrompt() {
         // onActivityResult matches request code 321 to recognise this result.
         startActivityForResult(d.b_2.f(this), 321);
    }

    @Override
    public void showLogin() {
        getContainerView().setVisibility(View.VISIBLE);
    }

    @Override
    public String onPasscodeEntered(String code) {
        // Stays null on success; any failed entry returns the retry text with the attempt count.
        String message = null;

        // On a match, the passcode is cleared first, then the housekeeping screen is shown, then
        // resetHousekeeping runs.
        if(loginPresenter.verifyPasscode(code)) {
            loginPresenter.clearPasscode();
            showHousekeeping();
            loginPresenter.resetHousekeeping();
        } else {
            // validateNewPasscode is tried first, and only if it fails is the lockout count passed
            // to selectFrequency, so at most one fragment is shown. The retry message is built in
            // either case.
            if(loginPresenter.validateNewPasscode(code)) {
                showFragment(a_2.e(), false);
            } else if(loginPresenter.selectFrequency(loginPresenter.getLockoutCount())) {
                showFragment(a_2.l(), false);
            }
            message = getString(R.string.try_again_attempts_left, loginPresenter.getAttemptCount());
        }

        return message;
    }

    @Override
    public void startLogin(boolean clearIntent) {
        Intent intent = d.b_2.b(this, null);

        if(clearIntent) {
            // Set when clearIntent is true, as the reset screens pass, so the new activity starts
            // in a fresh task that replaces the existing one.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }

        // Copies the incoming action and data onto the relaunch intent and sets extra_login to
        // true.
        intent.setAction(getIntent().getAction());
        intent.setData(getIntent().getData());
        intent.putExtra("extra_login", true);

        startActivity(intent);
        finish();

        // Called right after finish() so the switch happens with no transition animation.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result for request 321 resumes startup. Any other result or request code
        // re-checks root and then either locks or shows the passcode prompt again.
        if(requestCode == 321 && resultCode == Activity.RESULT_OK) {
            loginPresenter.checkStartupState();
        } else if(isLocked()) {
            showLocked();
        } else {
            showPasscodePrompt();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setWeavedState(savedInstanceState);
        setWeavedId(d_2.a().a(this));
        super.onCreate(savedInstanceState);

        // Hidden until showHousekeeping or showLogin makes it visible; injection follows after
        // super.onCreate.
        getContainerView().setVisibility(View.INVISIBLE);
        InjectorHolder.getInjector().injectLoginActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Root is re-checked on every resume, not only at start.
        if(isLocked()) {
            showLocked();
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_frame;
    }

    @Override
    protected boolean isLoginScreen() {
        return true;
    }


    @Override
    protected void onDestroy() {
        // The inherited windowOverlayPresenter is handed over under its own key, next to
        // loginPresenter.
        d_2.a().a(this, "mLoginPresenter", loginPresenter);
        d_2.a().a(this, "mWindowOverlayPresenter", windowOverlayPresenter);
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        markStateSaved();
        d_2.a().a(outState, getWeavedId());
        d_2.a().a(outState, "mLoginPresenter", loginPresenter);
        d_2.a().a(outState, "mWindowOverlayPresenter", windowOverlayPresenter);
        super.onSaveInstanceState(outState);
    }
}
