/*
 * Dagger members injector that sets BaseNicknameInputFragment's finalizeInvitationPresenter by
 * passing the instance, the key "mFinalizeInvitationPresenter" and the provider to d_2.a().a.
 */
package com.rendanor.zeromessenger.ui.receiveinvitation;

import d.c.d_2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseNicknameInputFragment_MembersInjector implements MembersInjector<BaseNicknameInputFragment> {
  private final Provider<FinalizeInvitationPresenter> finalizeInvitationPresenterProvider;

  public BaseNicknameInputFragment_MembersInjector(
      Provider<FinalizeInvitationPresenter> finalizeInvitationPresenterProvider) {
    this.finalizeInvitationPresenterProvider = finalizeInvitationPresenterProvider;
  }

  public static MembersInjector<BaseNicknameInputFragment> create(
      Provider<FinalizeInvitationPresenter> finalizeInvitationPresenterProvider) {
    return new BaseNicknameInputFragment_MembersInjector(finalizeInvitationPresenterProvider);
  }

  @Override
  public void injectMembers(BaseNicknameInputFragment instance) {
    // A null fragment is rejected with NullPointerException before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field cannot be private, because this class in the same package assigns it directly.
    instance.finalizeInvitationPresenter = d_2.a().a(instance, "mFinalizeInvitationPresenter", finalizeInvitationPresenterProvider);
  }
}
