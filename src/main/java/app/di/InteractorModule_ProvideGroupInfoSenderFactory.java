/*
 * Produces a GroupOnlineStatusSender factory by forwarding an InteractorModule and providers for
 * connection management, conversations, group storage and message sending to
 * GroupInteractorFactory2.create.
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

// GroupInteractorFactory2 under the name DaggerAppComponent calls
public final class InteractorModule_ProvideGroupInfoSenderFactory {
  private InteractorModule_ProvideGroupInfoSenderFactory() {
  }

  /**
   * The module parameter is InteractorModule rather than AppModule, so a caller holding only a
   * plain AppModule cannot use this method; all four providers are forwarded unresolved and in the
   * order received.
   */
  public static Factory<GroupOnlineStatusSender> create(InteractorModule module, Provider<ConnectionManager> connectionManagerProvider, Provider<ConversationRepository> conversationRepositoryProvider, Provider<GroupStore> groupStoreProvider, Provider<MessageSender> messageSenderProvider) {
    return GroupInteractorFactory2.create(module, connectionManagerProvider, conversationRepositoryProvider, groupStoreProvider, messageSenderProvider);
  }
}
