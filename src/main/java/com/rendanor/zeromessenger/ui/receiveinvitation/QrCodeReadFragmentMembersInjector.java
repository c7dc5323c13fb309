package com.rendanor.zeromessenger.ui.receiveinvitation;

import com.rendanor.zeromessenger.presenter.invite.qrcode.QrCodeInvitePresenter;

import d.c.d_2;

import f.MembersInjector;

import j.a.Provider;

public final class QrCodeReadFragmentMembersInjector implements MembersInjector<QrCodeReadFragment> {
  private final Provider<QrCodeInvitePresenter> presenterProvider;

  public QrCodeReadFragmentMembersInjector(Provider<QrCodeInvitePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<QrCodeReadFragment> create(
      Provider<QrCodeInvitePresenter> presenterProvider) {
    return new QrCodeReadFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(QrCodeReadFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = d_2.a().a(instance, "mPresenter", presenterProvider);
  }
}
