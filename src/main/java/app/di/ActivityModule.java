/*
 * Supplies the app's presenters and view models, each from the stores and interactors it needs, by
 * passing every argument unchanged to an inherited builder method and returning the result. The
 * module keeps no state, and each method is a single delegation. Java resolves which inherited
 * builder a call reaches from the declared types and the order of its arguments. Reordering or
 * retyping a parameter can therefore bind a different method or stop the code compiling. Identify
 * each method by its return type, which often differs from its name.
 */
package app.di;

import com.rendanor.zeromessenger.connection.ConnectionPresenter;
import com.rendanor.zeromessenger.conversationtitle.ContactNamePresenter;
import com.rendanor.zeromessenger.data.ChatStore;
import com.rendanor.zeromessenger.data.ContactStatusStore;
import com.rendanor.zeromessenger.data.ContactStore;
import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.data.GroupStore;
import com.rendanor.zeromessenger.data.InvitationRepository;
import com.rendanor.zeromessenger.data.PasscodeSettings;
import com.rendanor.zeromessenger.data.ServerClock;
import com.rendanor.zeromessenger.data.UserStore;
import com.rendanor.zeromessenger.interactor.ConnectionStateProvider;
import com.rendanor.zeromessenger.interactor.ContactPinger;
import com.rendanor.zeromessenger.interactor.ContactRemover;
import com.rendanor.zeromessenger.interactor.ContactStatusInteractor;
import com.rendanor.zeromessenger.interactor.ControlMessageQueue;
import com.rendanor.zeromessenger.interactor.ControlNotificationHandler;
import com.rendanor.zeromessenger.interactor.ConversationManager;
import com.rendanor.zeromessenger.interactor.MessageReceiver;
import com.rendanor.zeromessenger.interactor.NetworkStateMonitor;
import com.rendanor.zeromessenger.interactor.PushTokenSender;
import com.rendanor.zeromessenger.interactor.SortedContactsInteractor;
import com.rendanor.zeromessenger.interactor.call.CallHandler;
import com.rendanor.zeromessenger.interactor.calling.AuthTokenProvider;
import com.rendanor.zeromessenger.interactor.calling.CallEvents;
import com.rendanor.zeromessenger.interactor.calling.CallHistory;
import com.rendanor.zeromessenger.interactor.calling.CallInitiator;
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
import com.rendanor.zeromessenger.presentation.conversation.DirectConversationMessagesPresenter;
import com.rendanor.zeromessenger.presentation.conversation.GroupConversationMessagesPresenter;
import com.rendanor.zeromessenger.presentation.conversationlist.ConversationListPresenter;
import com.rendanor.zeromessenger.presentation.conversationtitle.ConversationTitlePresenter;
import com.rendanor.zeromessenger.presentation.groupconversation.GroupStarterPresenter;
import com.rendanor.zeromessenger.presentation.groupinvite.GroupInvitationAcceptPresenter;
import com.rendanor.zeromessenger.presentation.groupinvite.PendingConversationPresenter;
import com.rendanor.zeromessenger.presentation.invitation.ReceivedInvitationPresenter;
import com.rendanor.zeromessenger.presentation.lastmessage.LastMessagePresenter;
import com.rendanor.zeromessenger.presentation.push.PushNotificationPresenter;
import com.rendanor.zeromessenger.presentation.typing.TypingPresenter;
import com.rendanor.zeromessenger.presenter.call.CallStatePresenter;
import com.rendanor.zeromessenger.presenter.connectivity.ConnectivityPresenter;
import com.rendanor.zeromessenger.presenter.contact.ContactPresenter;
import com.rendanor.zeromessenger.presenter.group.GroupCreationPresenter;
import com.rendanor.zeromessenger.presenter.group2.GroupMemberPresenter;
import com.rendanor.zeromessenger.presenter.invite.InvitePresenter;
import com.rendanor.zeromessenger.presenter.invite.accept.AcceptInvitePresenter;
import com.rendanor.zeromessenger.presenter.invite.qrcode.QrCodeInvitePresenter;
import com.rendanor.zeromessenger.presenter.online.OnlineStatusPresenter;
import com.rendanor.zeromessenger.presenter.removal.ContactRemovalPresenter;
import com.rendanor.zeromessenger.presenter.typing.conversation.TypingConversationPresenter;
import com.rendanor.zeromessenger.scheduling.ConnectionManager;
import com.rendanor.zeromessenger.startup.StartupPresenter;
import com.rendanor.zeromessenger.ui.editcontact.EditContactPresenter;
import com.rendanor.zeromessenger.ui.groupinfo.GroupInfoPresenter;
import com.rendanor.zeromessenger.ui.home.contacts.invitations.InvitationsPresenter;
import com.rendanor.zeromessenger.ui.home.messages.badge.BadgePresenter;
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

// The presenter module as the presenter factories call it: each provider hands on to the
// ProvidersModule method that builds the same presenter.
public class ActivityModule extends ProvidersModule {

