/*
 * Dagger members injector that sets ContactCellPresenter.contactRepository from the stored
 * ContactStatusStore provider and throws NullPointerException for a null instance.
 */
package com.rendanor.zeromessenger.ui.home.contacts;

import com.rendanor.zeromessenger.data.ContactStatusStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactCellPresenterMembersInjector implements MembersInjector<ContactCellPresenter> {
  private final Provider<ContactStatusStore> contactRepositoryProvider;

  /**
   * Keeps the provider unresolved; get() is called once on each injectMembers call.
   */
  public ContactCellPresenterMembersInjector(Provider<ContactStatusStore> contactRepositoryProvider) {
    this.contactRepositoryProvider = contactRepositoryProvider;
  }

  public static MembersInjector<ContactCellPresenter> create(
      Provider<ContactStatusStore> contactRepositoryProvider) {
    return new ContactCellPresenterMembersInjector(contactRepositoryProvider);
  }

  @Override
  public void injectMembers(ContactCellPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.contactRepository = contactRepositoryProvider.get();
  }
}
