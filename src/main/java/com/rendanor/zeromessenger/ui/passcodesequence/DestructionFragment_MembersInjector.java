/*
 * Dagger members injector for DestructionFragment. It fills the inherited destructionPresenter and
 * authenticationPresenter fields, destruction first, each through d_2.a().a(instance, key,
 * provider). The keys are the ones AuthenticationFragment uses when it hands the presenters to
 * d_2.
 */
package com.rendanor.zeromessenger.ui.passcodesequence;

import d.c.d_2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DestructionFragment_MembersInjector implements MembersInjector<DestructionFragment> {
  private final Provider<DestructionPresenter> destructionPresenterProvider;
  private final Provider<AuthenticationPresenter> authenticationPresenterProvider;

  public DestructionFragment_MembersInjector(Provider<DestructionPresenter> destructionPresenterProvider, Provider<AuthenticationPresenter> authenticationPresenterProvider) {
    this.destructionPresenterProvider = destructionPresenterProvider;
    this.authenticationPresenterProvider = authenticationPresenterProvider;
  }

  public static MembersInjector<DestructionFragment> create(Provider<DestructionPresenter> destructionPresenterProvider, Provider<AuthenticationPresenter> authenticationPresenterProvider) {
    return new DestructionFragment_MembersInjector(destructionPresenterProvider, authenticationPresenterProvider);
  }

  @Override
  public void injectMembers(DestructionFragment instance) {
    // A null fragment is rejected with NullPointerException before either provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The key strings must not drift from those in AuthenticationFragment, whose lifecycle methods
    // DestructionFragment inherits.
    instance.destructionPresenter = d_2.a().a(instance, "mDestructionPresenter", destructionPresenterProvider);
    instance.authenticationPresenter = d_2.a().a(instance, "mAuthenticationPresenter", authenticationPresenterProvider);
  }
}
