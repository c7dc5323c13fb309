/*
 * Dagger members injector for EnterNicknameFragment. It holds providers for a
 * FinalizeInvitationPresenter and a ReceivedInvitationPresenter and assigns both fields through
 * d_2.a(), keyed by field name. The "mFinalizeInvitationPresenter" key matches the one
 * BaseNicknameInputFragment uses when saving and destroying.
 */
package com.rendanor.zeromessenger.ui.receiveinvitation;

import com.rendanor.zeromessenger.presentation.invitation.ReceivedInvitationPresenter;

import d.c.d_2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnterNicknameFragment_MembersInjector implements MembersInjector<EnterNicknameFragment> {
  private final Provider<FinalizeInvitationPresenter> finalizeInvitationPresenterProvider;

  private final Provider<ReceivedInvitationPresenter> presenterProvider;

  public EnterNicknameFragment_MembersInjector(
      Provider<FinalizeInvitationPresenter> finalizeInvitationPresenterProvider,
      Provider<ReceivedInvitationPresenter> presenterProvider) {
    this.finalizeInvitationPresenterProvider = finalizeInvitationPresenterProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EnterNicknameFragment> create(
      Provider<FinalizeInvitationPresenter> finalizeInvitationPresenterProvider,
      Provider<ReceivedInvitationPresenter> presenterProvider) {
    return new EnterNicknameFragment_MembersInjector(finalizeInvitationPresenterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(EnterNicknameFragment instance) {
    // A null fragment throws NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The Provider itself is passed rather than an instance from get(); the returned value is
    // assigned directly.
    instance.finalizeInvitationPresenter = d_2.a().a(instance, "mFinalizeInvitationPresenter", finalizeInvitationPresenterProvider);
    instance.mPresenter = d_2.a().a(instance, "mPresenter", presenterProvider);
  }
}
