package com.rendanor.zeromessenger.ui.login;

import com.rendanor.zeromessenger.presenter.call.CallStatePresenter;
import com.rendanor.zeromessenger.notification.NotificationPresenter;
import com.rendanor.zeromessenger.startup.StartupPresenter;
import com.rendanor.zeromessenger.ui.BaseCallActivityMembersInjector;

import d.c.d_2;

import j.a.a_2;

public final class LoginActivity_MembersInjector implements f.b_2<LoginActivity> {
  private final a_2<CallStatePresenter> preferencesProvider;

  private final a_2<NotificationPresenter> securityProvider;

  private final a_2<StartupPresenter> loginPresenterProvider;

  public LoginActivity_MembersInjector(
      a_2<CallStatePresenter> preferencesProvider,
      a_2<NotificationPresenter> securityProvider,
      a_2<StartupPresenter> loginPresenterProvider) {
    this.preferencesProvider = preferencesProvider;
    this.securityProvider = securityProvider;
    this.loginPresenterProvider = loginPresenterProvider;
  }

  public static f.b_2<LoginActivity> create(
      a_2<CallStatePresenter> preferencesProvider,
      a_2<NotificationPresenter> securityProvider,
      a_2<StartupPresenter> loginPresenterProvider) {
    return new LoginActivity_MembersInjector(
        preferencesProvider, securityProvider, loginPresenterProvider);
  }

  @Override
  public void a(LoginActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseCallActivityMembersInjector.injectIncomingCallPresenter(instance, preferencesProvider);
    BaseCallActivityMembersInjector.injectWindowOverlayPresenter(instance, securityProvider);
    instance.loginPresenter = d_2.a().a(instance, "mLoginPresenter", loginPresenterProvider);
  }
}
