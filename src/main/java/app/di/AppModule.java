/*
 * Builds each interactor of the messaging layer by calling its constructor with the method's own
 * arguments, passed straight through in the same order with no checks, caching or other logic. The
 * methods form a dependency web rather than a single pipeline. MessageSender is built from stores,
 * a Retrofit client, a MessageStatusUpdater and a CallSignallingTransport, and it is a parameter
 * of more than half of the other methods. ConversationManager, GroupLeaveHandler, ContactRemover
 * and Advertiser in turn feed further interactors. Factory classes such as AdvertiserFactory call
 * these methods by name, so a method's name and parameter order are part of its contract with
 * them.
 */
package app.di;

import com.rendanor.zeromessenger.interactor.ControlNotificationHandler;
import com.rendanor.zeromessenger.interactor.MessageReceiver;
import com.rendanor.zeromessenger.interactor.PushTokenSender;
import com.rendanor.zeromessenger.interactor.MessageSender;
import com.rendanor.zeromessenger.interactor.authentication.Registrar;
import com.rendanor.zeromessenger.interactor.MessageStatusUpdater;
import com.rendanor.zeromessenger.interactor.ConnectionStateProvider;
import com.rendanor.zeromessenger.interactor.call.CallHandler;
import com.rendanor.zeromessenger.interactor.NetworkStateMonitor;
import com.rendanor.zeromessenger.interactor.ContactStatusInteractor;
import com.rendanor.zeromessenger.interactor.ContactPinger;
import com.rendanor.zeromessenger.interactor.group.GroupStarter;
import com.rendanor.zeromessenger.interactor.invites.Advertiser;
import com.rendanor.zeromessenger.interactor.invites.InviteAcceptor;
import com.rendanor.zeromessenger.interactor.invites.UniqueNicknameVerifier;
import com.rendanor.zeromessenger.interactor.SortedContactsInteractor;
import com.rendanor.zeromessenger.interactor.ContactRemover;
import com.rendanor.zeromessenger.interactor.ControlMessageQueue;
import com.rendanor.zeromessenger.interactor.ConversationManager;
import com.rendanor.zeromessenger.interactor.CallSignallingTransport;
import com.rendanor.zeromessenger.interactor.MessageDeleter;
import com.rendanor.zeromessenger.interactor.authentication.Authenticator;
import com.rendanor.zeromessenger.interactor.call.CallSession;
import com.rendanor.zeromessenger.interactor.calls.AuthTokenProvider;
import com.rendanor.zeromessenger.interactor.calls.CallEvents;
import com.rendanor.zeromessenger.interactor.calls.CallHistory;
import com.rendanor.zeromessenger.interactor.calls.CallInitiator;
import com.rendanor.zeromessenger.interactor.group.GroupInfoSender;
import com.rendanor.zeromessenger.interactor.group.GroupInviteSender;
import com.rendanor.zeromessenger.interactor.group.GroupJoinHandler;
import com.rendanor.zeromessenger.interactor.group.GroupLeaveHandler;
import com.rendanor.zeromessenger.interactor.group.GroupLiveInChatSender;
import com.rendanor.zeromessenger.interactor.group.GroupOnlineStatusSender;
import com.rendanor.zeromessenger.interactor.group.GroupSeenSender;
import com.rendanor.zeromessenger.interactor.group.GroupTextSender;
import com.rendanor.zeromessenger.interactor.group.GroupTypingStatusSender;
import com.rendanor.zeromessenger.interactor.invites.InvitationRevoker;
import com.rendanor.zeromessenger.scheduling.ConnectionManager;
import com.rendanor.zeromessenger.scheduling.ConnectivityMonitor;
import com.rendanor.zeromessenger.data.ChatStore;
import com.rendanor.zeromessenger.data.ContactRepository;
import com.rendanor.zeromessenger.data.ContactStatusStore;
import com.rendanor.zeromessenger.data.ContactStore;
import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.data.GroupStore;
import com.rendanor.zeromessenger.data.InvitationRepository;
import com.rendanor.zeromessenger.data.ServerClock;
import com.rendanor.zeromessenger.data.UserStore;

public class AppModule {

