/*
 * Injects the SentInvitePresenter into a SendInvitationFragment. The create method wraps a
 * provider in a new injector. injectMembers rejects a null fragment and then stores in presenter
 * whatever d_2.a().a returns for the fragment, the key "mPresenter" and the provider.
 */
package com.rendanor.zeromessenger.ui.addcontact;

import com.rendanor.zeromessenger.presenter.invite.sent.SentInvitePresenter;

import d.c.d_2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendInvitationFragment_MembersInjector implements MembersInjector<SendInvitationFragment> {
  private final Provider<SentInvitePresenter> presenterProvider;

  public SendInvitationFragment_MembersInjector(Provider<SentInvitePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SendInvitationFragment> create(Provider<SentInvitePresenter> presenterProvider) {
    return new SendInvitationFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SendInvitationFragment instance) {
    // Failing fast here keeps the later field write from surfacing as a less specific error.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter =
      d_2.a().a(instance, "mPresenter", presenterProvider);
  }
}
