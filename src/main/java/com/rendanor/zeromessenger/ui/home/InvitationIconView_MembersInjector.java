/*
 * Sets an InvitationIconView's presenter from one provider held since construction, built by the
 * constructor or the static create; a null view throws NullPointerException.
 */
package com.rendanor.zeromessenger.ui.home;

import com.rendanor.zeromessenger.ui.home.contacts.invitations.InvitationsPresenter;

import d.c.d_2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvitationIconView_MembersInjector implements MembersInjector<InvitationIconView> {
  private final Provider<InvitationsPresenter> presenterProvider;

  public InvitationIconView_MembersInjector(Provider<InvitationsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InvitationIconView> create(Provider<InvitationsPresenter> presenterProvider) {
    return new InvitationIconView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(InvitationIconView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The key mPresenter is the same one InvitationIconView passes to d_2.a().a on detach and
    // save.
    instance.presenter = d_2.a().a(instance, "mPresenter", presenterProvider);
  }
}
