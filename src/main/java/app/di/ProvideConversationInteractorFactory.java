/*
 * Supplies a ContactStatusInteractor through AppModule.provideSessionManager. It draws eight
 * dependencies from providers: five types from the data package (ContactStore, ContactStatusStore,
 * ConversationRepository, GroupStore, ChatStore), plus a ConnectionManager, a ContactPinger and a
 * MessageSender. Nothing is cached, each get repeats the whole provider sweep, and a null result
 * from the module is turned into an exception.
 */
package app.di;

import com.rendanor.zeromessenger.data.ChatStore;
import com.rendanor.zeromessenger.data.ContactStore;
import com.rendanor.zeromessenger.data.ContactStatusStore;
import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.data.GroupStore;
import com.rendanor.zeromessenger.interactor.ContactPinger;
import com.rendanor.zeromessenger.interactor.ContactStatusInteractor;
import com.rendanor.zeromessenger.interactor.MessageSender;
import com.rendanor.zeromessenger.scheduling.ConnectionManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProvideConversationInteractorFactory implements Factory<ContactStatusInteractor> {
  private final AppModule module;

  private final Provider<ContactStore> accountRepositoryProvider;

  /**
   * Supplies a ContactStatusStore despite its name. Go by the Provider type here and in the fields
   * below.
   */
  private final Provider<ContactStatusStore> invitationRepositoryProvider;

  private final Provider<ConversationRepository> conversationRepositoryProvider;

  private final Provider<GroupStore> groupRepositoryProvider;

  private final Provider<ConnectionManager> networkClientProvider;

  /**
   * pushRepositoryProvider yields a ChatStore, and it is passed sixth to the module.
   */
  private final Provider<ChatStore> pushRepositoryProvider;

  /**
   * inviteInteractorProvider yields a ContactPinger and contactInteractorProvider a MessageSender,
   * and these two are passed last.
   */
  private final Provider<ContactPinger> inviteInteractorProvider;

  private final Provider<MessageSender> contactInteractorProvider;

  /**
   * Only assigns fields. Because no provider is called here, a dependency that cannot be built
   * shows up first when get runs.
   */
  public ProvideConversationInteractorFactory(AppModule module,
      Provider<ContactStore> accountRepositoryProvider,
      Provider<ContactStatusStore> invitationRepositoryProvider,
      Provider<ConversationRepository> conversationRepositoryProvider,
      Provider<GroupStore> groupRepositoryProvider,
      Provider<ConnectionManager> networkClientProvider,
      Provider<ChatStore> pushRepositoryProvider,
      Provider<ContactPinger> inviteInteractorProvider,
      Provider<MessageSender> contactInteractorProvider) {
    this.module = module;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.invitationRepositoryProvider = invitationRepositoryProvider;
    this.conversationRepositoryProvider = conversationRepositoryProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.networkClientProvider = networkClientProvider;
    this.pushRepositoryProvider = pushRepositoryProvider;
    this.inviteInteractorProvider = inviteInteractorProvider;
    this.contactInteractorProvider = contactInteractorProvider;
  }

  @Override
  public ContactStatusInteractor get() {
    // The providers are asked strictly left to right, from ContactStore to MessageSender. If one
    // throws, the ones after it are not asked and provideSessionManager is not called. Swapping
    // two arguments would not compile, because all eight types differ.
    ContactStatusInteractor provided = module.provideSessionManager(accountRepositoryProvider.get(), invitationRepositoryProvider.get(), conversationRepositoryProvider.get(), groupRepositoryProvider.get(), networkClientProvider.get(), pushRepositoryProvider.get(), inviteInteractorProvider.get(), contactInteractorProvider.get());
    // Guards the module's result: null becomes a NullPointerException with a fixed message rather
    // than a value handed to the caller.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Builds the factory with arguments in the same order as the constructor and returns it as
   * Factory<ContactStatusInteractor>.
   */
  public static Factory<ContactStatusInteractor> create(AppModule module,
      Provider<ContactStore> accountRepositoryProvider,
      Provider<ContactStatusStore> invitationRepositoryProvider,
      Provider<ConversationRepository> conversationRepositoryProvider,
      Provider<GroupStore> groupRepositoryProvider,
      Provider<ConnectionManager> networkClientProvider,
      Provider<ChatStore> pushRepositoryProvider,
      Provider<ContactPinger> inviteInteractorProvider,
      Provider<MessageSender> contactInteractorProvider) {
    return new ProvideConversationInteractorFactory(module, accountRepositoryProvider, invitationRepositoryProvider, conversationRepositoryProvider, groupRepositoryProvider, networkClientProvider, pushRepositoryProvider, inviteInteractorProvider, contactInteractorProvider);
  }
}
