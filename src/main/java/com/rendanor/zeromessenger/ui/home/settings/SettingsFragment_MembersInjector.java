package com.rendanor.zeromessenger.ui.home.settings;

import com.rendanor.zeromessenger.data.UserStore;
import com.rendanor.zeromessenger.ui.home.settings.activation.ActivationPresenter;
import com.rendanor.zeromessenger.ui.home.settings.security.AccountSecurityPresenter;

import d.c.d_2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<ActivationPresenter> activationPresenterProvider;
  private final Provider<AccountSecurityPresenter> accountSecurityPresenterProvider;
  private final Provider<UserStore> burnTimerSettingsProvider;

  public SettingsFragment_MembersInjector(Provider<ActivationPresenter> activationPresenterProvider, Provider<AccountSecurityPresenter> accountSecurityPresenterProvider, Provider<UserStore> burnTimerSettingsProvider) {
    this.activationPresenterProvider = activationPresenterProvider;
    this.accountSecurityPresenterProvider = accountSecurityPresenterProvider;
    this.burnTimerSettingsProvider = burnTimerSettingsProvider;
  }

  public static MembersInjector<SettingsFragment> create(Provider<ActivationPresenter> activationPresenterProvider, Provider<AccountSecurityPresenter> accountSecurityPresenterProvider, Provider<UserStore> burnTimerSettingsProvider) {
    return new SettingsFragment_MembersInjector(activationPresenterProvider, accountSecurityPresenterProvider, burnTimerSettingsProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.activationPresenter = d_2.a().a(instance, "mActivationPresenter", activationPresenterProvider);
    instance.accountSecurityPresenter = d_2.a().a(instance, "mAccountSecurityPresenter", accountSecurityPresenterProvider);
    instance.burnTimerSettings = burnTimerSettingsProvider.get();
  }
}
