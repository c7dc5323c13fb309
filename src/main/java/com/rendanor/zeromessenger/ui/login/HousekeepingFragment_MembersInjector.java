package com.rendanor.zeromessenger.ui.login;

import com.rendanor.zeromessenger.connection.ConnectionPresenter;

import d.c.d_2;

import j.a.a_2;

public final class HousekeepingFragment_MembersInjector implements f.b_2<HousekeepingFragment> {
  private final a_2<ConnectionPresenter> presenterProvider;

  public HousekeepingFragment_MembersInjector(
      a_2<ConnectionPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static f.b_2<HousekeepingFragment> create(
      a_2<ConnectionPresenter> presenterProvider) {
    return new HousekeepingFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void a(HousekeepingFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = d_2.a().a(instance, "mPresenter", presenterProvider);
  }
}
