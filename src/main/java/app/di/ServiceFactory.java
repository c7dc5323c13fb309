/*
 * Supplies a GroupConversationMessagesPresenter built from five dependencies: a UserStore, a
 * ConversationRepository, a ServerClock, a GroupSeenSender and a GroupTextSender. Each get
 * resolves every provider and passes the results, in that fixed order, to
 * ActivityModule.provideGroupMessageStore. A null result is then rejected with a
 * NullPointerException. The constructor and create take the same six arguments in the same order.
 */
package app.di;

import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.data.ServerClock;
import com.rendanor.zeromessenger.data.UserStore;
import com.rendanor.zeromessenger.interactor.group.GroupSeenSender;
import com.rendanor.zeromessenger.interactor.group.GroupTextSender;
import com.rendanor.zeromessenger.presentation.conversation.GroupConversationMessagesPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ServiceFactory implements Factory<GroupConversationMessagesPresenter> {
  private final ActivityModule module;

  private final Provider<UserStore> conversationRepositoryProvider;

  private final Provider<ConversationRepository> groupRepositoryProvider;

  private final Provider<ServerClock> messageStoreProvider;

  private final Provider<GroupSeenSender> groupInteractorProvider;

  private final Provider<GroupTextSender> groupMemberInteractorProvider;

  /**
   * Stores the module and the five providers without calling any of them, so nothing is resolved
   * until get runs.
   */
  public ServiceFactory(ActivityModule module,
      Provider<UserStore> conversationRepositoryProvider,
      Provider<ConversationRepository> groupRepositoryProvider,
      Provider<ServerClock> messageStoreProvider,
      Provider<GroupSeenSender> groupInteractorProvider,
      Provider<GroupTextSender> groupMemberInteractorProvider) {
    this.module = module;
    this.conversationRepositoryProvider = conversationRepositoryProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.messageStoreProvider = messageStoreProvider;
    this.groupInteractorProvider = groupInteractorProvider;
    this.groupMemberInteractorProvider = groupMemberInteractorProvider;
  }

  public static Factory<GroupConversationMessagesPresenter> create(ActivityModule module,
      Provider<UserStore> conversationRepositoryProvider,
      Provider<ConversationRepository> groupRepositoryProvider,
      Provider<ServerClock> messageStoreProvider,
      Provider<GroupSeenSender> groupInteractorProvider,
      Provider<GroupTextSender> groupMemberInteractorProvider) {
    return new ServiceFactory(module, conversationRepositoryProvider, groupRepositoryProvider, messageStoreProvider, groupInteractorProvider, groupMemberInteractorProvider);
  }

  @Override
  public GroupConversationMessagesPresenter get() {
    // Java evaluates the five provider calls left to right, so a provider that throws leaves the
    // later ones unresolved, and the module method is never reached.
    GroupConversationMessagesPresenter result = module.provideGroupMessageStore(conversationRepositoryProvider.get(), groupRepositoryProvider.get(), messageStoreProvider.get(), groupInteractorProvider.get(), groupMemberInteractorProvider.get());
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
