/*
 * Sets an InvitationCellViewHolder's clock from a ServerClock provider held since construction,
 * and create is a static factory for the same constructor.
 */
package com.rendanor.zeromessenger.ui.home.contacts.viewholders;

import com.rendanor.zeromessenger.data.ServerClock;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvitationCellViewHolder_MembersInjector implements MembersInjector<InvitationCellViewHolder> {
  private final Provider<ServerClock> clockProvider;

  public InvitationCellViewHolder_MembersInjector(Provider<ServerClock> clockProvider) {
    this.clockProvider = clockProvider;
  }

  public static MembersInjector<InvitationCellViewHolder> create(Provider<ServerClock> clockProvider) {
    return new InvitationCellViewHolder_MembersInjector(clockProvider);
  }

  @Override
  public void injectMembers(InvitationCellViewHolder instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is read directly with get(); a null holder has already thrown
    // NullPointerException.
    instance.clock = clockProvider.get();
  }
}
