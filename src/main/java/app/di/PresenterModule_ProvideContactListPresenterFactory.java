/*
 * Forwards a ProvidersModule, a SortedContactsInteractor provider and a ContactRemover provider,
 * in that order, to ContactListPresenterFactory.create and returns its Factory for
 * ContactListPresenter.
 */
package app.di;

import com.rendanor.zeromessenger.interactor.ContactRemover;
import com.rendanor.zeromessenger.interactor.SortedContactsInteractor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

// ContactListPresenterFactory under the name DaggerAppComponent calls
public final class PresenterModule_ProvideContactListPresenterFactory {
  /**
   * Private, so only the static create is called.
   */
  private PresenterModule_ProvideContactListPresenterFactory() {
  }

  /**
   * The presenter type is fully qualified because it is not imported.
   */
  public static Factory<com.rendanor.zeromessenger.ui.home.contacts.contactlist.ContactListPresenter> create(ProvidersModule module, Provider<SortedContactsInteractor> contactLookup, Provider<ContactRemover> contactSearch) {
    return ContactListPresenterFactory.create(module, contactLookup, contactSearch);
  }
}