    /**
     * Builds the MessageReceiver from fifteen collaborators: stores, contact status and pinging,
     * the group join, start, seen, leave and info handlers, message sending and call signalling.
     * The last parameter is the CallSignallingTransport from the interactor.call package, a
     * different type from the imported interactor.CallSignallingTransport that provideScheduler
     * builds and MessageSender takes, so the two cannot stand in for each other.
     */
    public MessageReceiver provideMessageReceiver(
            ConnectionManager connectionManager,
            ContactStore chatRepository,
            ConversationRepository groupRepository,
            ContactStatusStore availabilityStore,
            ChatStore accountStore,
            ContactStatusInteractor contactStatusInteractor,
            ContactPinger contactPinger,
            GroupJoinHandler groupJoinHandler,
            GroupStarter groupStarter,
            GroupStore groupInvitationRepository,
            MessageSender messageSender,
            GroupSeenSender groupSeenSender,
            GroupLeaveHandler groupLeaveHandler,
            GroupInfoSender groupInfoSender,
            com.rendanor.zeromessenger.interactor.call.CallSignallingTransport callSession
    ) {
        return new MessageReceiver(
                connectionManager,
                chatRepository,
                groupRepository,
                availabilityStore,
                accountStore,
                contactStatusInteractor,
                contactPinger,
                groupJoinHandler,
                groupStarter,
                groupInvitationRepository,
                messageSender,
                groupSeenSender,
                groupLeaveHandler,
                groupInfoSender,
                callSession
        );
    }

    /**
     * Named provideSessionManager, but builds a ContactStatusInteractor. It shares ContactPinger
     * and MessageSender with MessageReceiver's inputs, and both provideAdvertiser and
     * provideInviteAcceptor take its result.
     */
    public ContactStatusInteractor provideSessionManager(
            ContactStore chatRepository,
            ContactStatusStore availabilityStore,
            ConversationRepository groupRepository,
            GroupStore groupInvitationRepository,
            ConnectionManager connectionManager,
            ChatStore accountStore,
            ContactPinger contactPinger,
            MessageSender messageSender
    ) {
        return new ContactStatusInteractor(chatRepository, availabilityStore, groupRepository, groupInvitationRepository, connectionManager, accountStore, contactPinger, messageSender);
    }

    /**
     * Builds the ContactRemover. Its inputs include ConversationManager, GroupLeaveHandler and
     * ControlMessageQueue, so it rests on the group and control-queue wiring built further down.
     * provideInviteProcessor and provideControlNotificationHandler take its result.
     */
    public ContactRemover provideMessageHub(
            ContactStore chatRepository,
            MessageSender messageSender,
            ConversationRepository groupRepository,
            ConversationManager groupRoster,
            ChatStore accountStore,
            GroupLeaveHandler groupMembership,
            ControlMessageQueue inviteStore,
            PushTokenSender pushTokenSender
    ) {
        return new ContactRemover(
            chatRepository,
            messageSender,
            groupRepository,
            groupRoster,
            accountStore,
            groupMembership,
            inviteStore,
            pushTokenSender
        );
    }

    /**
     * PushTokenSender receives both a UserStore and a ChatStore. The parameter named accountStore
     * is the UserStore and userRepository is the ChatStore, passed in that constructor order.
     */
    public PushTokenSender providePushTokenSender(
        UserStore accountStore,
        ConnectionManager connectionManager,
        ContactStore chatRepository,
        MessageSender messageSender,
        ChatStore userRepository
    ) {
        return new PushTokenSender(
            accountStore,
            connectionManager,
            chatRepository,
            messageSender,
            userRepository
        );
    }

    /**
     * Named provideGroupCreator, but returns the GroupJoinHandler that MessageReceiver takes.
     */
    public GroupJoinHandler provideGroupCreator(
            ConversationRepository groupRepository,
            MessageSender messageSender
    ) {
        return new GroupJoinHandler(
                groupRepository,
                messageSender
        );
    }

    public GroupStarter provideGroupStarter(
            ConversationRepository groupRepository,
            ConversationManager rosterManager,
            ContactStore chatRepository,
            MessageSender messageSender,
            ServerClock clockRepository
    ) {
        return new GroupStarter(
                groupRepository,
                rosterManager,
                chatRepository,
                messageSender,
                clockRepository
        );
    }

