/*
 * Dagger members injector that sets a SetupInfoViewHolder's controller field to a UserStore from
 * the given provider.
 */
package com.rendanor.zeromessenger.ui.home.messages.viewholders;

import com.rendanor.zeromessenger.data.UserStore;

public final class SetupInfoViewHolder_MembersInjector implements dagger.MembersInjector<SetupInfoViewHolder> {
  private final javax.inject.Provider<UserStore> provider;

  public SetupInfoViewHolder_MembersInjector(javax.inject.Provider<UserStore> provider) {
    this.provider = provider;
  }

  public static dagger.MembersInjector<SetupInfoViewHolder> create(
      javax.inject.Provider<UserStore> provider) {
    return new SetupInfoViewHolder_MembersInjector(provider);
  }

  @Override
  public void injectMembers(SetupInfoViewHolder instance) {
    // A null instance is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked once per injection, so its binding decides whether holders share one
    // UserStore.
    instance.controller = provider.get();
  }
}