    /**
     * Returns a SentInvitePresenter. The Advertiser goes first and the InvitationRepository
     * second, and the call keeps that order.
     */
    public com.rendanor.zeromessenger.presenter.invite.sent.SentInvitePresenter provideAdvertiserStore(Advertiser advertiser, InvitationRepository inviteStore) {
        return provideViewModel(advertiser, inviteStore);
    }

    /**
     * Returns a ConnectionPresenter built by provideLifecycleObserver, not provideViewModel, from
     * the connection state provider and the network monitor.
     */
    public ConnectionPresenter provideSyncPresenter(ConnectionStateProvider connectionService, NetworkStateMonitor networkStateMonitor) {
        return provideLifecycleObserver(connectionService, networkStateMonitor);
    }

    /**
     * Returns a CallStatePresenter whose only input is the CallHandler. It is built through
     * provideCallViewModelLifecycleObserver.
     */
    public CallStatePresenter provideCallPresenter(CallHandler handler) {
        return provideCallViewModelLifecycleObserver(handler);
    }

    /**
     * Returns a GroupInvitationAcceptPresenter from the conversation repository, followed by the
     * GroupJoinHandler.
     */
    public GroupInvitationAcceptPresenter provideGroupInfoStore(ConversationRepository messageStore, GroupJoinHandler handler) {
        return provideViewModel(messageStore, handler);
    }

    /**
     * Returns a StartupPresenter from four inputs. The first parameter is named UserStore, like
     * its type. In the call, Java reads that name as the parameter, not the type.
     */
    public StartupPresenter provideChannelPresenter(UserStore UserStore, PasscodeSettings passcodeSettings, ConnectionStateProvider connectionService, NetworkStateMonitor networkStateMonitor) {
        return provideStartupPresenter(UserStore, passcodeSettings, connectionService, networkStateMonitor);
    }

    /**
     * Returns a TypingConversationPresenter from six inputs, forwarded in the order they are
     * declared. It uses the same UserStore-named parameter.
     */
    public TypingConversationPresenter provideChatListPresenter(UserStore UserStore, ContactStore contactStore, ConversationRepository messageStore, CallHistory callHistory, ContactStatusStore contactStatusStore, CallEvents callEvents) {
        return provideViewModel(UserStore, contactStore, messageStore, callHistory, contactStatusStore, callEvents);
    }

    /**
     * Returns a LastMessagePresenter built through provideLastMessageViewModel from the
     * conversation repository alone.
     */
    public LastMessagePresenter provideNotificationPresenter(ConversationRepository messageStore) {
        return provideLastMessageViewModel(messageStore);
    }

    /**
     * Returns an EditContactPresenter whose only dependency is the ContactStore, built through
     * provideEditContactViewModel.
     */
    public EditContactPresenter provideEditContactPresenter(ContactStore contactStore) {
        return provideEditContactViewModel(contactStore);
    }

    /**
     * Returns a GroupCreationPresenter from the conversation repository and the GroupInviteSender,
     * in that order.
     */
    public GroupCreationPresenter provideContactsViewModel(ConversationRepository messageStore, GroupInviteSender sender) {
        return provideViewModel(messageStore, sender);
    }

    /**
     * Returns a GroupMemberPresenter. The parameter named groupStore is a ConversationRepository,
     * not a GroupStore. It sits between the ContactStore and the GroupLeaveHandler.
     */
    public GroupMemberPresenter provideChatListStore(ContactStore contactStore, ConversationRepository groupStore, GroupLeaveHandler groupLeaveHandler) {
        return provideViewModel(contactStore, groupStore, groupLeaveHandler);
    }

    /**
     * Returns a ContactUuidPresenter, written with its full package name, built from the
     * conversation repository alone.
     */
    public com.rendanor.zeromessenger.presenter.group.ContactUuidPresenter provideContactsModel(ConversationRepository messageStore) {
        return provideViewModel(messageStore);
    }

    /**
     * Returns an InvitePresenter from the invitation repository, Advertiser, InvitationRevoker and
     * UniqueNicknameVerifier, in that order.
     */
    public InvitePresenter provideAdvertiserInviteStore(InvitationRepository inviteStore, Advertiser advertiser, InvitationRevoker invitationRevoker, UniqueNicknameVerifier verifier) {
        return provideViewModel(inviteStore, advertiser, invitationRevoker, verifier);
    }

    /**
     * Returns the MainPresenter, the widest provider here with fifteen inputs. The
     * ControlNotificationHandler arrives as liveInChat. The call repeats the parameter order
     * exactly, so adding an input means changing the signature and the call together.
     */
    public MainPresenter provideMainPresenter(ConnectionManager connectionManager, ContactStore contactStore, ContactRemover contactRemover, MessageReceiver receiver, ControlNotificationHandler liveInChat, ContactStatusInteractor contactStatusInteractor, ContactPinger contactPinger, NetworkStateMonitor networkStateMonitor, PushTokenSender pushTokenSender, ControlMessageQueue controlMessageQueue, GroupTypingStatusSender typingStatusSender, GroupOnlineStatusSender onlineStatusSender, UserStore userStore, ConversationRepository conversationRepository, PasscodeSettings passcodeSettings) {
        return provideViewModel(connectionManager, contactStore, contactRemover, receiver, liveInChat, contactStatusInteractor, contactPinger, networkStateMonitor, pushTokenSender, controlMessageQueue, typingStatusSender, onlineStatusSender, userStore, conversationRepository, passcodeSettings);
    }

