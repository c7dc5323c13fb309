package com.rendanor.zeromessenger.ui.addcontact;

import com.rendanor.zeromessenger.interactor.SortedContactsInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShowQRCodeAndPINFragmentMembersInjector implements MembersInjector<ShowQRCodeAndPINFragment> {
  private final Provider<SortedContactsInteractor> interactorProvider;

  public ShowQRCodeAndPINFragmentMembersInjector(Provider<SortedContactsInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<ShowQRCodeAndPINFragment> create(Provider<SortedContactsInteractor> interactorProvider) {
    return new ShowQRCodeAndPINFragmentMembersInjector(interactorProvider);
  }

  @Override
  public void injectMembers(ShowQRCodeAndPINFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.contactsInteractor = interactorProvider.get();
  }

}
