package com.rendanor.zeromessenger.ui.view;

import com.rendanor.zeromessenger.data.UserStore;

import f.b_2;

import j.a.a_2;

public final class BurnTimerBottomSheetMembersInjector implements b_2<BurnTimerBottomSheet> {
  private final a_2<UserStore> userStoreProvider;

  public BurnTimerBottomSheetMembersInjector(a_2<UserStore> userStoreProvider) {
    this.userStoreProvider = userStoreProvider;
  }

  public static b_2<BurnTimerBottomSheet> create(a_2<UserStore> userStoreProvider) {
    return new BurnTimerBottomSheetMembersInjector(userStoreProvider);
  }

  @Override
  public void a(BurnTimerBottomSheet instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userStore = userStoreProvider.get();
  }
}
