/*
 * Provides a GroupTextSender factory by forwarding an AppModule plus ConversationRepository and
 * MessageSender providers to GroupTextSenderFactory.create.
 */
package app.di;

import com.rendanor.zeromessenger.interactor.MessageSender;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

// GroupTextSenderFactory under the name DaggerAppComponent calls
public final class InteractorModule_ProvideGroupLiveInChatSenderFactory {
  private InteractorModule_ProvideGroupLiveInChatSenderFactory() {
  }

  /**
   * It takes the same inputs as the GroupInfoSender factory in this package: sessionStore is the
   * ConversationRepository and groupActions the MessageSender.
   */
  public static Factory<com.rendanor.zeromessenger.interactor.group.GroupTextSender> create(AppModule module, Provider<com.rendanor.zeromessenger.data.ConversationRepository> sessionStore, Provider<MessageSender> groupActions) {
    return GroupTextSenderFactory.create(module, sessionStore, groupActions);
  }
}
