package com.rendanor.zeromessenger.ui.home.messages.viewholders;

import com.rendanor.zeromessenger.data.UserStore;

public final class SetupInfoViewHolder_MembersInjector implements f.b_2<SetupInfoViewHolder> {
  private final j.a.a_2<UserStore> provider;

  public SetupInfoViewHolder_MembersInjector(j.a.a_2<UserStore> provider) {
    this.provider = provider;
  }

  public static f.b_2<SetupInfoViewHolder> create(
      j.a.a_2<UserStore> provider) {
    return new SetupInfoViewHolder_MembersInjector(provider);
  }

  @Override
  public void a(SetupInfoViewHolder instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.controller = provider.get();
  }
}
