/*
 * Supplies the GroupTypingStatusSender factory from an InteractorModule and providers for
 * connection management, conversations, group storage, user settings and message sending,
 * delegating to GroupTypingStatusSenderFactory.create.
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

// GroupTypingStatusSenderFactory under the name DaggerAppComponent calls
public final class InteractorModule_ProvideGroupTypingStatusSenderFactory {
  private InteractorModule_ProvideGroupTypingStatusSenderFactory() {
  }

  /**
   * It takes the same five dependency types, in the same order, as the GroupLiveInChatSender
   * factory, but it requires an InteractorModule where that one accepts any AppModule.
   */
  public static Factory<GroupTypingStatusSender> create(InteractorModule module, Provider<ConnectionManager> connectionManagerProvider, Provider<ConversationRepository> conversationRepositoryProvider, Provider<GroupStore> groupStoreProvider, Provider<UserStore> userStoreProvider, Provider<MessageSender> messageSenderProvider) {
    return GroupTypingStatusSenderFactory.create(module, connectionManagerProvider, conversationRepositoryProvider, groupStoreProvider, userStoreProvider, messageSenderProvider);
  }
}
