/*
 * Dagger members injector, built through the static factory, that assigns a PendingCellView's
 * presenter field using the provider it holds.
 */
package com.rendanor.zeromessenger.ui.home.messages.viewholders;

import com.rendanor.zeromessenger.presentation.groupinvite.PendingConversationPresenter;

public final class PendingCellView_MembersInjector implements dagger.MembersInjector<PendingCellView> {
  private final javax.inject.Provider<PendingConversationPresenter> provider;

  public PendingCellView_MembersInjector(
      javax.inject.Provider<PendingConversationPresenter> provider) {
    this.provider = provider;
  }

  public static dagger.MembersInjector<PendingCellView> create(
      javax.inject.Provider<PendingConversationPresenter> provider) {
    return new PendingCellView_MembersInjector(provider);
  }

  @Override
  public void injectMembers(PendingCellView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is not called here. It is passed, with the instance and the key "mPresenter",
    // to another call, and that call's result becomes the presenter.
    instance.presenter = d.c.d_2.a().a(instance, "mPresenter", provider);
  }
}
