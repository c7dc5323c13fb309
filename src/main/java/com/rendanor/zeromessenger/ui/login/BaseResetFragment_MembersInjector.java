package com.rendanor.zeromessenger.ui.login;

import com.rendanor.zeromessenger.connection.ConnectionPresenter;
import com.rendanor.zeromessenger.ui.home.settings.reset.ResetPresenter;

import d.c.d_2;

import j.a.a_2;

public final class BaseResetFragment_MembersInjector implements f.b_2<BaseResetFragment> {
  private final a_2<ResetPresenter> resetPresenterProvider;

  private final a_2<ConnectionPresenter> housekeepingPresenterProvider;

  public BaseResetFragment_MembersInjector(
      a_2<ResetPresenter> resetPresenterProvider,
      a_2<ConnectionPresenter> housekeepingPresenterProvider) {
    this.resetPresenterProvider = resetPresenterProvider;
    this.housekeepingPresenterProvider = housekeepingPresenterProvider;
  }

  public static f.b_2<BaseResetFragment> create(
      a_2<ResetPresenter> resetPresenterProvider,
      a_2<ConnectionPresenter> housekeepingPresenterProvider) {
    return new BaseResetFragment_MembersInjector(
        resetPresenterProvider, housekeepingPresenterProvider);
  }

  @Override
  public void a(BaseResetFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.resetPresenter = d_2.a().a(instance, "mResetPresenter", resetPresenterProvider);
    instance.housekeepingPresenter = d_2.a().a(instance, "mHousekeepingPresenter", housekeepingPresenterProvider);
  }
}
