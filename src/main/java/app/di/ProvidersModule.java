/*
 * Builds presenters with plain constructor calls: the first group of methods takes the stores,
 * repositories and interactors a presenter needs and passes them straight to its constructor with
 * new, keeping no state. Factories such as AcceptorProviderFactory and SettingsViewModelFactory
 * call these methods from get() and null-check the result, so each get() yields a new presenter.
 * Many methods share a name, mostly provideViewModel, and Java picks among them by parameter types
 * alone. A second group near the end forwards to the first under other names.
 */
package app.di;

import com.rendanor.zeromessenger.data.ChatStore;
import com.rendanor.zeromessenger.data.ContactStatusStore;
import com.rendanor.zeromessenger.data.ContactStore;
import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.data.GroupStore;
import com.rendanor.zeromessenger.data.InvitationRepository;
import com.rendanor.zeromessenger.data.PasscodeSettings;
import com.rendanor.zeromessenger.data.ServerClock;
import com.rendanor.zeromessenger.data.UserStore;
import com.rendanor.zeromessenger.interactor.ControlNotificationHandler;
import com.rendanor.zeromessenger.interactor.MessageReceiver;
import com.rendanor.zeromessenger.interactor.PushTokenSender;
import com.rendanor.zeromessenger.interactor.ConnectionStateProvider;
import com.rendanor.zeromessenger.interactor.call.CallHandler;
import com.rendanor.zeromessenger.interactor.calling.AuthTokenProvider;
import com.rendanor.zeromessenger.interactor.calling.CallEvents;
import com.rendanor.zeromessenger.interactor.calling.CallHistory;
import com.rendanor.zeromessenger.interactor.calling.CallInitiator;
import com.rendanor.zeromessenger.interactor.NetworkStateMonitor;
import com.rendanor.zeromessenger.interactor.ContactStatusInteractor;
import com.rendanor.zeromessenger.interactor.ContactPinger;
import com.rendanor.zeromessenger.interactor.group.GroupLiveInChatSender;
import com.rendanor.zeromessenger.interactor.group.GroupInfoSender;
import com.rendanor.zeromessenger.interactor.group.GroupInviteSender;
import com.rendanor.zeromessenger.interactor.group.GroupJoinHandler;
import com.rendanor.zeromessenger.interactor.group.GroupLeaveHandler;
import com.rendanor.zeromessenger.interactor.group.GroupOnlineStatusSender;
import com.rendanor.zeromessenger.interactor.group.GroupSeenSender;
import com.rendanor.zeromessenger.interactor.group.GroupStarter;
import com.rendanor.zeromessenger.interactor.group.GroupTextSender;
import com.rendanor.zeromessenger.interactor.group.GroupTypingStatusSender;
import com.rendanor.zeromessenger.interactor.invites.Advertiser;
import com.rendanor.zeromessenger.interactor.invites.InvitationRevoker;
import com.rendanor.zeromessenger.interactor.invites.InviteAcceptor;
import com.rendanor.zeromessenger.interactor.invites.UniqueNicknameVerifier;
import com.rendanor.zeromessenger.interactor.SortedContactsInteractor;
import com.rendanor.zeromessenger.interactor.ContactRemover;
import com.rendanor.zeromessenger.interactor.ControlMessageQueue;
import com.rendanor.zeromessenger.interactor.ConversationManager;
import com.rendanor.zeromessenger.scheduling.ConnectionManager;
import com.rendanor.zeromessenger.ui.home.messages.badge.BadgePresenter;
import com.rendanor.zeromessenger.presenter.call.CallStatePresenter;
import com.rendanor.zeromessenger.presenter.typing.conversation.TypingConversationPresenter;
import com.rendanor.zeromessenger.presentation.groupconversation.GroupConversationPresenter;
import com.rendanor.zeromessenger.presentation.groupconversation.GroupStarterPresenter;
import com.rendanor.zeromessenger.connection.ConnectionPresenter;
import com.rendanor.zeromessenger.presenter.connectivity.ConnectivityPresenter;
import com.rendanor.zeromessenger.presenter.contact.ContactPresenter;
import com.rendanor.zeromessenger.conversationtitle.ContactNamePresenter;
import com.rendanor.zeromessenger.presenter.group.GroupCreationPresenter;
import com.rendanor.zeromessenger.presentation.groupinvite.PendingConversationPresenter;
import com.rendanor.zeromessenger.presentation.conversationtitle.ConversationTitlePresenter;
import com.rendanor.zeromessenger.presenter.invite.InvitePresenter;
import com.rendanor.zeromessenger.presentation.groupinvite.GroupInvitationAcceptPresenter;
import com.rendanor.zeromessenger.presenter.group2.GroupMemberPresenter;
import com.rendanor.zeromessenger.presentation.invitation.ReceivedInvitationPresenter;
import com.rendanor.zeromessenger.presenter.invite.accept.AcceptInvitePresenter;
import com.rendanor.zeromessenger.presenter.invite.qrcode.QrCodeInvitePresenter;
import com.rendanor.zeromessenger.presentation.conversation.DirectConversationMessagesPresenter;
import com.rendanor.zeromessenger.presentation.conversation.GroupConversationMessagesPresenter;
import com.rendanor.zeromessenger.presentation.conversationlist.ConversationListPresenter;
import com.rendanor.zeromessenger.presenter.online.OnlineStatusPresenter;
import com.rendanor.zeromessenger.presentation.push.PushNotificationPresenter;
import com.rendanor.zeromessenger.presenter.removal.ContactRemovalPresenter;
import com.rendanor.zeromessenger.startup.StartupPresenter;
import com.rendanor.zeromessenger.presentation.typing.TypingPresenter;
import com.rendanor.zeromessenger.ui.editcontact.EditContactPresenter;
import com.rendanor.zeromessenger.ui.groupinfo.GroupInfoPresenter;
import com.rendanor.zeromessenger.ui.home.contacts.invitations.InvitationsPresenter;
import com.rendanor.zeromessenger.ui.home.contacts.contactlist.ContactListPresenter;
import com.rendanor.zeromessenger.presentation.lastmessage.LastMessagePresenter;
import com.rendanor.zeromessenger.ui.home.messages.setup.SetupPresenter;
import com.rendanor.zeromessenger.ui.home.settings.activation.ActivationPresenter;
import com.rendanor.zeromessenger.ui.home.settings.reset.ResetPresenter;
import com.rendanor.zeromessenger.ui.home.settings.security.AccountSecurityPresenter;
import com.rendanor.zeromessenger.ui.main.MainPresenter;
import com.rendanor.zeromessenger.ui.noconnection.NoConnectionPresenter;
import com.rendanor.zeromessenger.ui.passcodesequence.AuthenticationPresenter;
import com.rendanor.zeromessenger.ui.passcodesequence.DestructionPresenter;
import com.rendanor.zeromessenger.ui.receiveinvitation.FinalizeInvitationPresenter;
import com.rendanor.zeromessenger.ui.view.contactnameandonlinestatus.ContactNameAndOnlineStatusPresenter;

