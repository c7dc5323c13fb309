/*
 * Supplies the GroupSeenSender factory through GroupSeenSenderFactory.create, from an AppModule
 * plus MessageSender, ConversationRepository and UserStore providers.
 */
package app.di;

import com.rendanor.zeromessenger.interactor.MessageSender;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

// GroupSeenSenderFactory under the name DaggerAppComponent calls
public final class InteractorModule_ProvideGroupSeenSenderFactory {
  private InteractorModule_ProvideGroupSeenSenderFactory() {
  }

  /**
   * Here the MessageSender provider comes first, ahead of the two stores, whereas the other group
   * sender factories in this package take it last.
   */
  public static Factory<com.rendanor.zeromessenger.interactor.group.GroupSeenSender> create(AppModule module, Provider<MessageSender> groupActions, Provider<com.rendanor.zeromessenger.data.ConversationRepository> sessionStore, Provider<com.rendanor.zeromessenger.data.UserStore> messageStore) {
    return GroupSeenSenderFactory.create(module, groupActions, sessionStore, messageStore);
  }
}
