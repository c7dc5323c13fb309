/*
 * Keeps the account security screen in step with PasscodeSettings. Four streams (passcode set,
 * passcode frequency, passcode required when switching apps, burn code set) are observed on the
 * Android main thread and forwarded to the view. setPasscodeRequired writes one of those settings
 * back. All four subscriptions live in one CompositeDisposable, which a(view) clears and refills
 * and b() clears before calling super.b().
 */
package com.rendanor.zeromessenger.ui.home.settings.security;

import com.rendanor.zeromessenger.data.PasscodeSettings;

import d.c.a_2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

public class AccountSecurityPresenter extends a_2<AccountSecurityView> {
    private final PasscodeSettings passcodeSettings;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public AccountSecurityPresenter(PasscodeSettings passcodeSettings) {
        this.passcodeSettings = passcodeSettings;
    }

    @Override
    public void a(AccountSecurityView view) {
        super.a(view);
        // Clearing first means a repeated a(view) replaces the four old subscriptions instead of
        // doubling every update.
        disposables.clear();
        disposables.add(passcodeSettings.observePasscodeSet()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(set -> {
                    // An emission is forwarded only when c() returns non-null; otherwise it is
                    // dropped, not queued.
                    if (c() != null) {
                        c().showPasscodeEnabled(set);
                    }
                }, e -> p.a.a_2.a(e, "Failed to observe the passcode")));
        disposables.add(passcodeSettings.observePasscodeFrequency()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(frequency -> {
                    if (c() != null) {
                        c().showPasscodeFrequency(frequency);
                    }
                }, e -> p.a.a_2.a(e, "Failed to observe the passcode frequency")));
        disposables.add(passcodeSettings.observePasscodeRequired()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(required -> {
                    if (c() != null) {
                        c().showPasscodeWhenSwitchingApps(required);
                    }
                }, e -> p.a.a_2.a(e, "Failed to observe whether the passcode is required")));
        disposables.add(passcodeSettings.observeDestructivePasscodeSet()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(set -> {
                    if (c() != null) {
                        c().showBurnCodeEnabled(set);
                    }
                }, e -> p.a.a_2.a(e, "Failed to observe the burn code")));
    }

    public void setPasscodeRequired(boolean required) {
        passcodeSettings.setPasscodeRequired(required);
    }

    @Override
    public void b() {
        // clear() rather than dispose() leaves the CompositeDisposable usable, so a later a(view)
        // can add to it again.
        disposables.clear();
        super.b();
    }
}
