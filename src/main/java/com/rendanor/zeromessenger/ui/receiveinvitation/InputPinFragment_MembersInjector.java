/*
 * Dagger members injector that fills InputPinFragment's mPresenter from an AcceptInvitePresenter
 * provider through d_2.a(), keyed by the field name.
 */
package com.rendanor.zeromessenger.ui.receiveinvitation;

import com.rendanor.zeromessenger.presenter.invite.accept.AcceptInvitePresenter;

import d.c.d_2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InputPinFragment_MembersInjector implements MembersInjector<InputPinFragment> {
  private final Provider<AcceptInvitePresenter> presenterProvider;

  public InputPinFragment_MembersInjector(Provider<AcceptInvitePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InputPinFragment> create(
      Provider<AcceptInvitePresenter> presenterProvider) {
    return new InputPinFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(InputPinFragment instance) {
    // A null fragment throws NullPointerException before any assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = d_2.a().a(instance, "mPresenter", presenterProvider);
  }
}
