package com.rendanor.zeromessenger.ui.home.messages.viewholders;

import com.rendanor.zeromessenger.presentation.groupinvite.PendingConversationPresenter;

public final class PendingCellView_MembersInjector implements f.b_2<PendingCellView> {
  private final j.a.a_2<PendingConversationPresenter> provider;

  public PendingCellView_MembersInjector(
      j.a.a_2<PendingConversationPresenter> provider) {
    this.provider = provider;
  }

  public static f.b_2<PendingCellView> create(
      j.a.a_2<PendingConversationPresenter> provider) {
    return new PendingCellView_MembersInjector(provider);
  }

  @Override
  public void a(PendingCellView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = d.c.d_2.a().a(instance, "mPresenter", provider);
  }
}