    /**
     * GroupLeaveHandler is an input to MessageReceiver, ContactRemover and
     * ControlNotificationHandler, so each of those indirectly depends on this method's
     * ServerClock, ConversationManager, MessageSender and GroupStore.
     */
    public GroupLeaveHandler provideGroupMembership(
            ConversationRepository groupRepository,
            ServerClock clockRepository,
            ConversationManager groupRoster,
            MessageSender messageSender,
            GroupStore groupInvitationRepository
    ) {
        return new GroupLeaveHandler(
                groupRepository,
                clockRepository,
                groupRoster,
                messageSender,
                groupInvitationRepository
        );
    }

    /**
     * GroupInviteSender takes a PushTokenSender and a ContactStatusStore but no
     * ConversationRepository, unlike every other Group interactor built in this class.
     */
    public GroupInviteSender provideGroupUpdater(
            ServerClock clockRepository,
            MessageSender messageSender,
            PushTokenSender pushTokenSender,
            ContactStatusStore availabilityStore
    ) {
        return new GroupInviteSender(
                clockRepository,
                messageSender,
                pushTokenSender,
                availabilityStore
        );
    }

    public GroupInfoSender provideGroupMemberList(
            ConversationRepository groupRepository,
            MessageSender messageSender
    ) {
        return new GroupInfoSender(
                groupRepository,
                messageSender
        );
    }

    public GroupSeenSender provideGroupInviter(
            MessageSender messageSender,
            ConversationRepository groupRepository,
            UserStore preferencesRepository
    ) {
        return new GroupSeenSender(
                messageSender,
                groupRepository,
                preferencesRepository
        );
    }

    /**
     * Builds GroupOnlineStatusSender; it takes the same parameter types as the two senders below,
     * minus the UserStore.
     */
    public GroupOnlineStatusSender provideGroupSearch(
            ConnectionManager connectionManager,
            ConversationRepository groupRepository,
            GroupStore groupInvitationRepository,
            MessageSender messageSender
    ) {
        return new GroupOnlineStatusSender(
                connectionManager,
                groupRepository,
                groupInvitationRepository,
                messageSender
        );
    }

    /**
     * GroupLiveInChatSender and GroupTypingStatusSender take the same five parameter types in the
     * same order, so a change to one wiring usually mirrors the other.
     */
    public GroupLiveInChatSender provideGroupSyncer(
            ConnectionManager connectionManager,
            ConversationRepository groupRepository,
            GroupStore groupInvitationRepository,
            UserStore preferencesRepository,
            MessageSender messageSender
    ) {
        return new GroupLiveInChatSender(
                connectionManager,
                groupRepository,
                groupInvitationRepository,
                preferencesRepository,
                messageSender
        );
    }

    public GroupTypingStatusSender provideGroupJoiner(
            ConnectionManager connectionManager,
            ConversationRepository groupRepository,
            GroupStore groupInvitationRepository,
            UserStore preferencesRepository,
            MessageSender messageSender
    ) {
        return new GroupTypingStatusSender(
                connectionManager,
                groupRepository,
                groupInvitationRepository,
                preferencesRepository,
                messageSender
        );
    }

    public GroupTextSender provideGroupLeaver(
            ConversationRepository groupRepository,
            MessageSender messageSender
    ) {
        return new GroupTextSender(
                groupRepository,
                messageSender);
    }

    /**
     * ConversationManager is consumed by provideMessageHub, provideGroupStarter,
     * provideGroupMembership, provideControlNotificationHandler and provideGroupObserver. Its
     * ControlMessageQueue parameter is the type provideInviteStore builds.
     */
    public ConversationManager provideGroupRoster(
            ConversationRepository groupRepository,
            UserStore preferencesRepository,
            ControlMessageQueue inviteStore
    ) {
        return new ConversationManager(
                groupRepository,
                preferencesRepository,
                inviteStore
        );
    }

