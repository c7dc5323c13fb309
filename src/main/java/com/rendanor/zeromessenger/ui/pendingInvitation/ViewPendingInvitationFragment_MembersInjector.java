/*
 * Fills the fragment's dependencies from two providers, with create as a static factory.
 * injectMembers rejects a null target and sets the clock directly from its provider. The presenter
 * is obtained through d_2 under "mInvitationsPresenter", which matches the key the fragment uses
 * in onSaveInstanceState, onDestroyView and onDestroy.
 */
package com.rendanor.zeromessenger.ui.pendingInvitation;

import com.rendanor.zeromessenger.data.ServerClock;
import com.rendanor.zeromessenger.ui.home.contacts.invitations.InvitationsPresenter;

import d.c.d_2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViewPendingInvitationFragment_MembersInjector implements MembersInjector<ViewPendingInvitationFragment> {
  private final Provider<ServerClock> invitationRepositoryProvider;

  private final Provider<InvitationsPresenter> invitationsPresenterProvider;

  public ViewPendingInvitationFragment_MembersInjector(
      Provider<ServerClock> invitationRepositoryProvider,
      Provider<InvitationsPresenter> invitationsPresenterProvider) {
    this.invitationRepositoryProvider = invitationRepositoryProvider;
    this.invitationsPresenterProvider = invitationsPresenterProvider;
  }

  public static MembersInjector<ViewPendingInvitationFragment> create(
      Provider<ServerClock> invitationRepositoryProvider,
      Provider<InvitationsPresenter> invitationsPresenterProvider) {
    return new ViewPendingInvitationFragment_MembersInjector(invitationRepositoryProvider, invitationsPresenterProvider);
  }

  @Override
  public void injectMembers(ViewPendingInvitationFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This clock drives the expiry countdown in showInvitation, so it must be set before setupView
    // runs.
    instance.invitationRepository = invitationRepositoryProvider.get();
    // The key string must match the one the fragment uses elsewhere, or the presenter will not
    // line up across save and destroy.
    instance.invitationsPresenter = d_2.a().a(instance, "mInvitationsPresenter", invitationsPresenterProvider);
  }
}
