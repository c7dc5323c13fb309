/*
 * Dagger members injector that fills a BaseResetFragment's two presenter fields. Each provider is
 * passed to d_2 together with the fragment and a fixed key, and the returned value is stored. The
 * keys match those the fragment later passes to d_2 on destroy, view destroy and state save, so
 * the two sides must stay in step when renamed.
 */
package com.rendanor.zeromessenger.ui.login;

import com.rendanor.zeromessenger.connection.ConnectionPresenter;
import com.rendanor.zeromessenger.ui.home.settings.reset.ResetPresenter;

import d.c.d_2;

import javax.inject.Provider;

public final class BaseResetFragment_MembersInjector implements dagger.MembersInjector<BaseResetFragment> {
  private final Provider<ResetPresenter> resetPresenterProvider;

  private final Provider<ConnectionPresenter> housekeepingPresenterProvider;

  public BaseResetFragment_MembersInjector(
      Provider<ResetPresenter> resetPresenterProvider,
      Provider<ConnectionPresenter> housekeepingPresenterProvider) {
    this.resetPresenterProvider = resetPresenterProvider;
    this.housekeepingPresenterProvider = housekeepingPresenterProvider;
  }

  public static dagger.MembersInjector<BaseResetFragment> create(
      Provider<ResetPresenter> resetPresenterProvider,
      Provider<ConnectionPresenter> housekeepingPresenterProvider) {
    return new BaseResetFragment_MembersInjector(
        resetPresenterProvider, housekeepingPresenterProvider);
  }

  @Override
  public void injectMembers(BaseResetFragment instance) {
    // A null target fails fast with a NullPointerException before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.resetPresenter = d_2.a().a(instance, "mResetPresenter", resetPresenterProvider);
    instance.housekeepingPresenter = d_2.a().a(instance, "mHousekeepingPresenter", housekeepingPresenterProvider);
  }
}
