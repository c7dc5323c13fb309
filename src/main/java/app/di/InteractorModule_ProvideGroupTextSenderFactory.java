/*
 * Provides a GroupLeaveHandler factory by forwarding an AppModule to
 * GroupMembersInteractorFactory.create, together with providers for conversations, the server
 * clock, conversation management, message sending and group storage.
 */
package app.di;

import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.data.GroupStore;
import com.rendanor.zeromessenger.data.ServerClock;
import com.rendanor.zeromessenger.interactor.ConversationManager;
import com.rendanor.zeromessenger.interactor.MessageSender;
import com.rendanor.zeromessenger.interactor.group.GroupLeaveHandler;

// GroupMembersInteractorFactory under the name DaggerAppComponent calls
public final class InteractorModule_ProvideGroupTextSenderFactory {
  private InteractorModule_ProvideGroupTextSenderFactory() {
  }

  /**
   * accountStore is the ConversationRepository, groupStore the ServerClock, inviteInteractor the
   * ConversationManager, contactInteractor the MessageSender and settingsStore the GroupStore.
   */
  public static dagger.internal.Factory<GroupLeaveHandler> create(AppModule module, javax.inject.Provider<ConversationRepository> accountStore, javax.inject.Provider<ServerClock> groupStore, javax.inject.Provider<ConversationManager> inviteInteractor, javax.inject.Provider<MessageSender> contactInteractor, javax.inject.Provider<GroupStore> settingsStore) {
    return GroupMembersInteractorFactory.create(module, accountStore, groupStore, inviteInteractor, contactInteractor, settingsStore);
  }
}
