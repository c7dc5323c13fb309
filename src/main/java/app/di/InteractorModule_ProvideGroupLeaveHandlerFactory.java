/*
 * Provides a GroupInfoSender factory by forwarding an AppModule, a ConversationRepository provider
 * and a MessageSender provider to GroupInfoSenderFactory.create.
 */
package app.di;

import com.rendanor.zeromessenger.interactor.MessageSender;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

// GroupInfoSenderFactory under the name DaggerAppComponent calls
public final class InteractorModule_ProvideGroupLeaveHandlerFactory {
  private InteractorModule_ProvideGroupLeaveHandlerFactory() {
  }

  /**
   * sessionStore supplies ConversationRepository and groupActions MessageSender, passed on in that
   * order.
   */
  public static Factory<com.rendanor.zeromessenger.interactor.group.GroupInfoSender> create(AppModule module, Provider<com.rendanor.zeromessenger.data.ConversationRepository> sessionStore, Provider<MessageSender> groupActions) {
    return GroupInfoSenderFactory.create(module, sessionStore, groupActions);
  }
}
