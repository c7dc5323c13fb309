package com.rendanor.zeromessenger.ui.receiveinvitation;

import com.rendanor.zeromessenger.presenter.invite.accept.AcceptInvitePresenter;

import d.c.d_2;

import f.MembersInjector;

import j.a.Provider;

public final class InputPinFragmentMembersInjector implements MembersInjector<InputPinFragment> {
  private final Provider<AcceptInvitePresenter> presenterProvider;

  public InputPinFragmentMembersInjector(Provider<AcceptInvitePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InputPinFragment> create(
      Provider<AcceptInvitePresenter> presenterProvider) {
    return new InputPinFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(InputPinFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = d_2.a().a(instance, "mPresenter", presenterProvider);
  }
}
