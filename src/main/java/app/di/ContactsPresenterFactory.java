/*
 * Supplies InvitationsPresenter instances: each get() takes an InvitationRepository and an
 * InvitationRevoker from their providers and passes both to
 * ProvidersModule.provideContactsListPresenter. That name is overloaded, and the argument types
 * select the overload that builds an InvitationsPresenter, not the one for the contact list.
 */
package app.di;

import com.rendanor.zeromessenger.data.InvitationRepository;
import com.rendanor.zeromessenger.interactor.invites.InvitationRevoker;
import com.rendanor.zeromessenger.ui.home.contacts.invitations.InvitationsPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContactsPresenterFactory implements Factory<InvitationsPresenter> {
  private final ProvidersModule module;
  private final Provider<InvitationRepository> inviteStoreProvider;
  private final Provider<InvitationRevoker> inviteLoaderProvider;

  public ContactsPresenterFactory(ProvidersModule module,
      Provider<InvitationRepository> inviteStoreProvider,
      Provider<InvitationRevoker> inviteLoaderProvider) {
    this.module = module;
    this.inviteStoreProvider = inviteStoreProvider;
    this.inviteLoaderProvider = inviteLoaderProvider;
  }

  @Override
  public InvitationsPresenter get() {
    // A null from the module ends in a NullPointerException with the given message instead of
    // reaching the caller.
    return Preconditions.checkNotNull(
        module.provideContactsListPresenter(inviteStoreProvider.get(), inviteLoaderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InvitationsPresenter> createContactsPresenterProvider(
      ProvidersModule module, Provider<InvitationRepository> inviteStoreProvider,
      Provider<InvitationRevoker> inviteLoaderProvider) {
    return new ContactsPresenterFactory(module, inviteStoreProvider, inviteLoaderProvider);
  }
}
