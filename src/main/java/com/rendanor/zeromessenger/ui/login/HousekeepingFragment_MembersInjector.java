/*
 * Dagger members injector for HousekeepingFragment. It passes the single ConnectionPresenter
 * provider to d_2 with the fragment and the key mPresenter, and stores the result in the presenter
 * field.
 */
package com.rendanor.zeromessenger.ui.login;

import com.rendanor.zeromessenger.connection.ConnectionPresenter;

import d.c.d_2;

import javax.inject.Provider;

public final class HousekeepingFragment_MembersInjector implements dagger.MembersInjector<HousekeepingFragment> {
  private final Provider<ConnectionPresenter> presenterProvider;

  public HousekeepingFragment_MembersInjector(
      Provider<ConnectionPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<HousekeepingFragment> create(
      Provider<ConnectionPresenter> presenterProvider) {
    return new HousekeepingFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HousekeepingFragment instance) {
    // A null target throws before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = d_2.a().a(instance, "mPresenter", presenterProvider);
  }
}
