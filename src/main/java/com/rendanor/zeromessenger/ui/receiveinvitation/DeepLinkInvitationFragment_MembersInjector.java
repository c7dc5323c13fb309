/*
 * Dagger members injector for DeepLinkInvitationFragment. It holds providers for a
 * FinalizeInvitationPresenter and a QrCodeInvitePresenter. On injectMembers it assigns both
 * presenter fields through d_2.a(), keyed by field name. The key "mFinalizeInvitationPresenter" is
 * the same string BaseNicknameInputFragment passes to d_2 when saving and destroying.
 */
package com.rendanor.zeromessenger.ui.receiveinvitation;

import com.rendanor.zeromessenger.presenter.invite.qrcode.QrCodeInvitePresenter;

import d.c.d_2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeepLinkInvitationFragment_MembersInjector implements MembersInjector<DeepLinkInvitationFragment> {
  private final Provider<FinalizeInvitationPresenter> finalizeInvitationPresenterProvider;

  private final Provider<QrCodeInvitePresenter> presenterProvider;

  public DeepLinkInvitationFragment_MembersInjector(
      Provider<FinalizeInvitationPresenter> finalizeInvitationPresenterProvider,
      Provider<QrCodeInvitePresenter> presenterProvider) {
    this.finalizeInvitationPresenterProvider = finalizeInvitationPresenterProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DeepLinkInvitationFragment> create(
      Provider<FinalizeInvitationPresenter> finalizeInvitationPresenterProvider,
      Provider<QrCodeInvitePresenter> presenterProvider) {
    return new DeepLinkInvitationFragment_MembersInjector(finalizeInvitationPresenterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(DeepLinkInvitationFragment instance) {
    // A null fragment throws NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The Provider itself is passed rather than an instance from get(); whatever the call returns
    // is assigned directly to the field.
    instance.finalizeInvitationPresenter = d_2.a().a(instance, "mFinalizeInvitationPresenter", finalizeInvitationPresenterProvider);
    instance.mPresenter = d_2.a().a(instance, "mPresenter", presenterProvider);
  }
}
