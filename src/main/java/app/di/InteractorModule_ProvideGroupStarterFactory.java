/*
 * Returns the GroupStarter factory by forwarding an AppModule to GroupStarterFactory.create,
 * together with providers for conversations, conversation management, contacts, message sending
 * and the server clock.
 */
package app.di;

import com.rendanor.zeromessenger.interactor.ConversationManager;
import com.rendanor.zeromessenger.interactor.MessageSender;
import com.rendanor.zeromessenger.interactor.group.GroupStarter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

// GroupStarterFactory under the name DaggerAppComponent calls
public final class InteractorModule_ProvideGroupStarterFactory {
  private InteractorModule_ProvideGroupStarterFactory() {
  }

  /**
   * sessionStore yields ConversationRepository, conversationOpener ConversationManager and
   * settingsStore ServerClock; all five providers are forwarded unresolved in the order received.
   */
  public static Factory<GroupStarter> create(AppModule module, Provider<com.rendanor.zeromessenger.data.ConversationRepository> sessionStore, Provider<ConversationManager> conversationOpener, Provider<com.rendanor.zeromessenger.data.ContactStore> contactStore, Provider<MessageSender> groupActions, Provider<com.rendanor.zeromessenger.data.ServerClock> settingsStore) {
    return GroupStarterFactory.create(module, sessionStore, conversationOpener, contactStore, groupActions, settingsStore);
  }
}