/**
 * The class has no fields, so one instance can serve any number of factories. It is not final, so
 * a subclass could override a provider and change what the factories receive.
 */
public class ProvidersModule {

    /**
     * Overload for the contact list. The overload below that takes InvitationRepository and
     * InvitationRevoker returns InvitationsPresenter instead, so the presenter type a caller gets
     * depends only on the argument types it passes.
     */
    public ContactListPresenter provideContactsListPresenter(SortedContactsInteractor sortedContactsInteractor, ContactRemover contactRemover) {
        return new ContactListPresenter(sortedContactsInteractor, contactRemover);
    }

    /**
     * ContactsPresenterFactory reaches this overload. Changing these parameter types would send
     * that call elsewhere or stop it compiling.
     */
    public InvitationsPresenter provideContactsListPresenter(InvitationRepository inviteStore, InvitationRevoker inviteLoader) {
        return new InvitationsPresenter(inviteStore, inviteLoader);
    }

    /**
     * The parameter named UserStore has the same name as its type. Inside the method, UserStore in
     * the constructor call refers to the variable, not the type.
     */
    public ActivationPresenter provideActivationViewModel(UserStore UserStore, InvitationRepository inviteStore, ContactStore contactStore) {
        return new ActivationPresenter(UserStore, inviteStore, contactStore);
    }

