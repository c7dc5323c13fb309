/*
 * Dagger members injector that fills AuthenticationFragment's two presenter fields from their
 * providers. Each value comes from d_2.a().a(instance, key, provider) rather than from
 * provider.get(). The keys are the same ones the fragment uses in its lifecycle and save-state
 * calls.
 */
package com.rendanor.zeromessenger.ui.passcodesequence;

import d.c.d_2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthenticationFragment_MembersInjector implements MembersInjector<AuthenticationFragment> {
  private final Provider<AuthenticationPresenter> authenticationPresenterProvider;
  private final Provider<DestructionPresenter> destructionPresenterProvider;

  public AuthenticationFragment_MembersInjector(Provider<AuthenticationPresenter> authenticationPresenterProvider, Provider<DestructionPresenter> destructionPresenterProvider) {
    this.authenticationPresenterProvider = authenticationPresenterProvider;
    this.destructionPresenterProvider = destructionPresenterProvider;
  }

  public static MembersInjector<AuthenticationFragment> create(Provider<AuthenticationPresenter> authenticationPresenterProvider, Provider<DestructionPresenter> destructionPresenterProvider) {
    return new AuthenticationFragment_MembersInjector(authenticationPresenterProvider, destructionPresenterProvider);
  }

  @Override
  public void injectMembers(AuthenticationFragment instance) {
    // A null fragment fails fast with NullPointerException before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The authentication presenter is set before the destruction one; both keys must match the
    // fragment's own strings.
    instance.authenticationPresenter = d_2.a().a(instance, "mAuthenticationPresenter", authenticationPresenterProvider);
    instance.destructionPresenter = d_2.a().a(instance, "mDestructionPresenter", destructionPresenterProvider);
  }
}
