/*
 * Supplies InvitationRevoker instances for the dependency graph. Each get() draws an
 * InvitationRepository, ConnectionManager, ContactRemover and ChatStore from their providers. It
 * passes them in that order to AppModule.provideInviteProcessor, whose shown body constructs a new
 * InvitationRevoker, and throws NullPointerException if the module returns null. No instance is
 * kept between calls.
 */
package app.di;

import com.rendanor.zeromessenger.scheduling.ConnectionManager;
import com.rendanor.zeromessenger.data.ChatStore;
import com.rendanor.zeromessenger.data.InvitationRepository;
import com.rendanor.zeromessenger.interactor.ContactRemover;
import com.rendanor.zeromessenger.interactor.invites.InvitationRevoker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class InviteProcessorFactory implements Factory<InvitationRevoker> {
  private final AppModule module;

  private final Provider<InvitationRepository> nicknameRepositoryProvider;

  /**
   * Named contextProvider, but supplies the ConnectionManager, the second argument.
   */
  private final Provider<ConnectionManager> contextProvider;

  private final Provider<ContactRemover> messageHubProvider;

  private final Provider<ChatStore> userRepositoryProvider;

  public InviteProcessorFactory(
      AppModule module,
      Provider<InvitationRepository> nicknameRepositoryProvider,
      Provider<ConnectionManager> contextProvider,
      Provider<ContactRemover> messageHubProvider,
      Provider<ChatStore> userRepositoryProvider) {
    this.module = module;
    this.nicknameRepositoryProvider = nicknameRepositoryProvider;
    this.contextProvider = contextProvider;
    this.messageHubProvider = messageHubProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public InvitationRevoker get() {
    // The argument order matches provideInviteProcessor's parameters: InvitationRepository,
    // ConnectionManager, ContactRemover, ChatStore.
    InvitationRevoker provided =
        module.provideInviteProcessor(
            nicknameRepositoryProvider.get(),
            contextProvider.get(),
            messageHubProvider.get(),
            userRepositoryProvider.get());
    Preconditions.checkNotNull(
        provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Only stores the providers; none is called until get().
   */
  public static Factory<InvitationRevoker> create(
      AppModule module,
      Provider<InvitationRepository> nicknameRepositoryProvider,
      Provider<ConnectionManager> contextProvider,
      Provider<ContactRemover> messageHubProvider,
      Provider<ChatStore> userRepositoryProvider) {
    return new InviteProcessorFactory(
		module, nicknameRepositoryProvider, contextProvider, messageHubProvider, userRepositoryProvider);
  }
}
