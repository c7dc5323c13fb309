/*
 * Provides a GroupLiveInChatSender factory by forwarding an AppModule and five providers to
 * GroupLiveInChatSenderFactory.create. The providers cover connection management, conversations,
 * group storage, user settings and message sending.
 */
package app.di;

import com.rendanor.zeromessenger.interactor.MessageSender;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

// GroupLiveInChatSenderFactory under the name DaggerAppComponent calls
public final class InteractorModule_ProvideGroupOnlineStatusSenderFactory {
  private InteractorModule_ProvideGroupOnlineStatusSenderFactory() {
  }

  /**
   * retryPolicy supplies ConnectionManager, sessionStore ConversationRepository, channelStore
   * GroupStore and messageStore UserStore.
   */
  public static Factory<com.rendanor.zeromessenger.interactor.group.GroupLiveInChatSender> create(AppModule module, Provider<com.rendanor.zeromessenger.scheduling.ConnectionManager> retryPolicy, Provider<com.rendanor.zeromessenger.data.ConversationRepository> sessionStore, Provider<com.rendanor.zeromessenger.data.GroupStore> channelStore, Provider<com.rendanor.zeromessenger.data.UserStore> messageStore, Provider<MessageSender> groupActions) {
    return GroupLiveInChatSenderFactory.create(module, retryPolicy, sessionStore, channelStore, messageStore, groupActions);
  }
}
