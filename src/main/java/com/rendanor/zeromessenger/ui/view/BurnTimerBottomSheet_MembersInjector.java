/*
 * Dagger members injector for BurnTimerBottomSheet: each injectMembers call takes a UserStore from
 * the provider and writes it into the sheet's userStore field.
 */
package com.rendanor.zeromessenger.ui.view;

import com.rendanor.zeromessenger.data.UserStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BurnTimerBottomSheet_MembersInjector implements MembersInjector<BurnTimerBottomSheet> {
  private final Provider<UserStore> userStoreProvider;

  public BurnTimerBottomSheet_MembersInjector(Provider<UserStore> userStoreProvider) {
    this.userStoreProvider = userStoreProvider;
  }

  public static MembersInjector<BurnTimerBottomSheet> create(Provider<UserStore> userStoreProvider) {
    return new BurnTimerBottomSheet_MembersInjector(userStoreProvider);
  }

  @Override
  public void injectMembers(BurnTimerBottomSheet instance) {
    // A null sheet fails with NullPointerException before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userStore = userStoreProvider.get();
  }
}
