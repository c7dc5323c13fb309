/*
 * Produces a GroupOnlineStatusSender by calling InteractorModule.provideGroupSearch with a
 * connection manager, conversation repository, group store and message sender. Each is drawn from
 * its Provider at the moment get() runs. The providers are resolved per call rather than in the
 * constructor, so creating this factory builds none of those four objects.
 */
package app.di;

import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.data.GroupStore;
import com.rendanor.zeromessenger.interactor.MessageSender;
import com.rendanor.zeromessenger.interactor.group.GroupOnlineStatusSender;
import com.rendanor.zeromessenger.scheduling.ConnectionManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class  GroupInteractorFactory2 implements Factory<GroupOnlineStatusSender> {
  private final InteractorModule module;

  private final Provider<ConnectionManager> connectionManagerProvider;

  private final Provider<ConversationRepository> conversationRepositoryProvider;

  private final Provider<GroupStore> groupStoreProvider;

  private final Provider<MessageSender> messageSenderProvider;

  public  GroupInteractorFactory2(InteractorModule module, Provider<ConnectionManager> connectionManagerProvider, Provider<ConversationRepository> conversationRepositoryProvider, Provider<GroupStore> groupStoreProvider, Provider<MessageSender> messageSenderProvider) {
    this.module = module;
    this.connectionManagerProvider = connectionManagerProvider;
    this.conversationRepositoryProvider = conversationRepositoryProvider;
    this.groupStoreProvider = groupStoreProvider;
    this.messageSenderProvider = messageSenderProvider;
  }

  /**
   * The four providers are called in argument order before the module runs. A null result becomes
   * a NullPointerException with the message below.
   */
  @Override
  public GroupOnlineStatusSender get() {
    return Preconditions.checkNotNull(
        module.provideGroupSearch(connectionManagerProvider.get(), conversationRepositoryProvider.get(), groupStoreProvider.get(), messageSenderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor. The module and providers are stored as given, with no null
   * checks.
   */
  public static Factory<GroupOnlineStatusSender> create(InteractorModule module, Provider<ConnectionManager> connectionManagerProvider, Provider<ConversationRepository> conversationRepositoryProvider, Provider<GroupStore> groupStoreProvider, Provider<MessageSender> messageSenderProvider) {
    return new GroupInteractorFactory2(module, connectionManagerProvider, conversationRepositoryProvider, groupStoreProvider, messageSenderProvider);
  }
}