    /**
     * provideViewModel overloads are told apart only by their parameter lists. (ContactRemover,
     * InvitationRevoker) yields ContactRemovalPresenter, and the four-argument list below yields
     * InvitePresenter. Two overloads with identical parameter types would not compile, whatever
     * their return types.
     */
    public ContactRemovalPresenter provideViewModel(ContactRemover contactRemover, InvitationRevoker invitationRevoker) {
        return new ContactRemovalPresenter(contactRemover, invitationRevoker);
    }

    /**
     * Besides the invitation store and the revoker, the presenter needs an Advertiser and a
     * UniqueNicknameVerifier; all four are passed on unchanged.
     */
    public InvitePresenter provideViewModel(InvitationRepository inviteStore,
                                                  Advertiser advertiser, InvitationRevoker invitationRevoker,
                                                  UniqueNicknameVerifier verifier) {
        return new InvitePresenter(inviteStore, advertiser, invitationRevoker, verifier);
    }

    /**
     * AcceptorProviderFactory.get() calls this with whatever its provider returned on that call,
     * and a new presenter wraps that acceptor each time.
     */
    public AcceptInvitePresenter provideInviteAcceptorHandler(InviteAcceptor acceptor) {
        return new AcceptInvitePresenter(acceptor);
    }

    /**
     * Same single InviteAcceptor parameter as provideInviteAcceptorHandler but a different name,
     * so the two coexist; this one yields QrCodeInvitePresenter.
     */
    public QrCodeInvitePresenter provideViewModel(InviteAcceptor acceptor) {
        return new QrCodeInvitePresenter(acceptor);
    }

    /**
     * Selected by the pair (InvitationRepository, InviteAcceptor), which gives
     * FinalizeInvitationPresenter both the stored invitations and an acceptor.
     */
    public FinalizeInvitationPresenter provideViewModel(InvitationRepository inviteStore,
                                                        InviteAcceptor acceptor) {
        return new FinalizeInvitationPresenter(inviteStore, acceptor);
    }

    /**
     * provideMessageComposer further down forwards here, so a change to this construction affects
     * both names.
     */
    public SetupPresenter provideSetupViewModel(UserStore UserStore, PasscodeSettings settings,
                                                ConversationRepository messageStore) {
        return new SetupPresenter(UserStore, settings, messageStore);
    }

    /**
     * SettingsViewModelFactory calls this; the single PasscodeSettings argument is the presenter's
     * only dependency.
     */
    public AccountSecurityPresenter provideSettingsViewModel(PasscodeSettings messageStore) {
        return new AccountSecurityPresenter(messageStore);
    }

    /**
     * The return type is fully qualified, so it needs no import. provideMessageListAdapter
     * forwards here.
     */
    public com.rendanor.zeromessenger.ui.home.messages.pendingcount.PendingCountPresenter provideMessageViewModel(ConversationRepository messageStore) {
        return new com.rendanor.zeromessenger.ui.home.messages.pendingcount.PendingCountPresenter(messageStore);
    }

    public TypingPresenter provideView(GroupStore groupStore) {
        return new TypingPresenter(groupStore);
    }

    /**
     * A lone ConversationRepository selects this overload. The other provideViewModel overloads
     * that take a ConversationRepository have more parameters, so they do not clash with it.
     */
    public com.rendanor.zeromessenger.presenter.group.ContactUuidPresenter provideViewModel(ConversationRepository messageStore) {
        return new com.rendanor.zeromessenger.presenter.group.ContactUuidPresenter(messageStore);
    }

    /**
     * provideLifecycleObserver is overloaded as well. A single PasscodeSettings yields
     * DestructionPresenter, while (ConnectionStateProvider, NetworkStateMonitor) further down
     * yields ConnectionPresenter.
     */
    public DestructionPresenter provideLifecycleObserver(PasscodeSettings settings) {
        return new DestructionPresenter(settings);
    }

