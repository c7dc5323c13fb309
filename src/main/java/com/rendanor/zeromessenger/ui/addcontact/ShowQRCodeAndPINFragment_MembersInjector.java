/*
 * Gives a ShowQRCodeAndPINFragment its SortedContactsInteractor. The create method wraps a
 * provider in a new injector, and injectMembers throws on a null fragment and otherwise stores the
 * provider's value in contactsInteractor.
 */
package com.rendanor.zeromessenger.ui.addcontact;

import com.rendanor.zeromessenger.interactor.SortedContactsInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShowQRCodeAndPINFragment_MembersInjector implements MembersInjector<ShowQRCodeAndPINFragment> {
  private final Provider<SortedContactsInteractor> interactorProvider;

  public ShowQRCodeAndPINFragment_MembersInjector(Provider<SortedContactsInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<ShowQRCodeAndPINFragment> create(Provider<SortedContactsInteractor> interactorProvider) {
    return new ShowQRCodeAndPINFragment_MembersInjector(interactorProvider);
  }

  @Override
  public void injectMembers(ShowQRCodeAndPINFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The value is taken from the provider on each injection, so injecting twice may store a
    // different instance if the provider does not cache.
    instance.contactsInteractor = interactorProvider.get();
  }

}
