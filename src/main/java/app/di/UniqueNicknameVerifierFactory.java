/*
 * Supplies a UniqueNicknameVerifier by resolving a ContactStore and an InvitationRepository on
 * each get and passing both to AppModule.provideNicknameVerifier; a null result becomes a
 * NullPointerException.
 */
package app.di;

import com.rendanor.zeromessenger.data.ContactStore;
import com.rendanor.zeromessenger.data.InvitationRepository;
import com.rendanor.zeromessenger.interactor.invites.UniqueNicknameVerifier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UniqueNicknameVerifierFactory implements Factory<UniqueNicknameVerifier> {
  private final AppModule module;

  private final Provider<ContactStore> contactDataSourceProvider;

  private final Provider<InvitationRepository> inviteRepositoryProvider;

  public UniqueNicknameVerifierFactory(AppModule module,
      Provider<ContactStore> contactDataSourceProvider,
      Provider<InvitationRepository> inviteRepositoryProvider) {
    this.module = module;
    this.contactDataSourceProvider = contactDataSourceProvider;
    this.inviteRepositoryProvider = inviteRepositoryProvider;
  }

  public static Factory<UniqueNicknameVerifier> create(AppModule module,
      Provider<ContactStore> contactDataSourceProvider,
      Provider<InvitationRepository> inviteRepositoryProvider) {
    return new UniqueNicknameVerifierFactory(module, contactDataSourceProvider, inviteRepositoryProvider);
  }

  @Override
  public UniqueNicknameVerifier get() {
    // As DataModule builds them, the ContactStore wraps a ContactRepository, and the
    // InvitationRepository takes both a ContactRepository and a ContactStore. Both arguments can
    // therefore lead to the same contact data when the graph shares those instances.
    UniqueNicknameVerifier result = module.provideNicknameVerifier(contactDataSourceProvider.get(), inviteRepositoryProvider.get());
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