    /**
     * Same PasscodeSettings-only parameter list as the provideLifecycleObserver above but a
     * different name, so the two are separate methods that build different presenters from the
     * same kind of input.
     */
    public AuthenticationPresenter provideViewModel(PasscodeSettings settings) {
        return new AuthenticationPresenter(settings);
    }

    /**
     * (ConversationRepository, GroupInviteSender) here and (ConversationRepository,
     * GroupJoinHandler) below differ only in the second type, which is enough for Java to keep the
     * two overloads apart.
     */
    public GroupCreationPresenter provideViewModel(ConversationRepository messageStore, GroupInviteSender sender) {
        return new GroupCreationPresenter(messageStore, sender);
    }

    public GroupInvitationAcceptPresenter provideViewModel(ConversationRepository messageStore, GroupJoinHandler handler) {
        return new GroupInvitationAcceptPresenter(messageStore, handler);
    }

    public EditContactPresenter provideEditContactViewModel(ContactStore contactStore) {
        return new EditContactPresenter(contactStore);
    }

    /**
     * The Advertiser comes first and the InvitationRepository second, the reverse of the order in
     * the InvitePresenter overload. Callers must pass them in this order to reach this method.
     */
    public com.rendanor.zeromessenger.presenter.invite.sent.SentInvitePresenter provideViewModel(Advertiser advertiser, InvitationRepository inviteStore) {
        return new com.rendanor.zeromessenger.presenter.invite.sent.SentInvitePresenter(advertiser, inviteStore);
    }

    /**
     * MainPresenter takes fifteen dependencies, passed to its constructor in the declared order:
     * connection, contact and message handling, status and ping interactors, network monitoring,
     * push tokens, the control message queue, the group typing and online senders, then user,
     * conversation and passcode data. The parameter named liveInChat is a
     * ControlNotificationHandler.
     */
    public MainPresenter provideViewModel(ConnectionManager connectionManager,
                                          ContactStore contactStore, ContactRemover contactRemover, MessageReceiver receiver,
                                          ControlNotificationHandler liveInChat, ContactStatusInteractor contactStatusInteractor,
                                          ContactPinger contactPinger, NetworkStateMonitor networkStateMonitor,
                                          PushTokenSender pushTokenSender, ControlMessageQueue controlMessageQueue,
                                          GroupTypingStatusSender typingStatusSender, GroupOnlineStatusSender onlineStatusSender,
                                          UserStore userStore, ConversationRepository conversationRepository,
                                          PasscodeSettings passcodeSettings
    ) {
        return new MainPresenter(connectionManager, contactStore, contactRemover, receiver, liveInChat,
                contactStatusInteractor, contactPinger, networkStateMonitor, pushTokenSender,
                controlMessageQueue, typingStatusSender, onlineStatusSender, userStore, conversationRepository, passcodeSettings);
    }

    /**
     * Builds the notification presenter from conversation and contact data. The method name begins
     * with provider rather than provide, and callers must use it as written.
     */
    public com.rendanor.zeromessenger.notification.NotificationPresenter providerBadgeNotificationPresenter(
            ConversationRepository messageStore, ContactStore contactStore
    ) {
        return new com.rendanor.zeromessenger.notification.NotificationPresenter(messageStore, contactStore);
    }

    /**
     * GroupInfoPresenter receives both the ConversationRepository and the GroupStore, along with a
     * ConversationManager, the contact store and a GroupInfoSender.
     */
    public GroupInfoPresenter provideGroupInfoPresenter(
            ConversationRepository messageStore, GroupStore groupStore,
            ConversationManager groupRouter, ContactStore contactStore,
            GroupInfoSender groupInfoSender) {
        return new GroupInfoPresenter(messageStore, groupStore, groupRouter, contactStore, groupInfoSender);
    }

