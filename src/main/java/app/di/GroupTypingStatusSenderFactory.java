/*
 * Creates a GroupTypingStatusSender through InteractorModule.provideGroupJoiner, feeding it five
 * dependencies: a connection manager, conversation repository, group store, user store and message
 * sender. The constructor only stores the module and providers. All lookups happen inside get(),
 * which repeats them on every call, so each request to this factory runs the module method anew.
 */
package app.di;

import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.data.GroupStore;
import com.rendanor.zeromessenger.data.UserStore;
import com.rendanor.zeromessenger.interactor.MessageSender;
import com.rendanor.zeromessenger.interactor.group.GroupTypingStatusSender;
import com.rendanor.zeromessenger.scheduling.ConnectionManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class  GroupTypingStatusSenderFactory implements Factory<GroupTypingStatusSender> {
  private final InteractorModule module;

  private final Provider<ConnectionManager> connectionManagerProvider;

  private final Provider<ConversationRepository> conversationRepositoryProvider;

  private final Provider<GroupStore> groupStoreProvider;

  private final Provider<UserStore> userStoreProvider;

  private final Provider<MessageSender> messageSenderProvider;

  public  GroupTypingStatusSenderFactory(InteractorModule module, Provider<ConnectionManager> connectionManagerProvider, Provider<ConversationRepository> conversationRepositoryProvider, Provider<GroupStore> groupStoreProvider, Provider<UserStore> userStoreProvider, Provider<MessageSender> messageSenderProvider) {
    this.module = module;
    this.connectionManagerProvider = connectionManagerProvider;
    this.conversationRepositoryProvider = conversationRepositoryProvider;
    this.groupStoreProvider = groupStoreProvider;
    this.userStoreProvider = userStoreProvider;
    this.messageSenderProvider = messageSenderProvider;
  }

  /**
   * Provider order matches the parameter order of provideGroupJoiner, with the user store between
   * the group store and the message sender. Every argument has a distinct type, so a reordering
   * mistake here fails to compile rather than passing the wrong object. A null return from the
   * module throws NullPointerException.
   */
  @Override
  public GroupTypingStatusSender get() {
    return Preconditions.checkNotNull(
        module.provideGroupJoiner(connectionManagerProvider.get(), conversationRepositoryProvider.get(), groupStoreProvider.get(), userStoreProvider.get(), messageSenderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor with identical parameters.
   */
  public static Factory<GroupTypingStatusSender> create(InteractorModule module, Provider<ConnectionManager> connectionManagerProvider, Provider<ConversationRepository> conversationRepositoryProvider, Provider<GroupStore> groupStoreProvider, Provider<UserStore> userStoreProvider, Provider<MessageSender> messageSenderProvider) {
    return new GroupTypingStatusSenderFactory(module, connectionManagerProvider, conversationRepositoryProvider, groupStoreProvider, userStoreProvider, messageSenderProvider);
  }
}
