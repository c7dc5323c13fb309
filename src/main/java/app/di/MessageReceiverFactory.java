/*
 * Assembles a MessageReceiver through AppModule.provideMessageReceiver, which takes fifteen
 * dependencies: a ConnectionManager, contact, conversation, contact-status, chat and group stores,
 * a ContactStatusInteractor and ContactPinger, several group handlers, a MessageSender and a
 * CallSignallingTransport. The constructor and create only record providers, and every dependency
 * is resolved inside get, so nothing is built until a receiver is requested. get pulls the fifteen
 * values left to right in the module's parameter order and then null-checks the result. The
 * MessageSender is the type SyncInteractorFactory produces, and the CallSignallingTransport is the
 * type CallInteractorFactory produces.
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

public final class MessageReceiverFactory implements Factory<MessageReceiver> {
    private final AppModule module;

    /**
     * Provider fields follow the module method's parameter order, from ConnectionManager through
     * CallSignallingTransport. Keep the constructor, create and get in that same order when adding
     * or removing one.
     */
    private final Provider<ConnectionManager> connectionManager;

    private final Provider<ContactStore> contactStore;

    private final Provider<ConversationRepository> userStore;

    private final Provider<ContactStatusStore> notificationStore;

    private final Provider<ChatStore> chatStore;

    private final Provider<ContactStatusInteractor> receiptInteractor;

    private final Provider<ContactPinger> typingInteractor;

    /**
     * GroupJoinHandler is also the type ChannelPresenterFactory passes to its presenter, so the
     * same handler type serves both this receiver and the invitation-accept presenter.
     */
    private final Provider<GroupJoinHandler> groupInteractor;

    private final Provider<GroupStarter> groupStarter;

    private final Provider<GroupStore> groupStore;

    private final Provider<MessageSender> syncInteractor;

    private final Provider<GroupSeenSender> groupMemberInteractor;

    private final Provider<GroupLeaveHandler> groupInviteInteractor;

    private final Provider<GroupInfoSender> groupSettingsInteractor;

    private final Provider<CallSignallingTransport> callInteractor;

    /**
     * Stores the sixteen arguments without reading any provider. A null provider passed here is
     * not detected until get dereferences it.
     */
    public MessageReceiverFactory(AppModule module, Provider<ConnectionManager> connectionManager, Provider<ContactStore> contactStore, Provider<ConversationRepository> userStore, Provider<ContactStatusStore> notificationStore, Provider<ChatStore> chatStore, Provider<ContactStatusInteractor> receiptInteractor, Provider<ContactPinger> typingInteractor, Provider<GroupJoinHandler> groupInteractor, Provider<GroupStarter> groupStarter, Provider<GroupStore> groupStore, Provider<MessageSender> syncInteractor, Provider<GroupSeenSender> groupMemberInteractor, Provider<GroupLeaveHandler> groupInviteInteractor, Provider<GroupInfoSender> groupSettingsInteractor, Provider<CallSignallingTransport> callInteractor) {
        this.module = module;
        this.connectionManager = connectionManager;
        this.contactStore = contactStore;
        this.userStore = userStore;
        this.notificationStore = notificationStore;
        this.chatStore = chatStore;
        this.receiptInteractor = receiptInteractor;
        this.typingInteractor = typingInteractor;
        this.groupInteractor = groupInteractor;
        this.groupStarter = groupStarter;
        this.groupStore = groupStore;
        this.syncInteractor = syncInteractor;
        this.groupMemberInteractor = groupMemberInteractor;
        this.groupInviteInteractor = groupInviteInteractor;
        this.groupSettingsInteractor = groupSettingsInteractor;
        this.callInteractor = callInteractor;
    }

    @Override
    public MessageReceiver get() {
        // Each provider's get runs in argument order before the module method is called, so a
        // failure while building an earlier dependency stops the call before later providers are
        // touched. A null receiver from the module throws NullPointerException with the message.
        return Preconditions.checkNotNull(module.provideMessageReceiver(connectionManager.get(), contactStore.get(), userStore.get(), notificationStore.get(), chatStore.get(), receiptInteractor.get(), typingInteractor.get(), groupInteractor.get(), groupStarter.get(), groupStore.get(), syncInteractor.get(), groupMemberInteractor.get(), groupInviteInteractor.get(),
                this.groupSettingsInteractor.get(),callInteractor.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Takes the same sixteen arguments in the same order as the constructor. All fifteen provider
     * types are distinct, so passing them out of order is a compile error rather than a silent
     * miswiring.
     */
    public static Factory<MessageReceiver> create(AppModule module, Provider<ConnectionManager> connectionManager, Provider<ContactStore> contactStore, Provider<ConversationRepository> userStore, Provider<ContactStatusStore> notificationStore, Provider<ChatStore> chatStore, Provider<ContactStatusInteractor> receiptInteractor, Provider<ContactPinger> typingInteractor, Provider<GroupJoinHandler> groupInteractor, Provider<GroupStarter> groupStarter, Provider<GroupStore> groupStore, Provider<MessageSender> syncInteractor, Provider<GroupSeenSender> groupMemberInteractor, Provider<GroupLeaveHandler> groupInviteInteractor,
			Provider<GroupInfoSender> groupSettingsInteractor, Provider<CallSignallingTransport> callInteractor) {
        return new MessageReceiverFactory(module, connectionManager, contactStore, userStore, notificationStore, chatStore, receiptInteractor, typingInteractor, groupInteractor, groupStarter, groupStore, syncInteractor, groupMemberInteractor, groupInviteInteractor, groupSettingsInteractor, callInteractor);
    }
}