    /**
     * ResetPresenter receives eleven dependencies in the declared order: passcode settings, then
     * the contact, conversation, invitation, user, contact-status and chat stores, then the
     * connection manager, contact remover, conversation manager and network monitor. It is the
     * only method here that takes the ChatStore.
     */
    public ResetPresenter provideResetViewModel(PasscodeSettings settings,
                                                ContactStore contactStore,
                                                ConversationRepository groupRepository,
                                                InvitationRepository inviteStore,
                                                UserStore UserStore,
                                                ContactStatusStore contactStatusStore,
                                                ChatStore chatStore,
                                                ConnectionManager connectionManager,
                                                ContactRemover contactRemover,
                                                ConversationManager conversationManager,
                                                NetworkStateMonitor networkStateMonitor) {
        return new ResetPresenter(settings, contactStore, groupRepository, inviteStore, UserStore,
                contactStatusStore, chatStore, connectionManager, contactRemover,
                conversationManager, networkStateMonitor);
    }

    /**
     * Combines user data and passcode settings with connection and network state;
     * ConnectionPresenter below gets the same ConnectionStateProvider and NetworkStateMonitor
     * pair.
     */
    public StartupPresenter provideStartupPresenter(
            UserStore UserStore,
            PasscodeSettings passcodeSettings,
            ConnectionStateProvider connectionService,
            NetworkStateMonitor networkStateMonitor) {
        return new StartupPresenter(UserStore, passcodeSettings, connectionService, networkStateMonitor);
    }

    /**
     * A single ConnectionStateProvider argument selects this provideViewModel overload.
     */
    public NoConnectionPresenter provideViewModel(
            ConnectionStateProvider connectionService
    ) {
        return new NoConnectionPresenter(connectionService);
    }

    /**
     * The list (ConversationRepository, ConversationManager, ContactStore) selects this overload.
     * The three-argument overloads below begin with ContactStore, so they do not clash with it.
     */
    public ConversationListPresenter provideViewModel(ConversationRepository messageStore,
                                                      ConversationManager groupRouter, ContactStore contactStore) {
        return new ConversationListPresenter(messageStore, groupRouter, contactStore);
    }

    public CallStatePresenter provideCallViewModelLifecycleObserver(CallHandler handler) {
        return new CallStatePresenter(handler);
    }


    /**
     * callInitiator's type is written fully qualified even though CallInitiator is imported. Both
     * name the same class, so the plain CallInitiator argument in provideMessageRepository matches
     * it.
     */
    public DirectConversationMessagesPresenter provideConversationView(UserStore UserStore,
                                                                       ConversationRepository messageStore, ServerClock serverClock, AuthTokenProvider tokenProvider,
                                                                       com.rendanor.zeromessenger.interactor.calling.CallInitiator callInitiator) {
        return new DirectConversationMessagesPresenter(UserStore, messageStore, serverClock, tokenProvider, callInitiator);
    }

    /**
     * The group variant swaps the token provider and call initiator of the direct conversation for
     * a GroupSeenSender and a GroupTextSender. The user store, repository and server clock come
     * first in both.
     */
    public GroupConversationMessagesPresenter provideGroupConversationView(UserStore UserStore,
                                                                           ConversationRepository messageStore, ServerClock serverClock,
                                                                           GroupSeenSender seenSender, GroupTextSender textSender) {
        return new GroupConversationMessagesPresenter(UserStore, messageStore, serverClock,
                seenSender, textSender
        );
    }


    /**
     * provideConnectionPresenter forwards here; the pair (ContactStatusStore,
     * ConversationRepository) selects this overload.
     */
    public OnlineStatusPresenter provideViewModel(ContactStatusStore contactStatusStore, ConversationRepository messageStore) {
        return new OnlineStatusPresenter(contactStatusStore, messageStore);
    }

    public ConnectionPresenter provideLifecycleObserver(ConnectionStateProvider connectionService, NetworkStateMonitor networkStateMonitor) {
        return new ConnectionPresenter(connectionService, networkStateMonitor);
    }

    /**
     * Here a ConversationRepository arrives under the name groupStore. Only its type, not the
     * name, decides which overload applies.
     */
    public GroupMemberPresenter provideViewModel(ContactStore contactStore, ConversationRepository groupStore,
                                                 GroupLeaveHandler groupLeaveHandler) {
        return new GroupMemberPresenter(contactStore, groupStore, groupLeaveHandler);
    }

