/*
 * Provides the MessageReceiver factory, which has the most inputs of any here, by forwarding an
 * AppModule and fifteen providers to MessageReceiverFactory.create. The receiver draws on
 * connection management and on contact, conversation, chat and group storage. It also uses several
 * interactors built by other factories in this package, including ContactPinger, GroupJoinHandler,
 * GroupStarter, GroupSeenSender, GroupLeaveHandler and GroupInfoSender, plus the interactor.call
 * signalling transport. This method resolves no provider itself.
 */
package app.di;

import com.rendanor.zeromessenger.data.ChatStore;
import com.rendanor.zeromessenger.data.ContactStatusStore;
import com.rendanor.zeromessenger.data.ContactStore;
import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.data.GroupStore;
import com.rendanor.zeromessenger.interactor.ContactPinger;
import com.rendanor.zeromessenger.interactor.ContactStatusInteractor;
import com.rendanor.zeromessenger.interactor.MessageReceiver;
import com.rendanor.zeromessenger.interactor.MessageSender;
import com.rendanor.zeromessenger.interactor.call.CallSignallingTransport;
import com.rendanor.zeromessenger.interactor.group.GroupInfoSender;
import com.rendanor.zeromessenger.interactor.group.GroupJoinHandler;
import com.rendanor.zeromessenger.interactor.group.GroupLeaveHandler;
import com.rendanor.zeromessenger.interactor.group.GroupSeenSender;
import com.rendanor.zeromessenger.interactor.group.GroupStarter;
import com.rendanor.zeromessenger.scheduling.ConnectionManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

// MessageReceiverFactory under the name DaggerAppComponent calls
public final class InteractorModule_ProvideMessageReceiverFactory {
  private InteractorModule_ProvideMessageReceiverFactory() {
  }

  /**
   * The names rarely match the types: userStore is ConversationRepository, notificationStore
   * ContactStatusStore, receiptInteractor ContactStatusInteractor, typingInteractor ContactPinger,
   * groupInteractor GroupJoinHandler, syncInteractor MessageSender, groupMemberInteractor
   * GroupSeenSender, groupInviteInteractor GroupLeaveHandler and groupSettingsInteractor
   * GroupInfoSender.
   */
  public static Factory<MessageReceiver> create(AppModule module, Provider<ConnectionManager> connectionManager, Provider<ContactStore> contactStore, Provider<ConversationRepository> userStore, Provider<ContactStatusStore> notificationStore, Provider<ChatStore> chatStore, Provider<ContactStatusInteractor> receiptInteractor, Provider<ContactPinger> typingInteractor, Provider<GroupJoinHandler> groupInteractor, Provider<GroupStarter> groupStarter, Provider<GroupStore> groupStore, Provider<MessageSender> syncInteractor, Provider<GroupSeenSender> groupMemberInteractor, Provider<GroupLeaveHandler> groupInviteInteractor, Provider<GroupInfoSender> groupSettingsInteractor, Provider<CallSignallingTransport> callInteractor) {
    return MessageReceiverFactory.create(module, connectionManager, contactStore, userStore, notificationStore, chatStore, receiptInteractor, typingInteractor, groupInteractor, groupStarter, groupStore, syncInteractor, groupMemberInteractor, groupInviteInteractor, groupSettingsInteractor, callInteractor);
  }
}