    /**
     * Named provideEventDispatcher, but builds the ContactPinger that both MessageReceiver and
     * ContactStatusInteractor take.
     */
    public ContactPinger provideEventDispatcher(
            ContactStore chatRepository,
            ContactStatusStore contactStatusStore,
            ConnectionManager connectionManager,
            ChatStore accountStore
    ) {
        return new ContactPinger(
                chatRepository,
                contactStatusStore,
                connectionManager,
                accountStore
        );
    }

    /**
     * The parameter named accountRepository is the ServerClock. The resulting ControlMessageQueue
     * is an input to ContactRemover, ConversationManager and InviteAcceptor.
     */
    public ControlMessageQueue provideInviteStore(
            ContactRepository directChatRepository,
            ConnectionManager connectionManager,
            ServerClock accountRepository
    ) {
        return new ControlMessageQueue(
                directChatRepository,
                connectionManager,
                accountRepository
        );
    }

    /**
     * InviteAcceptor needs the UniqueNicknameVerifier that provideNicknameVerifier builds,
     * alongside the ContactStatusInteractor, PushTokenSender and ControlMessageQueue made by other
     * methods here.
     */
    public InviteAcceptor provideInviteAcceptor(
            ConnectionManager connectionManager,
            InvitationRepository messageRepository,
            ChatStore preferencesRepository,
            ContactStore chatRepository,
            UserStore accountRepository,
            ContactStatusInteractor sessionManager,
            PushTokenSender pushTokenSender,
            ControlMessageQueue initMessageStore,
            UniqueNicknameVerifier nicknameVerifier

    ) {
        return new InviteAcceptor(
                connectionManager,
                messageRepository,
                preferencesRepository,
                chatRepository,
                accountRepository,
                sessionManager,
                pushTokenSender,
                initMessageStore,
                nicknameVerifier
        );
    }

    /**
     * The parameter named context is a ConnectionManager; provideAdvertiser and
     * provideInviteProcessor use the same name for the same type.
     */
    public ConnectionStateProvider provideSettingsReader(
            ConnectionManager context,
            ConnectivityMonitor connectivityMonitor
    ) {
        return new ConnectionStateProvider(
                context,
                connectivityMonitor
        );
    }

    /**
     * AdvertiserFactory calls this method with its providers in exactly this parameter order.
     * provideControlNotificationHandler takes the resulting Advertiser.
     */
    public Advertiser provideAdvertiser(
            ChatStore preferencesRepository,
            ConnectionManager context,
            InvitationRepository nicknameRepository,
            ContactStatusInteractor sessionManager,
            PushTokenSender pushTokenSender,
            ContactStore databaseHelper
    ) {
        return new Advertiser(
                preferencesRepository,
                context,
                nicknameRepository,
                sessionManager,
                pushTokenSender,
                databaseHelper
        );
    }

    /**
     * Named provideInviteProcessor, but builds an InvitationRevoker around the ContactRemover that
     * provideMessageHub returns. InviteProcessorFactory passes these four arguments in this order.
     */
    public InvitationRevoker provideInviteProcessor(
            InvitationRepository nicknameRepository,
            ConnectionManager context,
            ContactRemover messageHub,
            ChatStore userRepository
    ) {
        return new InvitationRevoker(
                nicknameRepository,
                context,
                messageHub,
                userRepository
        );
    }

    public UniqueNicknameVerifier provideNicknameVerifier(
            ContactStore chatRepository,
            InvitationRepository nicknameRepository
    ) {
        return new UniqueNicknameVerifier(
                chatRepository,
                nicknameRepository
        );
    }

    /**
     * ControlNotificationHandler sits at the end of the shown chains: it takes ContactRemover,
     * ConversationManager, GroupLeaveHandler and Advertiser, each a type built by another method
     * of this class.
     */
    public ControlNotificationHandler provideControlNotificationHandler(
            ConnectionManager connectionManager,
            ContactStore chatRepository,
            ContactRemover messageHub,
            ConversationManager groupRoster,
            GroupLeaveHandler groupMembership,
            Advertiser advertiser
    ) {
        return new ControlNotificationHandler(
                connectionManager,
                chatRepository,
                messageHub,
                groupRoster,
                groupMembership,
                advertiser
        );
    }

    public SortedContactsInteractor provideSettingsStore(ContactStore chatRepository) {
        return new SortedContactsInteractor(chatRepository);
    }

