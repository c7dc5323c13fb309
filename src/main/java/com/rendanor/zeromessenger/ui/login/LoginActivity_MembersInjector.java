/*
 * Dagger members injector for LoginActivity that fills three presenters. The CallStatePresenter
 * and NotificationPresenter providers go to BaseCallActivityMembersInjector for the inherited
 * incoming-call and window-overlay fields. The StartupPresenter provider goes to d_2 with the key
 * mLoginPresenter, matching the key LoginActivity uses on destroy and state save.
 */
package com.rendanor.zeromessenger.ui.login;

import com.rendanor.zeromessenger.presenter.call.CallStatePresenter;
import com.rendanor.zeromessenger.notification.NotificationPresenter;
import com.rendanor.zeromessenger.startup.StartupPresenter;
import com.rendanor.zeromessenger.ui.BaseCallActivityMembersInjector;

import d.c.d_2;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements dagger.MembersInjector<LoginActivity> {
  private final Provider<CallStatePresenter> preferencesProvider;

  private final Provider<NotificationPresenter> securityProvider;

  private final Provider<StartupPresenter> loginPresenterProvider;

  public LoginActivity_MembersInjector(
      Provider<CallStatePresenter> preferencesProvider,
      Provider<NotificationPresenter> securityProvider,
      Provider<StartupPresenter> loginPresenterProvider) {
    this.preferencesProvider = preferencesProvider;
    this.securityProvider = securityProvider;
    this.loginPresenterProvider = loginPresenterProvider;
  }

  public static dagger.MembersInjector<LoginActivity> create(
      Provider<CallStatePresenter> preferencesProvider,
      Provider<NotificationPresenter> securityProvider,
      Provider<StartupPresenter> loginPresenterProvider) {
    return new LoginActivity_MembersInjector(
        preferencesProvider, securityProvider, loginPresenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // A null target fails fast with a NullPointerException before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited fields are injected before loginPresenter.
    BaseCallActivityMembersInjector.injectIncomingCallPresenter(instance, preferencesProvider);
    BaseCallActivityMembersInjector.injectWindowOverlayPresenter(instance, securityProvider);
    instance.loginPresenter = d_2.a().a(instance, "mLoginPresenter", loginPresenterProvider);
  }
}