    /**
     * Returns a BadgePresenter built through provideBadgeViewModel from the conversation
     * repository.
     */
    public BadgePresenter provideConversationView(ConversationRepository messageStore) {
        return provideBadgeViewModel(messageStore);
    }

    /**
     * Returns a NoConnectionPresenter whose only input is the ConnectionStateProvider.
     */
    public NoConnectionPresenter provideNoConnectionPresenter(ConnectionStateProvider connectionService) {
        return provideViewModel(connectionService);
    }

    /**
     * Returns a DestructionPresenter from the passcode settings. It goes through
     * provideLifecycleObserver, the same builder name used for ConnectionPresenter but with
     * different arguments.
     */
    public DestructionPresenter providePasscodeSequenceView(PasscodeSettings settings) {
        return provideLifecycleObserver(settings);
    }

    /**
     * Returns an AuthenticationPresenter. Its input is the same PasscodeSettings type the
     * DestructionPresenter takes, but it is built through provideViewModel.
     */
    public AuthenticationPresenter providePasscodePresenter(PasscodeSettings settings) {
        return provideViewModel(settings);
    }

    /**
     * Returns a ConversationListPresenter. The ConversationManager is passed as groupRouter,
     * between the repository and the ContactStore.
     */
    public ConversationListPresenter provideProfileStore(ConversationRepository messageStore, ConversationManager groupRouter, ContactStore contactStore) {
        return provideViewModel(messageStore, groupRouter, contactStore);
    }

    /**
     * Returns a TypingPresenter from the GroupStore. It is the one presenter here built through
     * provideView.
     */
    public TypingPresenter provideGroupCache(GroupStore groupStore) {
        return provideView(groupStore);
    }

    /**
     * Returns a ReceivedInvitationPresenter built through provideInvitationStatusPresenter from
     * the invitation repository.
     */
    public ReceivedInvitationPresenter provideInviteListStore(InvitationRepository inviteStore) {
        return provideInvitationStatusPresenter(inviteStore);
    }

    /**
     * Returns a FinalizeInvitationPresenter from the invitation repository and the InviteAcceptor,
     * in that order.
     */
    public FinalizeInvitationPresenter provideReceiveInvitationStore(InvitationRepository inviteStore, InviteAcceptor acceptor) {
        return provideViewModel(inviteStore, acceptor);
    }

    /**
     * Returns a GroupConversationMessagesPresenter. The ServerClock and the two group senders,
     * seen first and then text, follow the user store and the conversation repository.
     */
    public GroupConversationMessagesPresenter provideGroupMessageStore(UserStore UserStore, ConversationRepository messageStore, ServerClock serverClock, GroupSeenSender seenSender, GroupTextSender textSender) {
        return provideGroupConversationView(UserStore, messageStore, serverClock, seenSender, textSender);
    }

    /**
     * Returns an ActivationPresenter from the user store, the invitation repository and the
     * contact store, in that order.
     */
    public ActivationPresenter provideAccountSettingsPresenter(UserStore UserStore, InvitationRepository inviteStore, ContactStore contactStore) {
        return provideActivationViewModel(UserStore, inviteStore, contactStore);
    }

    /**
     * Returns a ResetPresenter from eleven inputs. They are the passcode settings; the contact,
     * conversation, invitation, user, contact-status and chat stores; and the connection manager,
     * contact remover, conversation manager and network monitor. The ConversationRepository
     * arrives as groupRepository.
     */
    public ResetPresenter provideSettingsPresenter(PasscodeSettings settings, ContactStore contactStore, ConversationRepository groupRepository, InvitationRepository inviteStore, UserStore UserStore, ContactStatusStore contactStatusStore, ChatStore chatStore, ConnectionManager connectionManager, ContactRemover contactRemover, ConversationManager conversationManager, NetworkStateMonitor networkStateMonitor) {
        return provideResetViewModel(settings, contactStore, groupRepository, inviteStore, UserStore, contactStatusStore, chatStore, connectionManager, contactRemover, conversationManager, networkStateMonitor);
    }

    /**
     * Returns a NotificationPresenter, written with its full package name, from the conversation
     * repository and the ContactStore. It is built through providerBadgeNotificationPresenter.
     */
    public com.rendanor.zeromessenger.notification.NotificationPresenter provideChannelStore(ConversationRepository messageStore, ContactStore contactStore) {
        return providerBadgeNotificationPresenter(messageStore, contactStore);
    }

    /**
     * Returns a ConnectivityPresenter whose only input is the UserStore.
     */
    public ConnectivityPresenter provideHubPresenter(UserStore userStore) {
        return provideViewModel(userStore);
    }
}