    /**
     * Differs from the GroupMemberPresenter overload only in the third parameter type, UserStore
     * instead of GroupLeaveHandler.
     */
    public ContactNamePresenter provideViewModel(ContactStore contactStore, ConversationRepository groupRepository, UserStore UserStore) {
        return new ContactNamePresenter(contactStore, groupRepository, UserStore);
    }

    /**
     * Takes the pair (ContactStore, ConversationRepository); the forwarder provideGroupsStore
     * depends on this exact pair.
     */
    public ConversationTitlePresenter provideViewModel(ContactStore contactStore, ConversationRepository groupRepository) {
        return new ConversationTitlePresenter(contactStore, groupRepository);
    }

    public ContactNameAndOnlineStatusPresenter providePresenter(ContactStore contactStore, ContactStatusStore contactStatusStore) {
        return new ContactNameAndOnlineStatusPresenter(contactStore, contactStatusStore);
    }

    /**
     * A single UserStore is the whole dependency of this overload.
     */
    public ConnectivityPresenter provideViewModel(
            UserStore userStore
    ) {
        return new ConnectivityPresenter(
                userStore
        );
    }

    public ContactPresenter provideViewModel(ContactStore contactStore) {
        return new ContactPresenter(contactStore);
    }

    public GroupStarterPresenter provideViewModel(GroupStarter interactor) {
        return new GroupStarterPresenter(interactor);
    }

    /**
     * Five dependencies in the order call initiator, user store, push token sender, repository and
     * server clock; providePushTokenRegistrar forwards them in the same order.
     */
    public PushNotificationPresenter provideViewModel(
            CallInitiator callInitiator,
            UserStore userStore,
            PushTokenSender pushTokenSender,
            ConversationRepository messageStore,
            ServerClock serverClock
    ) {
        return new PushNotificationPresenter(callInitiator, userStore, pushTokenSender, messageStore, serverClock);
    }

    /**
     * The order ConversationRepository then UserStore selects this overload; with the two
     * reversed, no provideViewModel would match.
     */
    public PendingConversationPresenter provideViewModel(
            ConversationRepository messageStore,
            UserStore userStore
    ) {
        return new PendingConversationPresenter(messageStore, userStore);
    }

    /**
     * LastMessagePresenter here and BadgePresenter below each take only the
     * ConversationRepository. Their distinct method names keep them from clashing with the
     * ContactUuidPresenter overload, which has the same parameter list.
     */
    public LastMessagePresenter provideLastMessageViewModel(
            ConversationRepository messageStore
    ) {
        return new LastMessagePresenter(messageStore);
    }

    public BadgePresenter provideBadgeViewModel(
            ConversationRepository messageStore
    ) {
        return new BadgePresenter(messageStore);
    }

    /**
     * Besides user, contact and conversation data, this presenter gets the call history, the call
     * events and the contact status store, all in the declared order.
     */
    public TypingConversationPresenter provideViewModel(
            UserStore UserStore,
            ContactStore contactStore,
            ConversationRepository messageStore,
            CallHistory callHistory,
            ContactStatusStore contactStatusStore,
            CallEvents callEvents

    ) {
        return new TypingConversationPresenter(UserStore, contactStore, messageStore, callHistory, contactStatusStore, callEvents);

    }

    /**
     * The group chat presenter gets the typing sender and the GroupLiveInChatSender alongside the
     * user, contact, conversation and group stores.
     */
    public GroupConversationPresenter provideGroupChatPresenter(
            UserStore userStore,
            ContactStore contactStore,
            ConversationRepository messageStore,
            GroupTypingStatusSender typingStatusSender,
            GroupLiveInChatSender groupChatHandler,
            GroupStore groupStore
    ) {
        return new GroupConversationPresenter(userStore, contactStore, messageStore, typingStatusSender, groupChatHandler, groupStore);
    }

    public ReceivedInvitationPresenter provideInvitationStatusPresenter(InvitationRepository inviteStore) {
        return new ReceivedInvitationPresenter(inviteStore);
    }

    // The names the presenter factories call, each handing on to the provider above that builds the same presenter