    public Registrar provideRegistrar(UserStore accountRepository) {
        return new Registrar(accountRepository);
    }

    /**
     * Named provideAccountStore, but returns the MessageStatusUpdater that provideServerClient
     * takes as its sixth argument, the parameter named accountStore2.
     */
    public MessageStatusUpdater provideAccountStore(ConversationRepository conversationRepository) {
        return new MessageStatusUpdater(conversationRepository);
    }

    /**
     * The fully qualified return type is the same calls.CallHistory as the import.
     */
    public com.rendanor.zeromessenger.interactor.calls.CallHistory provideCallHistory(
            MessageSender messageSender
    ) {
        return new CallHistory(messageSender);
    }

    public Authenticator provideLoginInteractor(
            UserStore accountRepository,
            ServerClock clockRepository
    ) {
        return new Authenticator(
                accountRepository,
                clockRepository
        );
    }

    public NetworkStateMonitor provideResourceProvider(ConnectionManager connectionManager) {
        return new NetworkStateMonitor(connectionManager);
    }

    /**
     * Builds the imported interactor.CallSignallingTransport from the ConnectionManager alone.
     * This is the type MessageSender takes, not the interactor.call type used by MessageReceiver
     * and CallHandler.
     */
    public CallSignallingTransport provideScheduler(ConnectionManager connectionManager) {
        return new CallSignallingTransport(connectionManager);
    }

    /**
     * Named provideGroupObserver, but wraps the ConversationManager in a MessageDeleter;
     * GroupObserverFactory calls it.
     */
    public MessageDeleter provideGroupObserver(ConversationManager groupRoster) {
        return new MessageDeleter(groupRoster);
    }

    /**
     * The presence parameter is the interactor.call.CallSignallingTransport, the same type
     * MessageReceiver takes.
     */
    public CallHandler provideCallHandler(
            com.rendanor.zeromessenger.interactor.call.CallSignallingTransport presence,
            ConversationRepository groupRepository,
            UserStore accountStore,
            ServerClock clockRepository)
    {
        return new CallHandler(
                presence,
                groupRepository,
                accountStore,
                clockRepository
        );
    }

    /**
     * MessageSender is built from eight inputs, including the Retrofit client. Parameters here go
     * by type, not name: accountStore is the ChatStore, accountRepository the ServerClock,
     * accountStore2 the MessageStatusUpdater and presenceMultiplexer the
     * interactor.CallSignallingTransport.
     */
    public MessageSender provideServerClient(
            ChatStore accountStore,
            ConnectionManager connectionManager,
            ServerClock accountRepository,
            ContactRepository directChatRepository,
            ContactStatusStore contactStatusStore,
            MessageStatusUpdater accountStore2,
            retrofit2.Retrofit networkClient,
            CallSignallingTransport presenceMultiplexer)
    {
        return new MessageSender(
                accountStore,
                connectionManager,
                accountRepository,
                directChatRepository,
                contactStatusStore,
                accountStore2,
                networkClient,
                presenceMultiplexer
        );
    }

    /**
     * AuthTokenProvider, like CallEvents below, wraps only the MessageSender.
     */
    public AuthTokenProvider provideAuthTokenProvider(
            MessageSender asyncOperationHelper
    ) {
        return new AuthTokenProvider(
                asyncOperationHelper
        );
    }

    public CallEvents provideCallEvents(MessageSender apiClient) {
        return new CallEvents(apiClient);
    }

    public CallInitiator provideCallInitiator(
            ConversationRepository groupRepository,
            MessageSender messageSender
    ) {
        return new CallInitiator(
                groupRepository,
                messageSender
        );
    }

    /**
     * Returns the imported interactor.call.CallSession, spelled in full. Unlike CallHandler, it
     * takes MessageSender and ConnectionManager rather than a call-signalling transport.
     */
    public com.rendanor.zeromessenger.interactor.call.CallSession provideCallSession(
            MessageSender messageSender,
            ConnectionManager connectionManager
    ) {
        return new com.rendanor.zeromessenger.interactor.call.CallSession(
                messageSender,
                connectionManager
        );
    }
}
