/*
 * Chooses the first startup screen when a view attaches. A locked view is shown locked and a first
 * launch gets the passcode prompt. Otherwise checkStartupState takes one value from each of five
 * settings streams and picks skip, housekeeping or login. Passcode checks and failure counters are
 * passed straight to the stores, and b() disposes the pending startup check.
 */
package com.rendanor.zeromessenger.startup;

import android.os.SystemClock;

import com.rendanor.zeromessenger.data.UserStore;
import com.rendanor.zeromessenger.data.PasscodeSettings;
import com.rendanor.zeromessenger.interactor.ConnectionStateProvider;
import com.rendanor.zeromessenger.interactor.ConnectionStateProvider.ConnectionState;
import com.rendanor.zeromessenger.interactor.NetworkStateMonitor;

import d.c.a_2;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class StartupPresenter extends a_2<StartupView> {
  /**
   * SKIP_HOUSEKEEPING and SHOW_HOUSEKEEPING call resetHousekeeping before notifying the view;
   * SHOW_LOGIN leaves the settings unchanged.
   */
  public enum StartupAction {
    SKIP_HOUSEKEEPING, SHOW_HOUSEKEEPING, SHOW_LOGIN
  }

  private final UserStore settings;
  private final PasscodeSettings passcodeStore;
  private final ConnectionStateProvider connectionInteractor;
  private final NetworkStateMonitor syncInteractor;

  /**
   * Holds the checkStartupState subscription so b() can dispose it.
   */
  private Disposable subscription;

  public StartupPresenter(UserStore settings,
                          PasscodeSettings passcodeStore,
                          ConnectionStateProvider connectionInteractor,
                          NetworkStateMonitor syncInteractor) {
    this.settings = settings;
    this.passcodeStore = passcodeStore;
    this.connectionInteractor = connectionInteractor;
    this.syncInteractor = syncInteractor;
  }

  @Override
  public void b() {
    if (subscription != null) {
      subscription.dispose();
      subscription = null;
    }

    super.b();
  }

  /**
   * Disables the user store and locks the session, in that order, before the view hears about
   * housekeeping.
   */
  public void resetHousekeeping() {
    settings.setEnabled(false);
    settings.lockSession();
  }

  public void checkStartupState() {
    // Each source is limited to one value, so zip emits exactly once, after all five have emitted.
    // If any source completes without a value, nothing is emitted and the view gets no call.
    subscription = Observable.zip(passcodeStore.observePasscodeSet().take(1L),
                                       settings.observeEnabled().take(1L),
                                       passcodeStore.observePasscodeRequired().take(1L),
                                       passcodeStore.observePasscodeFrequency().take(1L),
                                       settings.observeSessionStart().take(1L),
                                       (passcodeSet, enabled, passcodeRequired, passcodeFrequency, sessionStart) -> {
                                         // A missing passcode wins over every other setting, and
                                         // enabled forces login whatever the passcode timing.
                                         if (!passcodeSet) {
                                           return StartupAction.SKIP_HOUSEKEEPING;
                                         } else if (enabled) {
                                           return StartupAction.SHOW_LOGIN;
                                         }

                                         // Housekeeping is shown while the session is younger than the passcode frequency
                                         if (!passcodeRequired) {
                                           return StartupAction.SHOW_HOUSEKEEPING;
                                         } else if (passcodeFrequency.isLongerThan(TimeUnit.MILLISECONDS.toSeconds(SystemClock.elapsedRealtime() - sessionStart))) {
                                           return StartupAction.SHOW_HOUSEKEEPING;
                                         } else {
                                           return StartupAction.SHOW_LOGIN;
                                         }
                                       }).take(1L).subscribe(action -> {
                                            if (c() != null) {
                                              switch (action) {
                                                case SKIP_HOUSEKEEPING:
                                                  // doOnTerminate runs on completion or error and
                                                  // onErrorComplete swallows the error, so monitoring
                                                  // starts once the state leaves CONNECTING, even if
                                                  // the stream fails.
                                                  connectionInteractor.getConnectionState()
                                                                      .filter(state -> state != ConnectionState.CONNECTING).take(1L)
                                                                      .doOnTerminate(syncInteractor::startMonitoring).ignoreElements().onErrorComplete()
                                                                      .subscribe();
                                                  // The reset happens before the view callback, so the
                                                  // view sees the locked, disabled settings.
                                                  resetHousekeeping();
                                                  c().onHousekeepingSkipped();
                                                  break;
                                                case SHOW_HOUSEKEEPING:
                                                  resetHousekeeping();
                                                  c().showHousekeeping();
                                                  break;
                                                case SHOW_LOGIN:
                                                  c().showLogin();
                                                  break;
                                              }
                                            }
                                          });
  }

  public int getAttemptCount() {
    return settings.remainingPasscodeAttempts();
  }

  /**
   * Each call increments the stored failure count and returns the store's result, so it must be
   * called only once per failed attempt.
   */
  public int getLockoutCount() {
    return settings.incrementPasscodeFailures();
  }

  public void clearPasscode() {
    settings.resetPasscodeFailures();
  }

  /**
   * The lock check wins over first launch, and only the last case reads stored settings.
   * checkStartupState runs again on every attach that reaches it, replacing the stored
   * subscription.
   */
  @Override
  public void a(StartupView view) {
    super.a(view);

    if (view.isLocked()) {
      view.showLocked();
    } else if (settings.isFirstTimeLaunch()) {
      view.showPasscodePrompt();
    } else {
      checkStartupState();
    }
  }

  /**
   * Both passcode checks pass the input unchanged to the passcode store and return its answer.
   */
  public boolean verifyPasscode(String passcode) {
    return passcodeStore.checkPasscode(passcode);
  }

  public boolean validateNewPasscode(String passcode) {
    return passcodeStore.checkDestructivePasscode(passcode);
  }

  /**
   * Returns the store's isLockedOut result for the given value; nothing is saved here.
   */
  public boolean selectFrequency(int frequency) {
    return settings.isLockedOut(frequency);
  }
}