    public ContactListPresenter provideContactsSyncPresenter(SortedContactsInteractor sortedContactsInteractor, ContactRemover contactRemover) {
        // Forwarding keeps one place that constructs ContactListPresenter; these arguments fit
        // only the SortedContactsInteractor overload of provideContactsListPresenter.
        return provideContactsListPresenter(sortedContactsInteractor, contactRemover);
    }

    public com.rendanor.zeromessenger.presentation.invites.InvitationsPresenter provideInviteSender(ContactRemover contactRemover, InvitationRevoker invitationRevoker) {
        return provideViewModel(contactRemover, invitationRevoker);
    }

    public QrCodeInvitePresenter provideReceiveInvitationPresenter(InviteAcceptor acceptor) {
        // Resolves to provideViewModel(InviteAcceptor), so the result is a QrCodeInvitePresenter
        // built there.
        return provideViewModel(acceptor);
    }

    public SetupPresenter provideMessageComposer(UserStore UserStore, PasscodeSettings settings, ConversationRepository messageStore) {
        // Hands the same three arguments, in the same order, to provideSetupViewModel.
        return provideSetupViewModel(UserStore, settings, messageStore);
    }

    public com.rendanor.zeromessenger.ui.home.messages.pendingcount.PendingCountPresenter provideMessageListAdapter(ConversationRepository messageStore) {
        // Returns whatever provideMessageViewModel builds from the repository.
        return provideMessageViewModel(messageStore);
    }

    public DirectConversationMessagesPresenter provideMessageRepository(UserStore UserStore, ConversationRepository messageStore, ServerClock serverClock, AuthTokenProvider tokenProvider, CallInitiator callInitiator) {
        // Keeps the argument order of provideConversationView, which does the construction.
        return provideConversationView(UserStore, messageStore, serverClock, tokenProvider, callInitiator);
    }

    public OnlineStatusPresenter provideConnectionPresenter(ContactStatusStore contactStatusStore, ConversationRepository messageStore) {
        // The argument types select the OnlineStatusPresenter overload of provideViewModel.
        return provideViewModel(contactStatusStore, messageStore);
    }

    public ContactNamePresenter provideContactPresenter(ContactStore contactStore, ConversationRepository groupRepository, UserStore UserStore) {
        // Three arguments ending in UserStore select the ContactNamePresenter overload, not the
        // GroupMemberPresenter one.
        return provideViewModel(contactStore, groupRepository, UserStore);
    }

    public ConversationTitlePresenter provideGroupsStore(ContactStore contactStore, ConversationRepository groupRepository) {
        // Reaches the ConversationTitlePresenter overload through the (ContactStore,
        // ConversationRepository) pair.
        return provideViewModel(contactStore, groupRepository);
    }

    public ContactNameAndOnlineStatusPresenter provideContactStatusView(ContactStore contactStore, ContactStatusStore contactStatusStore) {
        // Delegates to providePresenter, the only method here that builds
        // ContactNameAndOnlineStatusPresenter.
        return providePresenter(contactStore, contactStatusStore);
    }

    public ContactPresenter provideChatCache(ContactStore contactStore) {
        // A single ContactStore selects the ContactPresenter overload.
        return provideViewModel(contactStore);
    }

    public GroupStarterPresenter provideChatRouter(GroupStarter interactor) {
        // A single GroupStarter selects the GroupStarterPresenter overload.
        return provideViewModel(interactor);
    }

    public PushNotificationPresenter providePushTokenRegistrar(CallInitiator callInitiator, UserStore userStore, PushTokenSender pushTokenSender, ConversationRepository messageStore, ServerClock serverClock) {
        // Passes all five arguments, in their order, to the PushNotificationPresenter overload.
        return provideViewModel(callInitiator, userStore, pushTokenSender, messageStore, serverClock);
    }

    public PendingConversationPresenter provideProfileViewStore(ConversationRepository messageStore, UserStore userStore) {
        // The order ConversationRepository then UserStore selects the PendingConversationPresenter
        // overload.
        return provideViewModel(messageStore, userStore);
    }
}
