/*
 * Produces a ContactListPresenter by calling ProvidersModule.provideContactsSyncPresenter with a
 * SortedContactsInteractor and a ContactRemover taken from their providers. The class keeps no
 * copy of the presenter, so it does not reuse results between calls itself.
 */
package app.di;

import com.rendanor.zeromessenger.interactor.ContactRemover;
import com.rendanor.zeromessenger.interactor.SortedContactsInteractor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContactListPresenterFactory implements Factory<com.rendanor.zeromessenger.ui.home.contacts.contactlist.ContactListPresenter> {
  private final ProvidersModule module;

  private final Provider<SortedContactsInteractor> contactLookup;

  private final Provider<ContactRemover> contactSearch;

  public ContactListPresenterFactory(ProvidersModule module,
      Provider<SortedContactsInteractor> contactLookup, Provider<ContactRemover> contactSearch) {
    this.module = module;
    this.contactLookup = contactLookup;
    this.contactSearch = contactSearch;
  }

  /**
   * contactLookup is resolved before contactSearch because Java evaluates arguments left to right;
   * a provider that throws stops the call before the module method runs, and a null result becomes
   * a NullPointerException.
   */
  @Override
  public com.rendanor.zeromessenger.ui.home.contacts.contactlist.ContactListPresenter get() {
    com.rendanor.zeromessenger.ui.home.contacts.contactlist.ContactListPresenter provided = module.provideContactsSyncPresenter(contactLookup.get(), contactSearch.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<com.rendanor.zeromessenger.ui.home.contacts.contactlist.ContactListPresenter> create(ProvidersModule module,
      Provider<SortedContactsInteractor> contactLookup, Provider<ContactRemover> contactSearch) {
    return new ContactListPresenterFactory(module, contactLookup, contactSearch);
  }
}
