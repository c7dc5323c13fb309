package com.rendanor.zeromessenger.ui.receiveinvitation;

import com.rendanor.zeromessenger.presentation.invitation.ReceivedInvitationPresenter;

import d.c.d_2;

import f.MembersInjector;

import j.a.Provider;

public final class EnterNicknameFragmentMembersInjector implements MembersInjector<EnterNicknameFragment> {
  private final Provider<FinalizeInvitationPresenter> finalizeInvitationPresenterProvider;

  private final Provider<ReceivedInvitationPresenter> presenterProvider;

  public EnterNicknameFragmentMembersInjector(
      Provider<FinalizeInvitationPresenter> finalizeInvitationPresenterProvider,
      Provider<ReceivedInvitationPresenter> presenterProvider) {
    this.finalizeInvitationPresenterProvider = finalizeInvitationPresenterProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EnterNicknameFragment> create(
      Provider<FinalizeInvitationPresenter> finalizeInvitationPresenterProvider,
      Provider<ReceivedInvitationPresenter> presenterProvider) {
    return new EnterNicknameFragmentMembersInjector(finalizeInvitationPresenterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(EnterNicknameFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.finalizeInvitationPresenter = d_2.a().a(instance, "mFinalizeInvitationPresenter", finalizeInvitationPresenterProvider);
    instance.presenter = d_2.a().a(instance, "mPresenter", presenterProvider);
  }
}
