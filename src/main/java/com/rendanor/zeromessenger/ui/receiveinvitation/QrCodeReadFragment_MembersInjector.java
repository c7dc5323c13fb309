/*
 * Dagger members injector that fills QrCodeReadFragment's presenter field from a
 * QrCodeInvitePresenter provider through d_2.a(), using the key "mPresenter".
 */
package com.rendanor.zeromessenger.ui.receiveinvitation;

import com.rendanor.zeromessenger.presenter.invite.qrcode.QrCodeInvitePresenter;

import d.c.d_2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QrCodeReadFragment_MembersInjector implements MembersInjector<QrCodeReadFragment> {
  private final Provider<QrCodeInvitePresenter> presenterProvider;

  public QrCodeReadFragment_MembersInjector(Provider<QrCodeInvitePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<QrCodeReadFragment> create(
      Provider<QrCodeInvitePresenter> presenterProvider) {
    return new QrCodeReadFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(QrCodeReadFragment instance) {
    // A null fragment throws NullPointerException before any assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = d_2.a().a(instance, "mPresenter", presenterProvider);
  }
}
