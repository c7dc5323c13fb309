/*
 * Builds and holds the app's object graph. A Builder collects five module instances. The private
 * constructor runs initialize and then initialize2, which fill the Provider and MembersInjector
 * fields, and each inject method passes a screen, view or service to its prepared MembersInjector.
 * Providers wrapped by DoubleCheck.provider create their object on the first get() and return that
 * same object afterwards, so stores, the server connection and the message sender are shared by
 * everything injected through one component instance; the other factories call back into their
 * module on every get(). Each factory takes the current value of the provider fields when create
 * runs, so a field must be assigned above every line that passes it on, and this fixes the order
 * of both initialize methods.
 */
package app.di;

import android.content.Context;

import com.rendanor.zeromessenger.AppContextModule;
import com.rendanor.zeromessenger.ContextFactory_ProvideContextFactory;
import com.rendanor.zeromessenger.GhostApplication;
import com.rendanor.zeromessenger.GhostApplication_ApplicationHelper_MembersInjector;
import com.rendanor.zeromessenger.MyFirebaseMessagingService;
import com.rendanor.zeromessenger.MyFirebaseMessagingService_MembersInjector;
import com.rendanor.zeromessenger.data.ContactStore;
import com.rendanor.zeromessenger.data.ContactStatusStore;
import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.data.ContactRepository;
import com.rendanor.zeromessenger.data.DatabaseHelper;
import com.rendanor.zeromessenger.data.CacheHolder;
import com.rendanor.zeromessenger.data.ContactCache;
import com.rendanor.zeromessenger.data.GroupStore;
import com.rendanor.zeromessenger.data.InvitationRepository;
import com.rendanor.zeromessenger.data.CacheStore;
import com.rendanor.zeromessenger.data.ChatStore;
import com.rendanor.zeromessenger.data.PasscodeSettings;
import com.rendanor.zeromessenger.data.ServerClock;
import com.rendanor.zeromessenger.data.UserStore;
import com.rendanor.zeromessenger.interactor.NetworkStateMonitor;
import com.rendanor.zeromessenger.interactor.ConnectionStateProvider;
import com.rendanor.zeromessenger.interactor.SortedContactsInteractor;
import com.rendanor.zeromessenger.interactor.ContactPinger;
import com.rendanor.zeromessenger.interactor.ContactRemover;
import com.rendanor.zeromessenger.interactor.ContactStatusInteractor;
import com.rendanor.zeromessenger.interactor.ControlMessageQueue;
import com.rendanor.zeromessenger.interactor.ControlNotificationHandler;
import com.rendanor.zeromessenger.interactor.ConversationManager;
import com.rendanor.zeromessenger.interactor.MessageDeleter;
import com.rendanor.zeromessenger.interactor.MessageReceiver;
import com.rendanor.zeromessenger.interactor.MessageSender;
import com.rendanor.zeromessenger.interactor.MessageStatusUpdater;
import com.rendanor.zeromessenger.interactor.ConnectionStateProvider;
import com.rendanor.zeromessenger.interactor.PushTokenSender;
import com.rendanor.zeromessenger.interactor.authentication.Authenticator;
import com.rendanor.zeromessenger.interactor.authentication.Registrar;
import com.rendanor.zeromessenger.interactor.call.CallHandler;
import com.rendanor.zeromessenger.interactor.call.CallSignallingTransport;
import com.rendanor.zeromessenger.interactor.calls.CallHistory;
import com.rendanor.zeromessenger.interactor.calls.AuthTokenProvider;
import com.rendanor.zeromessenger.interactor.calls.CallInitiator;
import com.rendanor.zeromessenger.interactor.calls.CallEvents;
import com.rendanor.zeromessenger.interactor.group.GroupOnlineStatusSender;
import com.rendanor.zeromessenger.interactor.group.GroupInviteSender;
import com.rendanor.zeromessenger.interactor.group.GroupJoinHandler;
import com.rendanor.zeromessenger.interactor.group.GroupInfoSender;
import com.rendanor.zeromessenger.interactor.group.GroupTextSender;
import com.rendanor.zeromessenger.interactor.group.GroupLiveInChatSender;
import com.rendanor.zeromessenger.interactor.group.GroupSeenSender;
import com.rendanor.zeromessenger.interactor.group.GroupStarter;
import com.rendanor.zeromessenger.interactor.group.GroupLeaveHandler;
import com.rendanor.zeromessenger.interactor.group.GroupTypingStatusSender;
import com.rendanor.zeromessenger.interactor.invites.Advertiser;
import com.rendanor.zeromessenger.interactor.invites.InvitationRevoker;
import com.rendanor.zeromessenger.interactor.invites.InviteAcceptor;
import com.rendanor.zeromessenger.interactor.invites.UniqueNicknameVerifier;
import com.rendanor.zeromessenger.service.ServiceHolder;
import com.rendanor.zeromessenger.scheduling.ConnectivityMonitor;
import com.rendanor.zeromessenger.scheduling.NetworkModule;
import com.rendanor.zeromessenger.network.NetworkModule_ProvideConnectivityObserverFactory;
import com.rendanor.zeromessenger.network.NetworkModule_ProvideRestClientFactory;
import com.rendanor.zeromessenger.network.NetworkModule_ProvideServerConnectionFactory;
import com.rendanor.zeromessenger.scheduling.ConnectionManager;
import com.rendanor.zeromessenger.presenter.invite.InvitePresenter;
import com.rendanor.zeromessenger.presenter.call.CallStatePresenter;
import com.rendanor.zeromessenger.connection.ConnectionPresenter;
import com.rendanor.zeromessenger.presenter.group2.GroupMemberPresenter;
import com.rendanor.zeromessenger.presenter.contact.ContactPresenter;
import com.rendanor.zeromessenger.presenter.typing.conversation.TypingConversationPresenter;
import com.rendanor.zeromessenger.presentation.groupconversation.GroupConversationPresenter;
import com.rendanor.zeromessenger.presentation.groupconversation.GroupStarterPresenter;
import com.rendanor.zeromessenger.presentation.conversationtitle.ConversationTitlePresenter;
import com.rendanor.zeromessenger.presentation.invites.InvitationsPresenter;
import com.rendanor.zeromessenger.conversationtitle.ContactNamePresenter;
import com.rendanor.zeromessenger.presentation.typing.TypingPresenter;
import com.rendanor.zeromessenger.presenter.invite.accept.AcceptInvitePresenter;
import com.rendanor.zeromessenger.presenter.invite.qrcode.QrCodeInvitePresenter;
import com.rendanor.zeromessenger.startup.StartupPresenter;
import com.rendanor.zeromessenger.presentation.conversation.DirectConversationMessagesPresenter;
import com.rendanor.zeromessenger.presentation.conversation.GroupConversationMessagesPresenter;
import com.rendanor.zeromessenger.presentation.conversationlist.ConversationListPresenter;
import com.rendanor.zeromessenger.presentation.invitation.ReceivedInvitationPresenter;
import com.rendanor.zeromessenger.notification.NotificationPresenter;
import com.rendanor.zeromessenger.presenter.online.OnlineStatusPresenter;
import com.rendanor.zeromessenger.presentation.groupinvite.PendingConversationPresenter;
import com.rendanor.zeromessenger.presentation.groupinvite.GroupInvitationAcceptPresenter;
import com.rendanor.zeromessenger.presentation.lastmessage.LastMessagePresenter;
import com.rendanor.zeromessenger.presenter.connectivity.ConnectivityPresenter;
import com.rendanor.zeromessenger.presentation.push.PushNotificationPresenter;
import com.rendanor.zeromessenger.presenter.invite.sent.SentInvitePresenter;
import com.rendanor.zeromessenger.presenter.group.GroupCreationPresenter;
import com.rendanor.zeromessenger.presenter.group.ContactUuidPresenter;
import com.rendanor.zeromessenger.ui.BaseCallActivity;
import com.rendanor.zeromessenger.ui.BaseCallActivity_MembersInjector;
import com.rendanor.zeromessenger.ui.addcontact.AddContactActivity;
import com.rendanor.zeromessenger.ui.addcontact.AddContactActivity_MembersInjector;
import com.rendanor.zeromessenger.ui.addcontact.SendInvitationFragment;
import com.rendanor.zeromessenger.ui.addcontact.SendInvitationFragment_MembersInjector;
import com.rendanor.zeromessenger.ui.addcontact.ShowQRCodeAndPINFragment;
import com.rendanor.zeromessenger.ui.addcontact.ShowQRCodeAndPINFragment_MembersInjector;
import com.rendanor.zeromessenger.ui.call.CallFragment;
import com.rendanor.zeromessenger.ui.call.CallFragment_MembersInjector;
import com.rendanor.zeromessenger.ui.conversation.BaseConversationFragment;
import com.rendanor.zeromessenger.ui.conversation.BaseConversationFragment_MembersInjector;
import com.rendanor.zeromessenger.ui.conversation.DirectConversationFragment;
import com.rendanor.zeromessenger.ui.conversation.DirectConversationFragment_MembersInjector;
import com.rendanor.zeromessenger.ui.conversation.GroupConversationFragment;
import com.rendanor.zeromessenger.ui.conversation.GroupConversationFragment_MembersInjector;
import com.rendanor.zeromessenger.ui.conversation.bottomsheets.BaseMessageBottomSheetDialogFragment;
import com.rendanor.zeromessenger.ui.conversation.bottomsheets.BaseMessageBottomSheetDialogFragment_MembersInjector;
import com.rendanor.zeromessenger.ui.conversation.bottomsheets.group.GuestTookAScreenshotBottomSheetDialogFragment;
import com.rendanor.zeromessenger.ui.conversation.bottomsheets.group.GuestTookAScreenshotBottomSheetDialogFragment_MembersInjector;
import com.rendanor.zeromessenger.ui.conversation.bottomsheets.group.HostReceivedMessageBottomSheetDialogFragment;
import com.rendanor.zeromessenger.ui.conversation.bottomsheets.group.HostReceivedMessageBottomSheetDialogFragment_MembersInjector;
import com.rendanor.zeromessenger.ui.conversation.bottomsheets.group.HostTookAScreenshotBottomSheetDialogFragment;
import com.rendanor.zeromessenger.ui.conversation.bottomsheets.group.HostTookAScreenshotBottomSheetDialogFragment_MembersInjector;
import com.rendanor.zeromessenger.ui.conversation.bottomsheets.p2p.SelectedContactBottomSheetDialogFragment;
import com.rendanor.zeromessenger.ui.conversation.bottomsheets.p2p.SelectedContactBottomSheetDialogFragment_MembersInjector;
import com.rendanor.zeromessenger.ui.conversation.bottomsheets.p2p.TookAScreenshotBottomSheetDialogFragment;
import com.rendanor.zeromessenger.ui.conversation.bottomsheets.p2p.TookAScreenshotBottomSheetDialogFragment_MembersInjector;
import com.rendanor.zeromessenger.ui.conversation.imageviewer.ImageViewerFragment;
import com.rendanor.zeromessenger.ui.conversation.imageviewer.ImageViewerFragment_MembersInjector;
import com.rendanor.zeromessenger.ui.conversation.viewholders.UserRemovedFromGroupView;
import com.rendanor.zeromessenger.ui.conversation.viewholders.UserRemovedFromGroupView_MembersInjector;
import com.rendanor.zeromessenger.ui.conversation.viewholders.UserTookScreenshotView;
import com.rendanor.zeromessenger.ui.conversation.viewholders.UserTookScreenshotView_MembersInjector;
import com.rendanor.zeromessenger.ui.dropcontacts.DropContactsFragment;
import com.rendanor.zeromessenger.ui.dropcontacts.DropContactsFragment_MembersInjector;
import com.rendanor.zeromessenger.ui.editcontact.EditContactFragment;
import com.rendanor.zeromessenger.ui.editcontact.EditContactFragment_MembersInjector;
import com.rendanor.zeromessenger.ui.editcontact.EditContactPresenter;
import com.rendanor.zeromessenger.ui.groupinfo.GroupContactBottomSheetDialogFragment;
import com.rendanor.zeromessenger.ui.groupinfo.GroupContactBottomSheetDialogFragment_MembersInjector;
import com.rendanor.zeromessenger.ui.groupinfo.GroupInfoFragment;
import com.rendanor.zeromessenger.ui.groupinfo.GroupInfoFragment_MembersInjector;
import com.rendanor.zeromessenger.ui.groupinfo.GroupInfoPresenter;
import com.rendanor.zeromessenger.ui.home.BadgeDotView;
import com.rendanor.zeromessenger.ui.home.BadgeDotView_MembersInjector;
import com.rendanor.zeromessenger.ui.home.InvitationIconView;
import com.rendanor.zeromessenger.ui.home.InvitationIconView_MembersInjector;
import com.rendanor.zeromessenger.ui.home.MessageBadgeView;
import com.rendanor.zeromessenger.ui.home.MessageBadgeView_MembersInjector;
import com.rendanor.zeromessenger.ui.home.contacts.ContactBottomSheetDialogFragment;
import com.rendanor.zeromessenger.ui.home.contacts.ContactBottomSheetDialogFragment_MembersInjector;
import com.rendanor.zeromessenger.ui.home.contacts.ContactCellPresenter;
import com.rendanor.zeromessenger.ui.home.contacts.ContactCellViewHolder_MembersInjector;
import com.rendanor.zeromessenger.ui.home.contacts.ContactsFragment;
import com.rendanor.zeromessenger.ui.home.contacts.ContactsFragment_MembersInjector;
import com.rendanor.zeromessenger.ui.home.contacts.contactlist.ContactListPresenter;
import com.rendanor.zeromessenger.ui.home.contacts.viewholders.InvitationCellViewHolder;
import com.rendanor.zeromessenger.ui.home.contacts.viewholders.InvitationCellViewHolder_MembersInjector;
import com.rendanor.zeromessenger.ui.home.messages.ConversationItem;
import com.rendanor.zeromessenger.ui.home.messages.ConversationItem_MembersInjector;
import com.rendanor.zeromessenger.ui.home.messages.MessagesFragment;
import com.rendanor.zeromessenger.ui.home.messages.MessagesFragment_MembersInjector;
import com.rendanor.zeromessenger.ui.home.messages.badge.BadgePresenter;
import com.rendanor.zeromessenger.ui.home.messages.pendingcount.PendingCountPresenter;
import com.rendanor.zeromessenger.ui.home.messages.setup.SetupPresenter;
import com.rendanor.zeromessenger.ui.home.messages.viewholders.PendingCellView;
import com.rendanor.zeromessenger.ui.home.messages.viewholders.PendingCellView_MembersInjector;
import com.rendanor.zeromessenger.ui.home.messages.viewholders.SetupInfoViewHolder;
import com.rendanor.zeromessenger.ui.home.messages.viewholders.SetupInfoViewHolder_MembersInjector;
import com.rendanor.zeromessenger.ui.home.settings.SettingsFragment;
import com.rendanor.zeromessenger.ui.home.settings.SettingsFragment_MembersInjector;
import com.rendanor.zeromessenger.ui.home.settings.activation.ActivationPresenter;
import com.rendanor.zeromessenger.ui.home.settings.reset.ResetPresenter;
import com.rendanor.zeromessenger.ui.home.settings.security.AccountSecurityPresenter;
import com.rendanor.zeromessenger.ui.login.BaseResetFragment;
import com.rendanor.zeromessenger.ui.login.BaseResetFragment_MembersInjector;
import com.rendanor.zeromessenger.ui.login.HousekeepingFragment;
import com.rendanor.zeromessenger.ui.login.HousekeepingFragment_MembersInjector;
import com.rendanor.zeromessenger.ui.login.LoginActivity;
import com.rendanor.zeromessenger.ui.login.LoginActivity_MembersInjector;
import com.rendanor.zeromessenger.ui.main.MainActivity;
import com.rendanor.zeromessenger.ui.main.MainActivity_MembersInjector;
import com.rendanor.zeromessenger.ui.main.MainPresenter;
import com.rendanor.zeromessenger.ui.noconnection.NoConnectionFragment;
import com.rendanor.zeromessenger.ui.noconnection.NoConnectionFragment_MembersInjector;
import com.rendanor.zeromessenger.ui.noconnection.NoConnectionPresenter;
import com.rendanor.zeromessenger.ui.passcodesequence.AuthenticationFragment;
import com.rendanor.zeromessenger.ui.passcodesequence.AuthenticationFragment_MembersInjector;
import com.rendanor.zeromessenger.ui.passcodesequence.AuthenticationPresenter;
import com.rendanor.zeromessenger.ui.passcodesequence.DestructionFragment;
import com.rendanor.zeromessenger.ui.passcodesequence.DestructionFragment_MembersInjector;
import com.rendanor.zeromessenger.ui.passcodesequence.DestructionPresenter;
import com.rendanor.zeromessenger.ui.pending.PendingGroupConversationFragment;
import com.rendanor.zeromessenger.ui.pending.PendingGroupConversationFragment_MembersInjector;
import com.rendanor.zeromessenger.ui.pending.PendingGroupConversationNicknameFragment;
import com.rendanor.zeromessenger.ui.pending.PendingGroupConversationNicknameFragment_MembersInjector;
import com.rendanor.zeromessenger.ui.pendingInvitation.ViewPendingInvitationActivity;
import com.rendanor.zeromessenger.ui.pendingInvitation.ViewPendingInvitationActivity_MembersInjector;
import com.rendanor.zeromessenger.ui.pendingInvitation.ViewPendingInvitationFragment;
import com.rendanor.zeromessenger.ui.pendingInvitation.ViewPendingInvitationFragment_MembersInjector;
import com.rendanor.zeromessenger.ui.receiveinvitation.BaseNicknameInputFragment;
import com.rendanor.zeromessenger.ui.receiveinvitation.BaseNicknameInputFragment_MembersInjector;
import com.rendanor.zeromessenger.ui.receiveinvitation.DeepLinkInvitationFragment;
import com.rendanor.zeromessenger.ui.receiveinvitation.DeepLinkInvitationFragment_MembersInjector;
import com.rendanor.zeromessenger.ui.receiveinvitation.EnterNicknameFragment;
import com.rendanor.zeromessenger.ui.receiveinvitation.EnterNicknameFragment_MembersInjector;
import com.rendanor.zeromessenger.ui.receiveinvitation.FinalizeInvitationPresenter;
import com.rendanor.zeromessenger.ui.receiveinvitation.InputPinFragment;
import com.rendanor.zeromessenger.ui.receiveinvitation.InputPinFragment_MembersInjector;
import com.rendanor.zeromessenger.ui.receiveinvitation.QrCodeReadFragment;
import com.rendanor.zeromessenger.ui.receiveinvitation.QrCodeReadFragment_MembersInjector;
import com.rendanor.zeromessenger.ui.resetapp.ResetAppActivity;
import com.rendanor.zeromessenger.ui.resetapp.ResetAppActivity_MembersInjector;
import com.rendanor.zeromessenger.ui.seewhosread.SeeWhosReadFragment;
import com.rendanor.zeromessenger.ui.seewhosread.SeeWhosReadFragment_MembersInjector;
import com.rendanor.zeromessenger.ui.startnew.AddMembersToGroupActivity;
import com.rendanor.zeromessenger.ui.startnew.AddMembersToGroupActivity_MembersInjector;
import com.rendanor.zeromessenger.ui.startnew.StartNewConversationFragment;
import com.rendanor.zeromessenger.ui.startnew.StartNewConversationFragment_MembersInjector;
import com.rendanor.zeromessenger.ui.view.BurnTimerBottomSheet;
import com.rendanor.zeromessenger.ui.view.BurnTimerBottomSheet_MembersInjector;
import com.rendanor.zeromessenger.ui.view.ContactNameTextView;
import com.rendanor.zeromessenger.ui.view.ContactNameTextView_MembersInjector;
import com.rendanor.zeromessenger.ui.view.ContactOnlineStatusIndicator;
import com.rendanor.zeromessenger.ui.view.ContactOnlineStatusIndicator_MembersInjector;
import com.rendanor.zeromessenger.ui.view.GroupContactOnlineStatusIndicator;
import com.rendanor.zeromessenger.ui.view.GroupContactOnlineStatusIndicator_MembersInjector;
import com.rendanor.zeromessenger.ui.view.PendingConversationView;
import com.rendanor.zeromessenger.ui.view.PendingConversationView_MembersInjector;
import com.rendanor.zeromessenger.ui.view.SecureFrameLayout;
import com.rendanor.zeromessenger.ui.view.SecureFrameLayout_MembersInjector;
import com.rendanor.zeromessenger.ui.view.SentMessageStatusView;
import com.rendanor.zeromessenger.ui.view.SentMessageStatusView_MembersInjector;
import com.rendanor.zeromessenger.ui.view.TimeLeftTextView;
import com.rendanor.zeromessenger.ui.view.TimeLeftTextView_MembersInjector;
import com.rendanor.zeromessenger.ui.view.contactnameandonlinestatus.ContactNameAndOnlineStatusPresenter;
import com.rendanor.zeromessenger.ui.view.contactnameandonlinestatus.ContactNameAndOnlineStatusTextView;
import com.rendanor.zeromessenger.ui.view.contactnameandonlinestatus.ContactNameAndOnlineStatusTextView_MembersInjector;
import com.rendanor.zeromessenger.ui.welcome.WelcomeActivity;
import com.rendanor.zeromessenger.ui.welcome.WelcomeActivity_MembersInjector;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/** This class implements the AppComponent and all App injections for the main Zero-Messenger dependency tree. */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Unscoped and built from nine dependencies; the QR code, finalize-invitation and PIN presenters
   * all take it, and since those presenters are unscoped too, each presenter instance gets its own
   * acceptor over the shared server connection and repositories.
   */
  private Provider<InviteAcceptor> inviteAcceptorProvider;

  /**
   * Unscoped and built only from conversationManagerProvider; read by the base message bottom
   * sheet injector and the host-received-message bottom sheet injector.
   */
  private Provider<MessageDeleter> messageDeleterProvider;

  /**
   * Assigned in initialize2 from the conversation repository and groupJoinHandlerProvider; both
   * pending group conversation fragment injectors read it, so it is set above both of them.
   */
  private Provider<GroupInvitationAcceptPresenter> pendingGroupPresenterProvider;

  /**
   * Read by the QR scanner and deep link fragment injectors; because neither this presenter nor
   * the acceptor under it is memoized, each injected fragment gets a new presenter around a new
   * acceptor.
   */
  private Provider<QrCodeInvitePresenter> qrCodeInvitePresenterProvider;

  private MembersInjector<HostReceivedMessageBottomSheetDialogFragment> hostReceivedMessageBottomSheetDialogFragmentMembersInjector;

  private MembersInjector<PendingGroupConversationNicknameFragment> pendingGroupConversationNicknameFragmentMembersInjector;

  private MembersInjector<QrCodeReadFragment> qrCodeReadFragmentMembersInjector;

  /**
   * Memoized over keyValueDatabaseProvider. It is assigned late in initialize, just before
   * resetPresenterProvider, its only reader in that method; initialize2 then reads it for the
   * login, authentication, destruction, setup, main and account security presenters.
   */
  private Provider<PasscodeSettings> passcodeSettingsProvider;

  /**
   * Built from userSettingsProvider alone and read only by the SecureFrameLayout injector.
   */
  private Provider<ConnectivityPresenter> screenSecurityPresenterProvider;

  /**
   * Unscoped although many interactors and presenters depend on it, so the group text sender,
   * contact remover, message deleter, group starter and others each receive their own instance,
   * all wrapping the memoized conversation repository, user settings and control message queue.
   */
  private Provider<ConversationManager> conversationManagerProvider;

  private Provider<ResetPresenter> resetPresenterProvider;

  private MembersInjector<SecureFrameLayout> secureFrameLayoutMembersInjector;

  /**
   * Assigned in initialize above contactRemoverProvider, which takes it as an argument; the
   * contact actions presenter, message receiver and control notification handler also read it.
   */
  private Provider<GroupLeaveHandler> groupTextSenderProvider;

  private MembersInjector<ResetAppActivity> resetAppActivityMembersInjector;

  private MembersInjector<BaseConversationFragment> baseConversationFragmentMembersInjector;

  /**
   * Unscoped with eight dependencies; the invitation revoker, contact list, drop contacts and
   * reset presenters, the main presenter, the control notification handler and several bottom
   * sheet injectors each get a separate remover over the shared stores.
   */
  private Provider<ContactRemover> contactRemoverProvider;

  /**
   * Read by the base nickname input, enter nickname and deep link fragment injectors; it is set in
   * initialize so the two of those wired in initialize2 already see a non-null provider.
   */
  private Provider<FinalizeInvitationPresenter> finalizeInvitationPresenterProvider;

  /**
   * Assigned in initialize2 and then read further down that method by the send invitation
   * presenter, the add contact presenter and the control notification handler, so all three must
   * stay below it.
   */
  private Provider<Advertiser> advertiserProvider;

  /**
   * Depends on contactRemoverProvider and is therefore assigned after it; the pending invitations,
   * drop contacts and add contact presenters take it.
   */
  private Provider<InvitationRevoker> invitationRevokerProvider;

  private Provider<ReceivedInvitationPresenter> nicknamePresenterProvider;

  private Provider<SentInvitePresenter> sendInvitationPresenterProvider;

  /**
   * Declared with a fully qualified type because the imported InvitationsPresenter is the one from
   * the presentation package, held by dropContactsPresenterProvider.
   */
  private Provider<com.rendanor.zeromessenger.ui.home.contacts.invitations.InvitationsPresenter> pendingInvitationsPresenterProvider;

  private MembersInjector<EnterNicknameFragment> enterNicknameFragmentMembersInjector;

  private MembersInjector<SendInvitationFragment> sendInvitationFragmentMembersInjector;

  private MembersInjector<ViewPendingInvitationFragment> viewPendingInvitationFragmentMembersInjector;

  private MembersInjector<HostTookAScreenshotBottomSheetDialogFragment> hostTookAScreenshotBottomSheetDialogFragmentMembersInjector;

  private Provider<InvitePresenter> addContactPresenterProvider;

  /**
   * Unscoped over the contact repository; the contact list presenter and the QR-and-PIN fragment
   * injector read it.
   */
  private Provider<SortedContactsInteractor> contactListInteractorProvider;

  /**
   * Memoized with no dependencies and read only by the image viewer injector, so every image
   * viewer fragment injected through this component receives the same cache object.
   */
  private Provider<ServiceHolder> imageCacheProvider;

  private MembersInjector<AddContactActivity> addContactActivityMembersInjector;

  private Provider<ContactListPresenter> contactListPresenterProvider;

  private MembersInjector<ImageViewerFragment> imageViewerFragmentMembersInjector;

  private Provider<GroupStarterPresenter> groupStarterPresenterProvider;

  private Provider<ContactUuidPresenter> startConversationPresenterProvider;

  private Provider<BadgePresenter> badgePresenterProvider;

  private MembersInjector<PendingConversationView> pendingConversationViewMembersInjector;

  /**
   * Read by four injectors: start new conversation, contacts, main activity and settings; each
   * injection gets a new presenter over the shared user settings, invitation and contact
   * repositories.
   */
  private Provider<ActivationPresenter> invitationCountPresenterProvider;

  private Provider<PendingCountPresenter> pendingCountPresenterProvider;

  private MembersInjector<ContactOnlineStatusIndicator> contactOnlineStatusIndicatorMembersInjector;

  private MembersInjector<StartNewConversationFragment> startNewConversationFragmentMembersInjector;

  private MembersInjector<MessageBadgeView> messageBadgeViewMembersInjector;

  private Provider<GroupInviteSender> groupInviteSenderProvider;

  private Provider<OnlineStatusPresenter> onlineStatusPresenterProvider;

  private Provider<EditContactPresenter> editContactPresenterProvider;

  private Provider<GroupCreationPresenter> addMembersPresenterProvider;

  private Provider<ConversationTitlePresenter> conversationTitlePresenterProvider;

  private MembersInjector<EditContactFragment> editContactFragmentMembersInjector;

  private MembersInjector<AddMembersToGroupActivity> addMembersToGroupActivityMembersInjector;

  /**
   * Unscoped wrapper built from messageSenderProvider alone; only the direct conversation
   * presenter takes it.
   */
  private Provider<CallEvents> typingStatusSenderProvider;

  private MembersInjector<MyFirebaseMessagingService> myFirebaseMessagingServiceMembersInjector;

  private MembersInjector<ShowQRCodeAndPINFragment> showQRCodeAndPINFragmentMembersInjector;

  /**
   * Unscoped and built from messageSenderProvider alone; like the field above it feeds only the
   * direct conversation presenter.
   */
  private Provider<CallHistory> onlineStatusSenderProvider;

  private Provider<ContactNameAndOnlineStatusPresenter> contactNameAndOnlineStatusPresenterProvider;

  private MembersInjector<GuestTookAScreenshotBottomSheetDialogFragment> guestTookAScreenshotBottomSheetDialogFragmentMembersInjector;

  private Provider<TypingConversationPresenter> directConversationPresenterProvider;

  private MembersInjector<ContactBottomSheetDialogFragment> contactBottomSheetDialogFragmentMembersInjector;

  private MembersInjector<SentMessageStatusView> sentMessageStatusViewMembersInjector;

  /**
   * Unscoped and built from messageSenderProvider alone; only the direct messages presenter reads
   * it.
   */
  private Provider<AuthTokenProvider> seenSenderProvider;

  private MembersInjector<ContactCellPresenter> contactCellViewHolderMembersInjector;

  private MembersInjector<InvitationCellViewHolder> invitationCellViewHolderMembersInjector;

  /**
   * Unscoped over the conversation repository and message sender; the direct messages presenter
   * and the send message presenter each take it.
   */
  private Provider<CallInitiator> textSenderProvider;

  private Provider<AcceptInvitePresenter> pinInvitePresenterProvider;

  private MembersInjector<DeepLinkInvitationFragment> deepLinkInvitationFragmentMembersInjector;

  private Provider<DirectConversationMessagesPresenter> directMessagesPresenterProvider;

  private MembersInjector<InputPinFragment> inputPinFragmentMembersInjector;

  private MembersInjector<DestructionFragment> destructionFragmentMembersInjector;

  private Provider<PushNotificationPresenter> sendMessagePresenterProvider;

  /**
   * Memoized and assigned first in initialize2 because networkStateMonitorProvider, on the next
   * line, takes it.
   */
  private Provider<ConnectivityMonitor> connectivityObserverProvider;

  private MembersInjector<PendingGroupConversationFragment> pendingGroupConversationFragmentMembersInjector;

  private MembersInjector<DirectConversationFragment> directConversationFragmentMembersInjector;

  /**
   * Unscoped: every get() combines the memoized server connection and connectivity observer into a
   * new object, and the connection, login and no-connection presenters each receive their own.
   */
  private Provider<ConnectionStateProvider> networkStateMonitorProvider;

  private MembersInjector<ContactNameTextView> contactNameTextViewMembersInjector;

  private Provider<ContactPresenter> contactNamePresenterProvider;

  private Provider<ConnectionPresenter> connectionPresenterProvider;

  private MembersInjector<ContactNameAndOnlineStatusTextView> contactNameAndOnlineStatusTextViewMembersInjector;

  private Provider<GroupMemberPresenter> contactActionsPresenterProvider;

  private MembersInjector<HousekeepingFragment> housekeepingFragmentMembersInjector;

  private MembersInjector<ConversationItem> conversationItemMembersInjector;

  /**
   * First field assigned. The local storage, key-value database, database helper and connectivity
   * observer factories all take it. It is not memoized, so each get() goes back to the
   * AppContextModule.
   */
  private Provider<Context> contextProvider;

  private MembersInjector<TookAScreenshotBottomSheetDialogFragment> tookAScreenshotBottomSheetDialogFragmentMembersInjector;

  private MembersInjector<GroupContactBottomSheetDialogFragment> groupContactBottomSheetDialogFragmentMembersInjector;

  private MembersInjector<BaseCallActivity> baseCallActivityMembersInjector;

  /**
   * Memoized over contextProvider; the user settings, message sender, contact pinger,
   * synchronizer, push token sender, invite acceptor, remover, revoker, reset presenter and
   * advertiser all share it.
   */
  private Provider<ChatStore> localStorageProvider;

  private Provider<GroupTypingStatusSender> groupTypingStatusSenderProvider;

  private MembersInjector<SeeWhosReadFragment> seeWhosReadFragmentMembersInjector;

  private Provider<MessageReceiver> messageReceiverProvider;

  /**
   * Unscoped with no dependencies; passed to both the key-value database and database helper
   * factories, which each obtain their own instance.
   */
  private Provider<DatabaseHelper> databaseConfigProvider;

  private Provider<GroupLiveInChatSender> groupOnlineStatusSenderProvider;

  private MembersInjector<SetupInfoViewHolder> setupInfoViewHolderMembersInjector;

  private Provider<ControlNotificationHandler> controlNotificationHandlerProvider;

  /**
   * Unscoped; userSettingsProvider and passcodeSettingsProvider both build on it, and because both
   * of those are memoized, each of them obtains an instance from it only once per component.
   */
  private Provider<CacheStore> keyValueDatabaseProvider;

  private Provider<GroupConversationPresenter> groupConversationPresenterProvider;

  private MembersInjector<BaseMessageBottomSheetDialogFragment> baseMessageBottomSheetDialogFragmentMembersInjector;

  private Provider<GroupOnlineStatusSender> groupInfoSenderProvider;

  /**
   * Memoized and the most widely read dependency in the graph; it must be assigned before the
   * registrar, authenticator and every presenter and injector that takes it.
   */
  private Provider<UserStore> userSettingsProvider;

  private Provider<GroupSeenSender> groupSeenSenderProvider;

  private MembersInjector<GroupInfoFragment> groupInfoFragmentMembersInjector;

  private Provider<MainPresenter> mainPresenterProvider;

  private Provider<Registrar> registrarProvider;

  private Provider<GroupTextSender> groupLiveInChatSenderProvider;

  private Provider<StartupPresenter> loginPresenterProvider;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  /**
   * Memoized with no dependencies, so every consumer that needs the time reads it from one shared
   * object.
   */
  private Provider<ServerClock> timeProviderProvider;

  private Provider<GroupConversationMessagesPresenter> groupMessagesPresenterProvider;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private MembersInjector<InvitationIconView> invitationIconViewMembersInjector;

  private Provider<Authenticator> authenticatorProvider;

  private Provider<GroupInfoSender> groupLeaveHandlerProvider;

  private Provider<InvitationsPresenter> dropContactsPresenterProvider;

  private MembersInjector<BurnTimerBottomSheet> burnTimerBottomSheetMembersInjector;

  /**
   * Memoized and built from registrarProvider and authenticatorProvider, both of which read user
   * settings, so those three fields are assigned above it; every interactor that uses the server
   * connection shares this one object.
   */
  private Provider<ConnectionManager> serverConnectionProvider;

  private Provider<GroupInfoPresenter> groupInfoPresenterProvider;

  private MembersInjector<DropContactsFragment> dropContactsFragmentMembersInjector;

  private Provider<AccountSecurityPresenter> accountSecurityPresenterProvider;

  /**
   * Unscoped; passed to both the database helper and the database factories, so each of them gets
   * a separate migrations instance.
   */
  private Provider<ContactCache> databaseMigrationsProvider;

  private MembersInjector<GroupConversationFragment> groupConversationFragmentMembersInjector;

  private Provider<AuthenticationPresenter> authenticationPresenterProvider;

  private MembersInjector<SettingsFragment> settingsFragmentMembersInjector;

  /**
   * Unscoped, but read only by the memoized databaseProvider, so it is asked for an instance once
   * per component.
   */
  private Provider<CacheHolder> databaseHelperProvider;

  private MembersInjector<TimeLeftTextView> timeLeftTextViewMembersInjector;

  private Provider<DestructionPresenter> destructionPresenterProvider;

  /**
   * Memoized over the helper and migrations; the contact, invitation and conversation
   * repositories, the message sender and the control message queue all hold the same database.
   */
  private Provider<ContactRepository> databaseProvider;

  private MembersInjector<ContactsFragment> contactsFragmentMembersInjector;

  private MembersInjector<AuthenticationFragment> authenticationFragmentMembersInjector;

  /**
   * Memoized over databaseProvider; the invitation repository factory also takes it, so it is
   * assigned first.
   */
  private Provider<ContactStore> contactRepositoryProvider;

  private Provider<TypingPresenter> groupOnlineStatusPresenterProvider;

  private MembersInjector<WelcomeActivity> welcomeActivityMembersInjector;

  /**
   * Memoized; depends on databaseProvider and contactRepositoryProvider, so it comes after both.
   */
  private Provider<InvitationRepository> invitationRepositoryProvider;

  private MembersInjector<GroupContactOnlineStatusIndicator> groupContactOnlineStatusIndicatorMembersInjector;

  private MembersInjector<UserTookScreenshotView> userTookScreenshotViewMembersInjector;

  /**
   * Memoized with no dependencies; one status store is shared by the pinger, synchronizer, sender,
   * presenters and views that read contact status.
   */
  private Provider<ContactStatusStore> contactStatusStoreProvider;

  /**
   * Memoized over the message sender and server connection; the call handler and message receiver
   * both take it.
   */
  private Provider<CallSignallingTransport> callSignallingTransportProvider;

  private MembersInjector<BaseNicknameInputFragment> baseNicknameInputFragmentMembersInjector;

  /**
   * Memoized over the database, user settings and time provider; nearly every presenter and
   * interactor reads conversations through this single object.
   */
  private Provider<ConversationRepository> conversationRepositoryProvider;

  /**
   * Memoized, so the call fragment and every call state presenter observe the same handler.
   */
  private Provider<CallHandler> callHandlerProvider;

  private Provider<SetupPresenter> setupPresenterProvider;

  /**
   * Memoized with no dependencies; group senders, presenters and the message receiver share it.
   */
  private Provider<GroupStore> groupStoreProvider;

  private Provider<CallStatePresenter> callStatePresenterProvider;

  private Provider<ConversationListPresenter> conversationListPresenterProvider;

  /**
   * Memoized over the contact repository, status store, server connection and local storage; the
   * contact synchronizer, message receiver and main presenter share it.
   */
  private Provider<ContactPinger> contactPingerProvider;

  private Provider<NotificationPresenter> notificationPresenterProvider;

  private MembersInjector<MessagesFragment> messagesFragmentMembersInjector;

  /**
   * Unscoped over the conversation repository; only the memoized message sender reads it, so it is
   * asked for an instance once per component.
   */
  private Provider<MessageStatusUpdater> messageStatusUpdaterProvider;

  private MembersInjector<ViewPendingInvitationActivity> viewPendingInvitationActivityMembersInjector;

  private MembersInjector<SelectedContactBottomSheetDialogFragment> selectedContactBottomSheetDialogFragmentMembersInjector;

  /**
   * Memoized Retrofit instance built from the network module alone; the message sender and the
   * three conversation fragment injectors take it.
   */
  private Provider<retrofit2.Retrofit> restClientProvider;

  /**
   * Memoized over the server connection; the connection, login, reset and main presenters and the
   * application helper injector read it.
   */
  private Provider<NetworkStateMonitor> connectionControllerProvider;

  private MembersInjector<BaseResetFragment> baseResetFragmentMembersInjector;

  /**
   * Declared with a fully qualified type because the imported CallSignallingTransport is the one
   * from the call package; memoized over the server connection and taken only by the message
   * sender factory.
   */
  private Provider<com.rendanor.zeromessenger.interactor.CallSignallingTransport> connectionStateProviderProvider;

  /**
   * Memoized; initialize assigns it after the conversation manager and message sender, and
   * initialize2 reads it for the message receiver and the group starter presenter.
   */
  private Provider<GroupStarter> groupStarterProvider;

  private MembersInjector<BadgeDotView> badgeDotViewMembersInjector;

  /**
   * Memoized with eight dependencies that initialize assigns above it; the senders, synchronizer,
   * push token sender, call signalling transport and group join handler all hold this same sender.
   */
  private Provider<MessageSender> messageSenderProvider;

  /**
   * Injector for GhostApplication.LifecycleCallbacks, built from user settings, server connection,
   * contact synchronizer, connection controller and group starter, all of which are memoized.
   */
  private MembersInjector<GhostApplication.LifecycleCallbacks> applicationHelperMembersInjector;

  private Provider<NoConnectionPresenter> noConnectionPresenterProvider;

  /**
   * Memoized over eight dependencies including the pinger and message sender, which must be
   * assigned before it.
   */
  private Provider<ContactStatusInteractor> contactSynchronizerProvider;

  private MembersInjector<CallFragment> callFragmentMembersInjector;

  private MembersInjector<NoConnectionFragment> noConnectionFragmentMembersInjector;

  /**
   * Memoized; the advertiser, invite acceptor, contact remover, group invite sender, send message
   * presenter and main presenter share it.
   */
  private Provider<PushTokenSender> pushTokenSenderProvider;

  private Provider<PendingConversationPresenter> pendingCellPresenterProvider;

  private Provider<ContactNamePresenter> groupMemberPresenterProvider;

  /**
   * Memoized over the database, server connection and time provider; the conversation manager,
   * contact remover, invite acceptor and main presenter take it.
   */
  private Provider<ControlMessageQueue> controlMessageQueueProvider;

  private MembersInjector<PendingCellView> pendingCellViewMembersInjector;

  private MembersInjector<UserRemovedFromGroupView> userRemovedFromGroupViewMembersInjector;

  /**
   * Unscoped over the contact and invitation repositories; the invite acceptor and add contact
   * presenter each get their own verifier.
   */
  private Provider<UniqueNicknameVerifier> uniqueNicknameVerifierProvider;

  private Provider<LastMessagePresenter> readReceiptsPresenterProvider;

  /**
   * Assigned in initialize2, and messageReceiverProvider reads it later in that same method, so it
   * must stay above the message receiver line.
   */
  private Provider<GroupJoinHandler> groupJoinHandlerProvider;

  /**
   * Entry point for building a component; both the Builder and component constructors are private.
   * appContextModule must be called before build, or build throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Second wiring pass, run by the constructor after initialize. It reads many fields that only
   * initialize assigns, such as contextProvider, serverConnectionProvider and
   * userSettingsProvider, so reversing the two calls would hand null providers to these factories.
   * Inside it, each field is assigned above the lines that read it, for example
   * connectivityObserverProvider, then networkStateMonitorProvider, then
   * connectionPresenterProvider, then the housekeeping injector.
   */
  private void initialize2(Builder builder) {
    // Memoized, so the connectivity observer is created on the first get() and shared by every
    // network state monitor built afterwards.
    this.connectivityObserverProvider = DoubleCheck.provider(NetworkModule_ProvideConnectivityObserverFactory.create(builder.networkModule, contextProvider));
    // Unscoped: each get() returns a new monitor combining the shared server connection and
    // connectivity observer.
    this.networkStateMonitorProvider = InteractorModule_ProvideNetworkStateMonitorFactory.create(builder.interactorModule, serverConnectionProvider, connectivityObserverProvider);
    // Reads connectionControllerProvider, which initialize assigned, together with the monitor
    // created on the line above.
    this.connectionPresenterProvider = PresenterModule_ProvideConnectionPresenterFactory.create(builder.presenterModule, networkStateMonitorProvider, connectionControllerProvider);
    this.housekeepingFragmentMembersInjector = HousekeepingFragment_MembersInjector.create(connectionPresenterProvider);
    this.groupContactBottomSheetDialogFragmentMembersInjector = GroupContactBottomSheetDialogFragment_MembersInjector.create(contactNamePresenterProvider, contactActionsPresenterProvider, contactRemoverProvider, onlineStatusPresenterProvider, sendMessagePresenterProvider);
    this.seeWhosReadFragmentMembersInjector = SeeWhosReadFragment_MembersInjector.create(readReceiptsPresenterProvider);
    this.setupInfoViewHolderMembersInjector = SetupInfoViewHolder_MembersInjector.create(userSettingsProvider);
    this.baseMessageBottomSheetDialogFragmentMembersInjector = BaseMessageBottomSheetDialogFragment_MembersInjector.create(readReceiptsPresenterProvider, messageDeleterProvider);
    this.groupInfoFragmentMembersInjector = GroupInfoFragment_MembersInjector.create(groupInfoPresenterProvider);
    // Combines user settings, passcode settings and both connection providers;
    // passcodeSettingsProvider comes from initialize, so it is already set here.
    this.loginPresenterProvider = PresenterModule_ProvideLoginPresenterFactory.create(builder.presenterModule, userSettingsProvider, passcodeSettingsProvider, networkStateMonitorProvider, connectionControllerProvider);
    // Starts with the call state and notification presenters, the same pair the BaseCallActivity
    // injector uses, followed by the login presenter.
    this.loginActivityMembersInjector = LoginActivity_MembersInjector.create(callStatePresenterProvider, notificationPresenterProvider, loginPresenterProvider);
    this.dropContactsPresenterProvider = PresenterModule_ProvideDropContactsPresenterFactory.create(builder.presenterModule, contactRemoverProvider, invitationRevokerProvider);
    // Three presenters: the contact list presenter from initialize, the drop contacts presenter
    // from the line above, and the pending invitations presenter.
    this.dropContactsFragmentMembersInjector = DropContactsFragment_MembersInjector.create(contactListPresenterProvider, dropContactsPresenterProvider, pendingInvitationsPresenterProvider);
    this.authenticationPresenterProvider = PresenterModule_ProvideAuthenticationPresenterFactory.create(builder.presenterModule, passcodeSettingsProvider);
    this.destructionPresenterProvider = PresenterModule_ProvideDestructionPresenterFactory.create(builder.presenterModule, passcodeSettingsProvider);
    // Authentication fragments receive both passcode presenters; the destruction fragment injector
    // below takes the same two in reverse order.
    this.authenticationFragmentMembersInjector = AuthenticationFragment_MembersInjector.create(authenticationPresenterProvider, destructionPresenterProvider);
    this.welcomeActivityMembersInjector = WelcomeActivity_MembersInjector.create(callStatePresenterProvider, notificationPresenterProvider, userSettingsProvider);
    this.userTookScreenshotViewMembersInjector = UserTookScreenshotView_MembersInjector.create(contactNamePresenterProvider);
    this.baseNicknameInputFragmentMembersInjector = BaseNicknameInputFragment_MembersInjector.create(finalizeInvitationPresenterProvider);
    // Setup and conversation list presenters are assigned directly above the messages fragment
    // injector, which takes them in that order.
    this.setupPresenterProvider = PresenterModule_ProvideSetupPresenterFactory.create(builder.presenterModule, userSettingsProvider, passcodeSettingsProvider, conversationRepositoryProvider);
    this.conversationListPresenterProvider = PresenterModule_ProvideConversationListPresenterFactory.create(builder.presenterModule, conversationRepositoryProvider, conversationManagerProvider, contactRepositoryProvider);
    this.messagesFragmentMembersInjector = MessagesFragment_MembersInjector.create(setupPresenterProvider, conversationListPresenterProvider);
    this.selectedContactBottomSheetDialogFragmentMembersInjector = SelectedContactBottomSheetDialogFragment_MembersInjector.create(contactNamePresenterProvider, contactRemoverProvider, contactActionsPresenterProvider);
    this.baseResetFragmentMembersInjector = BaseResetFragment_MembersInjector.create(resetPresenterProvider, connectionPresenterProvider);
    this.badgeDotViewMembersInjector = BadgeDotView_MembersInjector.create(badgePresenterProvider, pendingCountPresenterProvider);
    this.noConnectionPresenterProvider = PresenterModule_ProvideNoConnectionPresenterFactory.create(builder.presenterModule, networkStateMonitorProvider);
    this.noConnectionFragmentMembersInjector = NoConnectionFragment_MembersInjector.create(noConnectionPresenterProvider);
    // Built from the contact repository, conversation repository and user settings; its only
    // reader is the user-removed-from-group view injector on the next line.
    this.groupMemberPresenterProvider = PresenterModule_ProvideGroupMemberPresenterFactory.create(builder.presenterModule, contactRepositoryProvider, conversationRepositoryProvider, userSettingsProvider);
    this.userRemovedFromGroupViewMembersInjector = UserRemovedFromGroupView_MembersInjector.create(groupMemberPresenterProvider);
    // Chain of three: join handler, then pending group presenter, then the nickname fragment
    // injector, each reading the field assigned just before it.
    this.groupJoinHandlerProvider = InteractorModule_ProvideGroupJoinHandlerFactory.create(builder.interactorModule, conversationRepositoryProvider, messageSenderProvider);
    this.pendingGroupPresenterProvider = PresenterModule_ProvidePendingGroupPresenterFactory.create(builder.presenterModule, conversationRepositoryProvider, groupJoinHandlerProvider);
    this.pendingGroupConversationNicknameFragmentMembersInjector = PendingGroupConversationNicknameFragment_MembersInjector.create(groupConversationPresenterProvider, pendingGroupPresenterProvider, timeProviderProvider);
    this.screenSecurityPresenterProvider = PresenterModule_ProvideScreenSecurityPresenterFactory.create(builder.presenterModule, userSettingsProvider);
    this.secureFrameLayoutMembersInjector = SecureFrameLayout_MembersInjector.create(screenSecurityPresenterProvider);
    // Its four providers are the same four, in the same order, that start the direct and group
    // conversation fragment injectors.
    this.baseConversationFragmentMembersInjector = BaseConversationFragment_MembersInjector.create(restClientProvider, onlineStatusPresenterProvider, conversationTitlePresenterProvider, userSettingsProvider);
    // Built from six dependencies assigned in initialize; the send invitation presenter, the add
    // contact presenter and the control notification handler below read the result.
    this.advertiserProvider = InteractorModule_ProvideAdvertiserFactory.create(builder.interactorModule, localStorageProvider, serverConnectionProvider, invitationRepositoryProvider, contactSynchronizerProvider, pushTokenSenderProvider, contactRepositoryProvider);
    this.sendInvitationPresenterProvider = PresenterModule_ProvideSendInvitationPresenterFactory.create(builder.presenterModule, advertiserProvider, invitationRepositoryProvider);
    this.sendInvitationFragmentMembersInjector = SendInvitationFragment_MembersInjector.create(sendInvitationPresenterProvider);
    this.addContactPresenterProvider = PresenterModule_ProvideAddContactPresenterFactory.create(builder.presenterModule, invitationRepositoryProvider, advertiserProvider, invitationRevokerProvider, uniqueNicknameVerifierProvider);
    this.addContactActivityMembersInjector = AddContactActivity_MembersInjector.create(callStatePresenterProvider, notificationPresenterProvider, addContactPresenterProvider);
    this.groupStarterPresenterProvider = PresenterModule_ProvideGroupStarterPresenterFactory.create(builder.presenterModule, groupStarterProvider);
    this.pendingConversationViewMembersInjector = PendingConversationView_MembersInjector.create(groupStarterPresenterProvider);
    this.contactOnlineStatusIndicatorMembersInjector = ContactOnlineStatusIndicator_MembersInjector.create(onlineStatusPresenterProvider);
    // Group invite sender, then add members presenter, then the add members activity injector:
    // another chain that must keep this order.
    this.groupInviteSenderProvider = InteractorModule_ProvideGroupInviteSenderFactory.create(builder.interactorModule, timeProviderProvider, messageSenderProvider, pushTokenSenderProvider, contactStatusStoreProvider);
    this.addMembersPresenterProvider = PresenterModule_ProvideAddMembersPresenterFactory.create(builder.presenterModule, conversationRepositoryProvider, groupInviteSenderProvider);
    this.addMembersToGroupActivityMembersInjector = AddMembersToGroupActivity_MembersInjector.create(callStatePresenterProvider, notificationPresenterProvider, contactListPresenterProvider, addMembersPresenterProvider);
    this.showQRCodeAndPINFragmentMembersInjector = ShowQRCodeAndPINFragment_MembersInjector.create(contactListInteractorProvider);
    this.guestTookAScreenshotBottomSheetDialogFragmentMembersInjector = GuestTookAScreenshotBottomSheetDialogFragment_MembersInjector.create(conversationManagerProvider);
    this.sentMessageStatusViewMembersInjector = SentMessageStatusView_MembersInjector.create(readReceiptsPresenterProvider);
    this.invitationCellViewHolderMembersInjector = InvitationCellViewHolder_MembersInjector.create(timeProviderProvider);
    this.deepLinkInvitationFragmentMembersInjector = DeepLinkInvitationFragment_MembersInjector.create(finalizeInvitationPresenterProvider, qrCodeInvitePresenterProvider);
    this.destructionFragmentMembersInjector = DestructionFragment_MembersInjector.create(destructionPresenterProvider, authenticationPresenterProvider);
    // Uses the same three providers, in the same order, as the pending group conversation nickname
    // fragment injector.
    this.pendingGroupConversationFragmentMembersInjector = PendingGroupConversationFragment_MembersInjector.create(groupConversationPresenterProvider, pendingGroupPresenterProvider, timeProviderProvider);
    this.contactNameTextViewMembersInjector = ContactNameTextView_MembersInjector.create(contactNamePresenterProvider);
    this.contactNameAndOnlineStatusTextViewMembersInjector = ContactNameAndOnlineStatusTextView_MembersInjector.create(contactNameAndOnlineStatusPresenterProvider);
    this.conversationItemMembersInjector = ConversationItem_MembersInjector.create(conversationRepositoryProvider, timeProviderProvider, contactRepositoryProvider, groupStoreProvider, contactStatusStoreProvider, userSettingsProvider);
    this.baseCallActivityMembersInjector = BaseCallActivity_MembersInjector.create(callStatePresenterProvider, notificationPresenterProvider);
    // Memoized, so one receiver exists per component. It takes fifteen dependencies:
    // groupJoinHandlerProvider from earlier in this method and the rest from initialize.
    this.messageReceiverProvider = DoubleCheck.provider(InteractorModule_ProvideMessageReceiverFactory.create(builder.interactorModule, serverConnectionProvider, contactRepositoryProvider, conversationRepositoryProvider, contactStatusStoreProvider, localStorageProvider, contactSynchronizerProvider, contactPingerProvider, groupJoinHandlerProvider, groupStarterProvider, groupStoreProvider, messageSenderProvider, groupSeenSenderProvider, groupTextSenderProvider, groupLeaveHandlerProvider, callSignallingTransportProvider));
    // Memoized; needs advertiserProvider, assigned earlier in this method, plus the server
    // connection, repositories, remover, conversation manager and group text sender from
    // initialize.
    this.controlNotificationHandlerProvider = DoubleCheck.provider(InteractorModule_ProvideControlNotificationHandlerFactory.create(builder.interactorModule, serverConnectionProvider, contactRepositoryProvider, contactRemoverProvider, conversationManagerProvider, groupTextSenderProvider, advertiserProvider));
    // Memoized over the server connection, conversation repository, group store and message
    // sender.
    this.groupInfoSenderProvider = DoubleCheck.provider(InteractorModule_ProvideGroupInfoSenderFactory.create(builder.interactorModule, serverConnectionProvider, conversationRepositoryProvider, groupStoreProvider, messageSenderProvider));
    // Unscoped with fifteen dependencies, including the three memoized providers assigned just
    // above, which is why it comes after them; each main activity injection gets a new presenter
    // over those shared objects.
    this.mainPresenterProvider = PresenterModule_ProvideMainPresenterFactory.create(builder.presenterModule, serverConnectionProvider, contactRepositoryProvider, contactRemoverProvider, messageReceiverProvider, controlNotificationHandlerProvider, contactSynchronizerProvider, contactPingerProvider, connectionControllerProvider, pushTokenSenderProvider, controlMessageQueueProvider, groupTypingStatusSenderProvider, groupInfoSenderProvider, userSettingsProvider, conversationRepositoryProvider, passcodeSettingsProvider);
    // Call state and notification presenters first, as in every activity injector here, then the
    // main and invitation count presenters.
    this.mainActivityMembersInjector = MainActivity_MembersInjector.create(callStatePresenterProvider, notificationPresenterProvider, mainPresenterProvider, invitationCountPresenterProvider);
    this.invitationIconViewMembersInjector = InvitationIconView_MembersInjector.create(pendingInvitationsPresenterProvider);
    this.burnTimerBottomSheetMembersInjector = BurnTimerBottomSheet_MembersInjector.create(userSettingsProvider);
    this.accountSecurityPresenterProvider = PresenterModule_ProvideAccountSecurityPresenterFactory.create(builder.presenterModule, passcodeSettingsProvider);
    // Last step of wiring; the settings fragment receives the invitation count presenter, the
    // account security presenter from the line above, and user settings.
    this.settingsFragmentMembersInjector = SettingsFragment_MembersInjector.create(invitationCountPresenterProvider, accountSecurityPresenterProvider, userSettingsProvider);
  }

  /**
   * Private; only Builder.build calls it, after filling in default modules, so every module field
   * on the builder is non-null here. initialize must run before initialize2 because the second
   * pass reads fields that only the first assigns.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
    initialize2(builder);
  }

  /**
   * First wiring pass. It builds the data layer first (context, storage, settings, time, server
   * connection, database and repositories), then interactors on top of it, then presenters and
   * injectors. Each create call reads provider fields at that moment, so moving a line above a
   * field it reads would pass null into that factory.
   */
  private void initialize(Builder builder) {
    this.contextProvider = ContextFactory_ProvideContextFactory.create(builder.contextFactory);
    // Memoized, so local storage is created once from the context on the first get().
    this.localStorageProvider = DoubleCheck.provider(DataModule_ProvideLocalStorageFactory.create(builder.dataModule, contextProvider));
    this.databaseConfigProvider = DataModule_ProvideDatabaseConfigFactory.create(builder.dataModule);
    // Needs both the context and the database config assigned on the lines above.
    this.keyValueDatabaseProvider = DataModule_ProvideKeyValueDatabaseFactory.create(builder.dataModule, contextProvider, databaseConfigProvider);
    // Memoized over local storage and the key-value database; the key-value factory is called for
    // it only once, since the result is cached.
    this.userSettingsProvider = DoubleCheck.provider(DataModule_ProvideUserSettingsFactory.create(builder.dataModule, localStorageProvider, keyValueDatabaseProvider));
    // Unscoped and read only by the memoized server connection below, so one registrar is created
    // per component.
    this.registrarProvider = InteractorModule_ProvideRegistrarFactory.create(builder.interactorModule, userSettingsProvider);
    this.timeProviderProvider = DoubleCheck.provider(DataModule_ProvideTimeProviderFactory.create(builder.dataModule));
    // Needs the time provider, so timeProviderProvider is assigned on the line before.
    this.authenticatorProvider = InteractorModule_ProvideAuthenticatorFactory.create(builder.interactorModule, userSettingsProvider, timeProviderProvider);
    // Memoized; both registrarProvider and authenticatorProvider must already be set, and every
    // network-facing interactor below reads this field.
    this.serverConnectionProvider = DoubleCheck.provider(NetworkModule_ProvideServerConnectionFactory.create(builder.networkModule, registrarProvider, authenticatorProvider));
    this.databaseMigrationsProvider = DataModule_ProvideDatabaseMigrationsFactory.create(builder.dataModule);
    // Helper takes the context, the config and the migrations, all assigned above it.
    this.databaseHelperProvider = DataModule_ProvideDatabaseHelperFactory.create(builder.dataModule, contextProvider, databaseConfigProvider, databaseMigrationsProvider);
    // Memoized; the contact, invitation and conversation repositories, message sender and control
    // message queue all hold this one database.
    this.databaseProvider = DoubleCheck.provider(DataModule_ProvideDatabaseFactory.create(builder.dataModule, databaseHelperProvider, databaseMigrationsProvider));
    this.contactRepositoryProvider = DoubleCheck.provider(DataModule_ProvideContactRepositoryFactory.create(builder.dataModule, databaseProvider));
    // Invitation repository depends on the contact repository, so the contact repository is
    // assigned on the line before.
    this.invitationRepositoryProvider = DoubleCheck.provider(DataModule_ProvideInvitationRepositoryFactory.create(builder.dataModule, databaseProvider, contactRepositoryProvider));
    this.contactStatusStoreProvider = DoubleCheck.provider(DataModule_ProvideContactStatusStoreFactory.create(builder.dataModule));
    // Memoized over the database, user settings and time provider.
    this.conversationRepositoryProvider = DoubleCheck.provider(DataModule_ProvideConversationRepositoryFactory.create(builder.dataModule, databaseProvider, userSettingsProvider, timeProviderProvider));
    this.groupStoreProvider = DoubleCheck.provider(DataModule_ProvideGroupStoreFactory.create(builder.dataModule));
    this.contactPingerProvider = DoubleCheck.provider(InteractorModule_ProvideContactPingerFactory.create(builder.interactorModule, contactRepositoryProvider, contactStatusStoreProvider, serverConnectionProvider, localStorageProvider));
    this.messageStatusUpdaterProvider = InteractorModule_ProvideMessageStatusUpdaterFactory.create(builder.interactorModule, conversationRepositoryProvider);
    // Retrofit instance from the network module alone, memoized so every taker shares one client.
    this.restClientProvider = DoubleCheck.provider(NetworkModule_ProvideRestClientFactory.create(builder.networkModule));
    this.connectionStateProviderProvider = DoubleCheck.provider(InteractorModule_ProvideConnectionStateProviderFactory.create(builder.interactorModule, serverConnectionProvider));
    // All eight dependencies are assigned above this line; the memoized result is the one sender
    // every later interactor wraps.
    this.messageSenderProvider = DoubleCheck.provider(InteractorModule_ProvideMessageSenderFactory.create(builder.interactorModule, localStorageProvider, serverConnectionProvider, timeProviderProvider, databaseProvider, contactStatusStoreProvider, messageStatusUpdaterProvider, restClientProvider, connectionStateProviderProvider));
    // Memoized; needs both contactPingerProvider and messageSenderProvider, so it sits after them.
    this.contactSynchronizerProvider = DoubleCheck.provider(InteractorModule_ProvideContactSynchronizerFactory.create(builder.interactorModule, contactRepositoryProvider, contactStatusStoreProvider, conversationRepositoryProvider, groupStoreProvider, serverConnectionProvider, localStorageProvider, contactPingerProvider, messageSenderProvider));
    this.pushTokenSenderProvider = DoubleCheck.provider(InteractorModule_ProvidePushTokenSenderFactory.create(builder.interactorModule, userSettingsProvider, serverConnectionProvider, contactRepositoryProvider, messageSenderProvider, localStorageProvider));
    this.controlMessageQueueProvider = DoubleCheck.provider(InteractorModule_ProvideControlMessageQueueFactory.create(builder.interactorModule, databaseProvider, serverConnectionProvider, timeProviderProvider));
    this.uniqueNicknameVerifierProvider = InteractorModule_ProvideUniqueNicknameVerifierFactory.create(builder.interactorModule, contactRepositoryProvider, invitationRepositoryProvider);
    // Nine dependencies, including the control message queue and nickname verifier assigned on the
    // two lines above.
    this.inviteAcceptorProvider = InteractorModule_ProvideInviteAcceptorFactory.create(builder.interactorModule, serverConnectionProvider, invitationRepositoryProvider, localStorageProvider, contactRepositoryProvider, userSettingsProvider, contactSynchronizerProvider, pushTokenSenderProvider, controlMessageQueueProvider, uniqueNicknameVerifierProvider);
    this.qrCodeInvitePresenterProvider = PresenterModule_ProvideQrCodeInvitePresenterFactory.create(builder.presenterModule, inviteAcceptorProvider);
    this.qrCodeReadFragmentMembersInjector = QrCodeReadFragment_MembersInjector.create(qrCodeInvitePresenterProvider);
    // Unscoped, so every consumer below receives a separate manager over the shared conversation
    // repository, user settings and control message queue.
    this.conversationManagerProvider = InteractorModule_ProvideConversationManagerFactory.create(builder.interactorModule, conversationRepositoryProvider, userSettingsProvider, controlMessageQueueProvider);
    // Group text sender must be assigned before the contact remover on the next line, which takes
    // it.
    this.groupTextSenderProvider = InteractorModule_ProvideGroupTextSenderFactory.create(builder.interactorModule, conversationRepositoryProvider, timeProviderProvider, conversationManagerProvider, messageSenderProvider, groupStoreProvider);
    this.contactRemoverProvider = InteractorModule_ProvideContactRemoverFactory.create(builder.interactorModule, contactRepositoryProvider, messageSenderProvider, conversationRepositoryProvider, conversationManagerProvider, localStorageProvider, groupTextSenderProvider, controlMessageQueueProvider, pushTokenSenderProvider);
    // Revoker depends on the remover, so it follows it; the pending invitations presenter right
    // after depends on the revoker.
    this.invitationRevokerProvider = InteractorModule_ProvideInvitationRevokerFactory.create(builder.interactorModule, invitationRepositoryProvider, serverConnectionProvider, contactRemoverProvider, localStorageProvider);
    this.pendingInvitationsPresenterProvider = PresenterModule_ProvidePendingInvitationsPresenterFactory.create(builder.presenterModule, invitationRepositoryProvider, invitationRevokerProvider);
    this.viewPendingInvitationFragmentMembersInjector = ViewPendingInvitationFragment_MembersInjector.create(timeProviderProvider, pendingInvitationsPresenterProvider);
    this.contactListInteractorProvider = InteractorModule_ProvideContactListInteractorFactory.create(builder.interactorModule, contactRepositoryProvider);
    this.contactListPresenterProvider = PresenterModule_ProvideContactListPresenterFactory.create(builder.presenterModule, contactListInteractorProvider, contactRemoverProvider);
    this.startConversationPresenterProvider = PresenterModule_ProvideStartConversationPresenterFactory.create(builder.presenterModule, conversationRepositoryProvider);
    this.invitationCountPresenterProvider = PresenterModule_ProvideInvitationCountPresenterFactory.create(builder.presenterModule, userSettingsProvider, invitationRepositoryProvider, contactRepositoryProvider);
    // The start new conversation fragment receives four presenters: contact list, start
    // conversation, invitation count and pending invitations.
    this.startNewConversationFragmentMembersInjector = StartNewConversationFragment_MembersInjector.create(contactListPresenterProvider, startConversationPresenterProvider, invitationCountPresenterProvider, pendingInvitationsPresenterProvider);
    this.onlineStatusPresenterProvider = PresenterModule_ProvideOnlineStatusPresenterFactory.create(builder.presenterModule, contactStatusStoreProvider, conversationRepositoryProvider);
    this.conversationTitlePresenterProvider = PresenterModule_ProvideConversationTitlePresenterFactory.create(builder.presenterModule, contactRepositoryProvider, conversationRepositoryProvider);
    this.typingStatusSenderProvider = InteractorModule_ProvideTypingStatusSenderFactory.create(builder.interactorModule, messageSenderProvider);
    this.onlineStatusSenderProvider = InteractorModule_ProvideOnlineStatusSenderFactory.create(builder.interactorModule, messageSenderProvider);
    // Direct conversation presenter combines the stores with the typing and online status senders
    // created on the two lines above.
    this.directConversationPresenterProvider = PresenterModule_ProvideDirectConversationPresenterFactory.create(builder.presenterModule, userSettingsProvider, contactRepositoryProvider, conversationRepositoryProvider, typingStatusSenderProvider, contactStatusStoreProvider, onlineStatusSenderProvider);
    this.seenSenderProvider = InteractorModule_ProvideSeenSenderFactory.create(builder.interactorModule, messageSenderProvider);
    this.textSenderProvider = InteractorModule_ProvideTextSenderFactory.create(builder.interactorModule, conversationRepositoryProvider, messageSenderProvider);
    // Takes the seen and text senders created on the two lines above, plus user settings,
    // conversations and time.
    this.directMessagesPresenterProvider = PresenterModule_ProvideDirectMessagesPresenterFactory.create(builder.presenterModule, userSettingsProvider, conversationRepositoryProvider, timeProviderProvider, seenSenderProvider, textSenderProvider);
    // Read by the direct and group conversation fragment injectors and by several bottom sheet
    // injectors; each injection gets a new presenter.
    this.sendMessagePresenterProvider = PresenterModule_ProvideSendMessagePresenterFactory.create(builder.presenterModule, textSenderProvider, userSettingsProvider, pushTokenSenderProvider, conversationRepositoryProvider, timeProviderProvider);
    // The first four providers match the base conversation injector; then come the direct
    // conversation, direct messages and send message presenters.
    this.directConversationFragmentMembersInjector = DirectConversationFragment_MembersInjector.create(restClientProvider, onlineStatusPresenterProvider, conversationTitlePresenterProvider, userSettingsProvider, directConversationPresenterProvider, directMessagesPresenterProvider, sendMessagePresenterProvider);
    this.contactNamePresenterProvider = PresenterModule_ProvideContactNamePresenterFactory.create(builder.presenterModule, contactRepositoryProvider);
    this.contactActionsPresenterProvider = PresenterModule_ProvideContactActionsPresenterFactory.create(builder.presenterModule, contactRepositoryProvider, conversationRepositoryProvider, groupTextSenderProvider);
    this.tookAScreenshotBottomSheetDialogFragmentMembersInjector = TookAScreenshotBottomSheetDialogFragment_MembersInjector.create(contactNamePresenterProvider, contactRemoverProvider, conversationManagerProvider, contactActionsPresenterProvider);
    // Group typing and online status senders are memoized and must precede the group conversation
    // presenter, which takes both.
    this.groupTypingStatusSenderProvider = DoubleCheck.provider(InteractorModule_ProvideGroupTypingStatusSenderFactory.create(builder.interactorModule, serverConnectionProvider, conversationRepositoryProvider, groupStoreProvider, userSettingsProvider, messageSenderProvider));
    this.groupOnlineStatusSenderProvider = DoubleCheck.provider(InteractorModule_ProvideGroupOnlineStatusSenderFactory.create(builder.interactorModule, serverConnectionProvider, conversationRepositoryProvider, groupStoreProvider, userSettingsProvider, messageSenderProvider));
    this.groupConversationPresenterProvider = PresenterModule_ProvideGroupConversationPresenterFactory.create(builder.presenterModule, userSettingsProvider, contactRepositoryProvider, conversationRepositoryProvider, groupTypingStatusSenderProvider, groupOnlineStatusSenderProvider, groupStoreProvider);
    this.groupSeenSenderProvider = InteractorModule_ProvideGroupSeenSenderFactory.create(builder.interactorModule, messageSenderProvider, conversationRepositoryProvider, userSettingsProvider);
    this.groupLiveInChatSenderProvider = InteractorModule_ProvideGroupLiveInChatSenderFactory.create(builder.interactorModule, conversationRepositoryProvider, messageSenderProvider);
    // Group messages presenter takes the group seen and live-in-chat senders assigned on the two
    // lines above.
    this.groupMessagesPresenterProvider = PresenterModule_ProvideGroupMessagesPresenterFactory.create(builder.presenterModule, userSettingsProvider, conversationRepositoryProvider, timeProviderProvider, groupSeenSenderProvider, groupLiveInChatSenderProvider);
    this.groupLeaveHandlerProvider = InteractorModule_ProvideGroupLeaveHandlerFactory.create(builder.interactorModule, conversationRepositoryProvider, messageSenderProvider);
    // Group info presenter reads the leave handler from the line above together with the shared
    // stores and conversation manager.
    this.groupInfoPresenterProvider = PresenterModule_ProvideGroupInfoPresenterFactory.create(builder.presenterModule, conversationRepositoryProvider, groupStoreProvider, conversationManagerProvider, contactRepositoryProvider, groupLeaveHandlerProvider);
    // Eight providers: the same four base conversation providers, then the group conversation,
    // group messages, send message and group info presenters.
    this.groupConversationFragmentMembersInjector = GroupConversationFragment_MembersInjector.create(restClientProvider, onlineStatusPresenterProvider, conversationTitlePresenterProvider, userSettingsProvider, groupConversationPresenterProvider, groupMessagesPresenterProvider, sendMessagePresenterProvider, groupInfoPresenterProvider);
    this.timeLeftTextViewMembersInjector = TimeLeftTextView_MembersInjector.create(timeProviderProvider);
    this.contactsFragmentMembersInjector = ContactsFragment_MembersInjector.create(invitationCountPresenterProvider, pendingInvitationsPresenterProvider, contactListPresenterProvider, timeProviderProvider);
    this.groupOnlineStatusPresenterProvider = PresenterModule_ProvideGroupOnlineStatusPresenterFactory.create(builder.presenterModule, groupStoreProvider);
    this.groupContactOnlineStatusIndicatorMembersInjector = GroupContactOnlineStatusIndicator_MembersInjector.create(groupOnlineStatusPresenterProvider);
    // Call signalling transport, then call handler, then call state presenter; each step reads the
    // field assigned on the line before.
    this.callSignallingTransportProvider = DoubleCheck.provider(InteractorModule_ProvideCallSignallingTransportFactory.create(builder.interactorModule, messageSenderProvider, serverConnectionProvider));
    this.callHandlerProvider = DoubleCheck.provider(InteractorModule_ProvideCallHandlerFactory.create(builder.interactorModule, callSignallingTransportProvider, conversationRepositoryProvider, userSettingsProvider, timeProviderProvider));
    this.callStatePresenterProvider = PresenterModule_ProvideCallStatePresenterFactory.create(builder.presenterModule, callHandlerProvider);
    // Unscoped over the conversation and contact repositories; every activity injector takes it as
    // its second provider.
    this.notificationPresenterProvider = PresenterModule_ProvideNotificationPresenterFactory.create(builder.presenterModule, conversationRepositoryProvider, contactRepositoryProvider);
    this.viewPendingInvitationActivityMembersInjector = ViewPendingInvitationActivity_MembersInjector.create(callStatePresenterProvider, notificationPresenterProvider, pendingInvitationsPresenterProvider);
    // Memoized over the server connection; the application helper, reset presenter and
    // initialize2's connection and main presenters read it.
    this.connectionControllerProvider = DoubleCheck.provider(InteractorModule_ProvideConnectionControllerFactory.create(builder.interactorModule, serverConnectionProvider));
    // Memoized; needs the conversation manager and message sender, both assigned above it.
    this.groupStarterProvider = DoubleCheck.provider(InteractorModule_ProvideGroupStarterFactory.create(builder.interactorModule, conversationRepositoryProvider, conversationManagerProvider, contactRepositoryProvider, messageSenderProvider, timeProviderProvider));
    // All five providers are memoized, so the lifecycle callbacks receive the same objects the
    // rest of the component hands out.
    this.applicationHelperMembersInjector = GhostApplication_ApplicationHelper_MembersInjector.create(userSettingsProvider, serverConnectionProvider, contactSynchronizerProvider, connectionControllerProvider, groupStarterProvider);
    this.callFragmentMembersInjector = CallFragment_MembersInjector.create(callHandlerProvider, callStatePresenterProvider, contactNamePresenterProvider);
    this.pendingCellPresenterProvider = PresenterModule_ProvidePendingCellPresenterFactory.create(builder.presenterModule, conversationRepositoryProvider, userSettingsProvider);
    this.pendingCellViewMembersInjector = PendingCellView_MembersInjector.create(pendingCellPresenterProvider);
    this.readReceiptsPresenterProvider = PresenterModule_ProvideReadReceiptsPresenterFactory.create(builder.presenterModule, conversationRepositoryProvider);
    this.messageDeleterProvider = InteractorModule_ProvideMessageDeleterFactory.create(builder.interactorModule, conversationManagerProvider);
    this.hostReceivedMessageBottomSheetDialogFragmentMembersInjector = HostReceivedMessageBottomSheetDialogFragment_MembersInjector.create(readReceiptsPresenterProvider, contactNamePresenterProvider, messageDeleterProvider, sendMessagePresenterProvider, onlineStatusPresenterProvider, contactActionsPresenterProvider, contactRemoverProvider);
    // Memoized over the key-value database; assigned right before the reset presenter, which is
    // its only reader in this method.
    this.passcodeSettingsProvider = DoubleCheck.provider(DataModule_ProvidePasscodeSettingsFactory.create(builder.dataModule, keyValueDatabaseProvider));
    // Eleven dependencies, including the memoized stores, server connection and connection
    // controller, so the reset presenter acts on the same store objects every other presenter
    // sees.
    this.resetPresenterProvider = PresenterModule_ProvideResetPresenterFactory.create(builder.presenterModule, passcodeSettingsProvider, contactRepositoryProvider, conversationRepositoryProvider, invitationRepositoryProvider, userSettingsProvider, contactStatusStoreProvider, localStorageProvider, serverConnectionProvider, contactRemoverProvider, conversationManagerProvider, connectionControllerProvider);
    this.resetAppActivityMembersInjector = ResetAppActivity_MembersInjector.create(callStatePresenterProvider, notificationPresenterProvider, resetPresenterProvider);
    this.finalizeInvitationPresenterProvider = PresenterModule_ProvideFinalizeInvitationPresenterFactory.create(builder.presenterModule, invitationRepositoryProvider, inviteAcceptorProvider);
    this.nicknamePresenterProvider = PresenterModule_ProvideNicknamePresenterFactory.create(builder.presenterModule, invitationRepositoryProvider);
    this.enterNicknameFragmentMembersInjector = EnterNicknameFragment_MembersInjector.create(finalizeInvitationPresenterProvider, nicknamePresenterProvider);
    this.hostTookAScreenshotBottomSheetDialogFragmentMembersInjector = HostTookAScreenshotBottomSheetDialogFragment_MembersInjector.create(contactNamePresenterProvider, contactActionsPresenterProvider, contactRemoverProvider);
    // Memoized with no dependencies; read only by the image viewer injector on the next line.
    this.imageCacheProvider = DoubleCheck.provider(DataModule_ProvideImageCacheFactory.create(builder.dataModule));
    this.imageViewerFragmentMembersInjector = ImageViewerFragment_MembersInjector.create(imageCacheProvider);
    this.badgePresenterProvider = PresenterModule_ProvideBadgePresenterFactory.create(builder.presenterModule, conversationRepositoryProvider);
    this.pendingCountPresenterProvider = PresenterModule_ProvidePendingCountPresenterFactory.create(builder.presenterModule, conversationRepositoryProvider);
    // Badge and pending count presenters, the same pair and order the BadgeDotView injector uses.
    this.messageBadgeViewMembersInjector = MessageBadgeView_MembersInjector.create(badgePresenterProvider, pendingCountPresenterProvider);
    this.editContactPresenterProvider = PresenterModule_ProvideEditContactPresenterFactory.create(builder.presenterModule, contactRepositoryProvider);
    this.editContactFragmentMembersInjector = EditContactFragment_MembersInjector.create(editContactPresenterProvider);
    this.myFirebaseMessagingServiceMembersInjector = MyFirebaseMessagingService_MembersInjector.create(userSettingsProvider);
    this.contactNameAndOnlineStatusPresenterProvider = PresenterModule_ProvideContactNameAndOnlineStatusPresenterFactory.create(builder.presenterModule, contactRepositoryProvider, contactStatusStoreProvider);
    // Seven providers, starting with the contact name and online status presenter assigned on the
    // line above.
    this.contactBottomSheetDialogFragmentMembersInjector = ContactBottomSheetDialogFragment_MembersInjector.create(contactNameAndOnlineStatusPresenterProvider, contactNamePresenterProvider, contactActionsPresenterProvider, contactRemoverProvider, sendMessagePresenterProvider, userSettingsProvider, onlineStatusPresenterProvider);
    this.contactCellViewHolderMembersInjector = ContactCellViewHolder_MembersInjector.create(contactStatusStoreProvider);
    // PIN invite presenter wraps the invite acceptor; the PIN input fragment injector on the next
    // line reads it.
    this.pinInvitePresenterProvider = PresenterModule_ProvidePinInvitePresenterFactory.create(builder.presenterModule, inviteAcceptorProvider);
    this.inputPinFragmentMembersInjector = InputPinFragment_MembersInjector.create(pinInvitePresenterProvider);
  }

  /**
   * Fills the QR scanner fragment from the QR code invite presenter provider, so each call gets a
   * new presenter around a new invite acceptor.
   */
  @Override
  public void inject(QrCodeReadFragment fragment) {
    qrCodeReadFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Supplies the time provider and the pending invitations presenter to the fragment.
   */
  @Override
  public void inject(ViewPendingInvitationFragment fragment) {
    viewPendingInvitationFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Supplies the contact list, start conversation, invitation count and pending invitations
   * presenters.
   */
  @Override
  public void inject(StartNewConversationFragment fragment) {
    startNewConversationFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Supplies the four base conversation dependencies plus the direct conversation, direct messages
   * and send message presenters; this injector already covers the fields the base injector sets.
   */
  @Override
  public void inject(DirectConversationFragment fragment) {
    directConversationFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Supplies the contact name presenter, contact remover, conversation manager and contact actions
   * presenter.
   */
  @Override
  public void inject(TookAScreenshotBottomSheetDialogFragment fragment) {
    tookAScreenshotBottomSheetDialogFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Supplies the four base conversation dependencies and four group presenters, ending with the
   * group info presenter.
   */
  @Override
  public void inject(GroupConversationFragment fragment) {
    groupConversationFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Supplies only the shared time provider.
   */
  @Override
  public void inject(TimeLeftTextView view) {
    timeLeftTextViewMembersInjector.injectMembers(view);
  }

  /**
   * Supplies the invitation count, pending invitations and contact list presenters, plus the time
   * provider.
   */
  @Override
  public void inject(ContactsFragment fragment) {
    contactsFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Supplies the typing presenter built from the group store alone.
   */
  @Override
  public void inject(GroupContactOnlineStatusIndicator indicator) {
    groupContactOnlineStatusIndicatorMembersInjector.injectMembers(indicator);
  }

  /**
   * Supplies the call state and notification presenters shared by every activity injector, then
   * the pending invitations presenter.
   */
  @Override
  public void inject(ViewPendingInvitationActivity activity) {
    viewPendingInvitationActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Supplies the shared user settings, server connection, contact synchronizer, connection
   * controller and group starter.
   */
  @Override
  public void inject(GhostApplication.LifecycleCallbacks helper) {
    applicationHelperMembersInjector.injectMembers(helper);
  }

  /**
   * Supplies the memoized call handler, a call state presenter wrapping that same handler, and the
   * contact name presenter.
   */
  @Override
  public void inject(CallFragment fragment) {
    callFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Supplies a pending conversation presenter over the conversation repository and user settings.
   */
  @Override
  public void inject(PendingCellView view) {
    pendingCellViewMembersInjector.injectMembers(view);
  }

  /**
   * Supplies seven dependencies, from the read receipts presenter through the contact remover.
   */
  @Override
  public void inject(HostReceivedMessageBottomSheetDialogFragment fragment) {
    hostReceivedMessageBottomSheetDialogFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Supplies the call state and notification presenters, then the reset presenter with its eleven
   * dependencies.
   */
  @Override
  public void inject(ResetAppActivity activity) {
    resetAppActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Supplies the finalize invitation presenter and the nickname presenter.
   */
  @Override
  public void inject(EnterNicknameFragment fragment) {
    enterNicknameFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Supplies the contact name presenter, contact actions presenter and contact remover.
   */
  @Override
  public void inject(HostTookAScreenshotBottomSheetDialogFragment fragment) {
    hostTookAScreenshotBottomSheetDialogFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Supplies the memoized image cache, so every viewer gets the same object.
   */
  @Override
  public void inject(ImageViewerFragment fragment) {
    imageViewerFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Supplies the badge and pending count presenters, both built over the conversation repository.
   */
  @Override
  public void inject(MessageBadgeView view) {
    messageBadgeViewMembersInjector.injectMembers(view);
  }

  /**
   * Supplies an edit contact presenter over the contact repository.
   */
  @Override
  public void inject(EditContactFragment fragment) {
    editContactFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Supplies only the shared user settings.
   */
  @Override
  public void inject(MyFirebaseMessagingService service) {
    myFirebaseMessagingServiceMembersInjector.injectMembers(service);
  }

  /**
   * Supplies seven dependencies, including user settings and the send message presenter.
   */
  @Override
  public void inject(ContactBottomSheetDialogFragment fragment) {
    contactBottomSheetDialogFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Takes a ContactCellPresenter and fills it from the contact status store provider alone.
   */
  @Override
  public void inject(ContactCellPresenter holder) {
    contactCellViewHolderMembersInjector.injectMembers(holder);
  }

  /**
   * Supplies the PIN invite presenter, which wraps a new invite acceptor on every call.
   */
  @Override
  public void inject(InputPinFragment fragment) {
    inputPinFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Supplies the connection presenter, which is built from a new network state monitor and the
   * shared connection controller.
   */
  @Override
  public void inject(HousekeepingFragment fragment) {
    housekeepingFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Supplies the contact name, contact actions, online status and send message presenters plus the
   * contact remover.
   */
  @Override
  public void inject(GroupContactBottomSheetDialogFragment fragment) {
    groupContactBottomSheetDialogFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Supplies the read receipts presenter over the conversation repository.
   */
  @Override
  public void inject(SeeWhosReadFragment fragment) {
    seeWhosReadFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Supplies only the shared user settings.
   */
  @Override
  public void inject(SetupInfoViewHolder holder) {
    setupInfoViewHolderMembersInjector.injectMembers(holder);
  }

  /**
   * Supplies the read receipts presenter and the message deleter.
   */
  @Override
  public void inject(BaseMessageBottomSheetDialogFragment fragment) {
    baseMessageBottomSheetDialogFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Supplies the group info presenter, which includes the group leave handler.
   */
  @Override
  public void inject(GroupInfoFragment fragment) {
    groupInfoFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Supplies the call state, notification and login presenters.
   */
  @Override
  public void inject(LoginActivity activity) {
    loginActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Supplies the contact list, drop contacts and pending invitations presenters.
   */
  @Override
  public void inject(DropContactsFragment fragment) {
    dropContactsFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Supplies the authentication and destruction presenters, both built over the memoized passcode
   * settings.
   */
  @Override
  public void inject(AuthenticationFragment fragment) {
    authenticationFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Supplies the call state and notification presenters plus user settings.
   */
  @Override
  public void inject(WelcomeActivity activity) {
    welcomeActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Supplies the contact name presenter.
   */
  @Override
  public void inject(UserTookScreenshotView view) {
    userTookScreenshotViewMembersInjector.injectMembers(view);
  }

  /**
   * Supplies the finalize invitation presenter only.
   */
  @Override
  public void inject(BaseNicknameInputFragment fragment) {
    baseNicknameInputFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Supplies the setup and conversation list presenters.
   */
  @Override
  public void inject(MessagesFragment fragment) {
    messagesFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Supplies the contact name presenter, contact remover and contact actions presenter.
   */
  @Override
  public void inject(SelectedContactBottomSheetDialogFragment fragment) {
    selectedContactBottomSheetDialogFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Supplies the reset presenter and the connection presenter.
   */
  @Override
  public void inject(BaseResetFragment fragment) {
    baseResetFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Supplies the badge and pending count presenters, as for MessageBadgeView.
   */
  @Override
  public void inject(BadgeDotView view) {
    badgeDotViewMembersInjector.injectMembers(view);
  }

  /**
   * Supplies the no-connection presenter, built over a new network state monitor.
   */
  @Override
  public void inject(NoConnectionFragment fragment) {
    noConnectionFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Supplies the group member presenter over the contact and conversation repositories and user
   * settings.
   */
  @Override
  public void inject(UserRemovedFromGroupView view) {
    userRemovedFromGroupViewMembersInjector.injectMembers(view);
  }

  /**
   * Supplies the group conversation and pending group presenters plus the time provider.
   */
  @Override
  public void inject(PendingGroupConversationNicknameFragment fragment) {
    pendingGroupConversationNicknameFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Supplies the presenter built from user settings alone.
   */
  @Override
  public void inject(SecureFrameLayout layout) {
    secureFrameLayoutMembersInjector.injectMembers(layout);
  }

  /**
   * Supplies the REST client, online status presenter, conversation title presenter and user
   * settings.
   */
  @Override
  public void inject(BaseConversationFragment fragment) {
    baseConversationFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Supplies the send invitation presenter, built over the advertiser and invitation repository.
   */
  @Override
  public void inject(SendInvitationFragment fragment) {
    sendInvitationFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Supplies the call state and notification presenters, then the add contact presenter.
   */
  @Override
  public void inject(AddContactActivity activity) {
    addContactActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Supplies the group starter presenter over the memoized group starter.
   */
  @Override
  public void inject(PendingConversationView view) {
    pendingConversationViewMembersInjector.injectMembers(view);
  }

  /**
   * Supplies the online status presenter over the contact status store and conversation
   * repository.
   */
  @Override
  public void inject(ContactOnlineStatusIndicator indicator) {
    contactOnlineStatusIndicatorMembersInjector.injectMembers(indicator);
  }

  /**
   * Supplies the call state, notification, contact list and add members presenters.
   */
  @Override
  public void inject(AddMembersToGroupActivity activity) {
    addMembersToGroupActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Supplies the contact list interactor.
   */
  @Override
  public void inject(ShowQRCodeAndPINFragment fragment) {
    showQRCodeAndPINFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Supplies only a conversation manager.
   */
  @Override
  public void inject(GuestTookAScreenshotBottomSheetDialogFragment fragment) {
    guestTookAScreenshotBottomSheetDialogFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Supplies the read receipts presenter.
   */
  @Override
  public void inject(SentMessageStatusView view) {
    sentMessageStatusViewMembersInjector.injectMembers(view);
  }

  /**
   * Supplies the shared time provider.
   */
  @Override
  public void inject(InvitationCellViewHolder holder) {
    invitationCellViewHolderMembersInjector.injectMembers(holder);
  }

  /**
   * Supplies the finalize invitation presenter and the QR code invite presenter.
   */
  @Override
  public void inject(DeepLinkInvitationFragment fragment) {
    deepLinkInvitationFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Supplies the destruction and authentication presenters, in that order.
   */
  @Override
  public void inject(DestructionFragment fragment) {
    destructionFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Supplies the same three providers as the nickname variant of this fragment.
   */
  @Override
  public void inject(PendingGroupConversationFragment fragment) {
    pendingGroupConversationFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Supplies the contact name presenter.
   */
  @Override
  public void inject(ContactNameTextView view) {
    contactNameTextViewMembersInjector.injectMembers(view);
  }

  /**
   * Supplies the presenter combining the contact repository and contact status store.
   */
  @Override
  public void inject(ContactNameAndOnlineStatusTextView view) {
    contactNameAndOnlineStatusTextViewMembersInjector.injectMembers(view);
  }

  /**
   * Supplies six shared stores directly: the conversation and contact repositories, the group and
   * contact status stores, user settings and the time provider.
   */
  @Override
  public void inject(ConversationItem item) {
    conversationItemMembersInjector.injectMembers(item);
  }

  /**
   * Supplies the call state and notification presenters, the pair that begins every other activity
   * injector here.
   */
  @Override
  public void inject(BaseCallActivity activity) {
    baseCallActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Supplies the call state, notification, main and invitation count presenters.
   */
  @Override
  public void inject(MainActivity activity) {
    mainActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Supplies the pending invitations presenter.
   */
  @Override
  public void inject(InvitationIconView view) {
    invitationIconViewMembersInjector.injectMembers(view);
  }

  /**
   * Supplies the shared user settings.
   */
  @Override
  public void inject(BurnTimerBottomSheet sheet) {
    burnTimerBottomSheetMembersInjector.injectMembers(sheet);
  }

  /**
   * Supplies the invitation count and account security presenters plus user settings.
   */
  @Override
  public void inject(SettingsFragment fragment) {
    settingsFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Collects the modules for one component; build fills in any module left unset, except the
   * required context module, with a new instance.
   */
  public static final class Builder {
    /**
     * Required: stays null until appContextModule is called, and build throws while it is null.
     */
    private AppContextModule contextFactory;

    /**
     * Optional; build creates a new DataModule when none was set.
     */
    private DataModule dataModule;

    /**
     * Optional; build creates a new InteractorModule when none was set.
     */
    private InteractorModule interactorModule;

    /**
     * Optional; build creates a new NetworkModule when none was set.
     */
    private NetworkModule networkModule;

    /**
     * Optional; build creates a new PresenterModule when none was set.
     */
    private PresenterModule presenterModule;

    /**
     * Private, so builder() is the only way to obtain one.
     */
    private Builder() {
    }

    /**
     * Checks the required context module first, so a missing one fails with an
     * IllegalStateException naming AppContextModule before any default module is created. It then
     * fills in the other four defaults and wires a new component. Calling build twice on one
     * builder returns two components that share the same module objects but not the same memoized
     * instances, since each component wraps its own DoubleCheck providers.
     */
    public AppComponent build() {
      if (contextFactory == null) {
        throw new IllegalStateException(AppContextModule.class.getCanonicalName() + " must be set");
      }
      // Defaults are stored back into the builder, so a later build on the same builder reuses
      // these module instances.
      if (dataModule == null) {
        dataModule = new DataModule();
      }
      if (interactorModule == null) {
        interactorModule = new InteractorModule();
      }
      if (networkModule == null) {
        networkModule = new NetworkModule();
      }
      if (presenterModule == null) {
        presenterModule = new PresenterModule();
      }
      // Every module field is now non-null, which the constructor and both initialize passes rely
      // on when they read builder fields.
      return new DaggerAppComponent(this);
    }

    /**
     * Stores the required context module and returns this for chaining; a null argument makes
     * Preconditions.checkNotNull throw NullPointerException here, before build is reached.
     */
    public Builder appContextModule(AppContextModule contextFactoryParam) {
      this.contextFactory = Preconditions.checkNotNull(contextFactoryParam);
      return this;
    }
  }
}
