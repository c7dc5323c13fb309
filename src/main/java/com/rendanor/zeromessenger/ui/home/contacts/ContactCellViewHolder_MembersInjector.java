/*
 * Holds only a static create, which hands the ContactStatusStore provider to
 * ContactCellPresenterMembersInjector.create and returns its injector; the private constructor
 * blocks instances.
 */
package com.rendanor.zeromessenger.ui.home.contacts;

import com.rendanor.zeromessenger.data.ContactStatusStore;
import dagger.MembersInjector;
import javax.inject.Provider;

// ContactCellPresenterMembersInjector under the name DaggerAppComponent calls
public final class ContactCellViewHolder_MembersInjector {
  private ContactCellViewHolder_MembersInjector() {
  }

  public static MembersInjector<ContactCellPresenter> create(Provider<ContactStatusStore> contactRepositoryProvider) {
    return ContactCellPresenterMembersInjector.create(contactRepositoryProvider);
  }
}
