/*
 * Declares every entry point for filling in an object that already exists: activities, fragments,
 * bottom sheets, view holders, custom views, the messaging service and the application's lifecycle
 * callbacks. Each method takes one object and returns nothing, so any effect lands on the object
 * passed in. Every type appears twice, once under a descriptive injectX name and once as an
 * overload of inject, and MainActivity has a third entry in injectMembers. The interface holds no
 * state and sets no call order, and an implementation must supply every body.
 */
package app.di;

import com.rendanor.zeromessenger.GhostApplication;
import com.rendanor.zeromessenger.MyFirebaseMessagingService;
import com.rendanor.zeromessenger.ui.BaseCallActivity;
import com.rendanor.zeromessenger.ui.addcontact.AddContactActivity;
import com.rendanor.zeromessenger.ui.addcontact.SendInvitationFragment;
import com.rendanor.zeromessenger.ui.addcontact.ShowQRCodeAndPINFragment;
import com.rendanor.zeromessenger.ui.call.CallFragment;
import com.rendanor.zeromessenger.ui.conversation.BaseConversationFragment;
import com.rendanor.zeromessenger.ui.conversation.DirectConversationFragment;
import com.rendanor.zeromessenger.ui.conversation.GroupConversationFragment;
import com.rendanor.zeromessenger.ui.conversation.bottomsheets.BaseMessageBottomSheetDialogFragment;
import com.rendanor.zeromessenger.ui.conversation.bottomsheets.group.GuestTookAScreenshotBottomSheetDialogFragment;
import com.rendanor.zeromessenger.ui.conversation.bottomsheets.group.HostReceivedMessageBottomSheetDialogFragment;
import com.rendanor.zeromessenger.ui.conversation.bottomsheets.group.HostTookAScreenshotBottomSheetDialogFragment;
import com.rendanor.zeromessenger.ui.conversation.bottomsheets.p2p.SelectedContactBottomSheetDialogFragment;
import com.rendanor.zeromessenger.ui.conversation.bottomsheets.p2p.TookAScreenshotBottomSheetDialogFragment;
import com.rendanor.zeromessenger.ui.conversation.imageviewer.ImageViewerFragment;
import com.rendanor.zeromessenger.ui.conversation.viewholders.UserRemovedFromGroupView;
import com.rendanor.zeromessenger.ui.conversation.viewholders.UserTookScreenshotView;
import com.rendanor.zeromessenger.ui.dropcontacts.DropContactsFragment;
import com.rendanor.zeromessenger.ui.editcontact.EditContactFragment;
import com.rendanor.zeromessenger.ui.groupinfo.GroupContactBottomSheetDialogFragment;
import com.rendanor.zeromessenger.ui.groupinfo.GroupInfoFragment;
import com.rendanor.zeromessenger.ui.home.BadgeDotView;
import com.rendanor.zeromessenger.ui.home.InvitationIconView;
import com.rendanor.zeromessenger.ui.home.MessageBadgeView;
import com.rendanor.zeromessenger.ui.home.contacts.ContactBottomSheetDialogFragment;
import com.rendanor.zeromessenger.ui.home.contacts.ContactCellPresenter;
import com.rendanor.zeromessenger.ui.home.contacts.ContactsFragment;
import com.rendanor.zeromessenger.ui.home.contacts.viewholders.InvitationCellViewHolder;
import com.rendanor.zeromessenger.ui.home.messages.ConversationItem;
import com.rendanor.zeromessenger.ui.home.messages.MessagesFragment;
import com.rendanor.zeromessenger.ui.home.messages.viewholders.PendingCellView;
import com.rendanor.zeromessenger.ui.home.messages.viewholders.SetupInfoViewHolder;
import com.rendanor.zeromessenger.ui.home.settings.SettingsFragment;
import com.rendanor.zeromessenger.ui.login.BaseResetFragment;
import com.rendanor.zeromessenger.ui.login.HousekeepingFragment;
import com.rendanor.zeromessenger.ui.login.LoginActivity;
import com.rendanor.zeromessenger.ui.main.MainActivity;
import com.rendanor.zeromessenger.ui.noconnection.NoConnectionFragment;
import com.rendanor.zeromessenger.ui.passcodesequence.AuthenticationFragment;
import com.rendanor.zeromessenger.ui.passcodesequence.DestructionFragment;
import com.rendanor.zeromessenger.ui.pending.PendingGroupConversationFragment;
import com.rendanor.zeromessenger.ui.pending.PendingGroupConversationNicknameFragment;
import com.rendanor.zeromessenger.ui.pendingInvitation.ViewPendingInvitationActivity;
import com.rendanor.zeromessenger.ui.pendingInvitation.ViewPendingInvitationFragment;
import com.rendanor.zeromessenger.ui.receiveinvitation.BaseNicknameInputFragment;
import com.rendanor.zeromessenger.ui.receiveinvitation.DeepLinkInvitationFragment;
import com.rendanor.zeromessenger.ui.receiveinvitation.EnterNicknameFragment;
import com.rendanor.zeromessenger.ui.receiveinvitation.InputPinFragment;
import com.rendanor.zeromessenger.ui.receiveinvitation.QrCodeReadFragment;
import com.rendanor.zeromessenger.ui.resetapp.ResetAppActivity;
import com.rendanor.zeromessenger.ui.seewhosread.SeeWhosReadFragment;
import com.rendanor.zeromessenger.ui.startnew.AddMembersToGroupActivity;
import com.rendanor.zeromessenger.ui.startnew.StartNewConversationFragment;
import com.rendanor.zeromessenger.ui.view.BurnTimerBottomSheet;
import com.rendanor.zeromessenger.ui.view.ContactNameTextView;
import com.rendanor.zeromessenger.ui.view.ContactOnlineStatusIndicator;
import com.rendanor.zeromessenger.ui.view.GroupContactOnlineStatusIndicator;
import com.rendanor.zeromessenger.ui.view.PendingConversationView;
import com.rendanor.zeromessenger.ui.view.SecureFrameLayout;
import com.rendanor.zeromessenger.ui.view.SentMessageStatusView;
import com.rendanor.zeromessenger.ui.view.TimeLeftTextView;
import com.rendanor.zeromessenger.ui.view.contactnameandonlinestatus.ContactNameAndOnlineStatusTextView;
import com.rendanor.zeromessenger.ui.welcome.WelcomeActivity;

/**
 * Any implementing class must define all of the methods below, both the named and the overloaded
 * forms. Leaving one out is a compile error, not a gap found at run time. Adding an injectable
 * type means adding its entry here and a body in every implementation.
 */
public interface AppInjector {

    /**
     * Takes the nested GhostApplication.LifecycleCallbacks object rather than the application
     * itself; the parameter is called builder, but it is that callbacks instance.
     */
    void injectGhostApplication(GhostApplication.LifecycleCallbacks builder);

    /**
     * Has the same argument type as inject(MyFirebaseMessagingService) further down, so a caller
     * holding the service can use either name.
     */
    void injectMyFirebaseMessagingService(MyFirebaseMessagingService service);

    /**
     * Takes the AddContactActivity. The two addcontact fragments that follow have entries typed to
     * them, so a caller holding one of those fragments uses those entries, not this one.
     */
    void injectAddContactActivity(AddContactActivity addContactActivity);

    void injectSendInvitationFragment(SendInvitationFragment sendInvitationFragment);

    void injectShowQRCodeAndPINFragment(ShowQRCodeAndPINFragment showQRCodeAndPINFragment);

    void injectCallFragment(CallFragment callFragment);

    /**
     * Takes the base conversation fragment type, so any subclass object passed through a
     * BaseConversationFragment reference goes to this entry. The parameter type decides which
     * method runs, not the object's run-time class.
     */
    void injectBaseConversationFragment(BaseConversationFragment baseConversationFragment);

    /**
     * Named counterpart of inject(DirectConversationFragment). With the named form the caller
     * picks the target outright, while the overloaded form depends on the declared type of the
     * reference passed.
     */
    void injectDirectConversationFragment(DirectConversationFragment directConversationFragment);

    void injectGroupConversationFragment(GroupConversationFragment groupConversationFragment);

    /**
     * Takes the BaseMessageBottomSheetDialogFragment type. The group and p2p bottom sheets that
     * follow have their own entries typed to them.
     */
    void injectBaseMessageBottomSheet(BaseMessageBottomSheetDialogFragment baseMessageBottomSheetDialogFragment);

    void injectGuestTookAScreenshotBottomSheet(GuestTookAScreenshotBottomSheetDialogFragment guestTookAScreenshotBottomSheetDialogFragment);

    void injectHostReceivedMessageBottomSheet(HostReceivedMessageBottomSheetDialogFragment hostReceivedMessageBottomSheetDialogFragment);

    void injectHostTookAScreenshotBottomSheet(HostTookAScreenshotBottomSheetDialogFragment hostTookAScreenshotBottomSheetDialogFragment);

    void injectSelectedContactBottomSheet(SelectedContactBottomSheetDialogFragment selectedContactBottomSheetDialogFragment);

    void injectTookAScreenshotBottomSheet(TookAScreenshotBottomSheetDialogFragment tookAScreenshotBottomSheetDialogFragment);

    /**
     * The fragment itself is the argument, even though the method name says presenter.
     */
    void injectImageViewerPresenter(ImageViewerFragment imageViewerPresenter);

    void injectUserRemovedFromGroupView(UserRemovedFromGroupView userRemovedFromGroupView);

    void injectUserTookScreenshotView(UserTookScreenshotView userTookScreenshotView);

    void injectDropContactsFragment(DropContactsFragment dropContactsFragment);

    void injectEditContactFragment(EditContactFragment editContactFragment);

    void injectGroupContactBottomSheet(GroupContactBottomSheetDialogFragment groupContactBottomSheetDialogFragment);

    void injectGroupInfoFragment(GroupInfoFragment groupInfoFragment);

    /**
     * Takes a BaseCallActivity. The method name mentions a router, but the parameter is what gets
     * handed over, so choose entries in this interface by parameter type rather than by name.
     */
    void injectScreenRouter(BaseCallActivity baseCallActivity);

    /**
     * Takes a MessageBadgeView, the same type as inject(MessageBadgeView).
     */
    void injectHomeRouter(MessageBadgeView messageBadgeView);

    void injectContactBottomSheet(ContactBottomSheetDialogFragment contactBottomSheetDialogFragment);

    void injectContactsFragment(ContactsFragment contactsFragment);

    /**
     * Takes a ContactCellPresenter; its overloaded twin is inject(ContactCellPresenter).
     */
    void injectContactsPresenter(ContactCellPresenter contactCellPresenter);

    void injectInvitationCellViewHolder(InvitationCellViewHolder invitationCellViewHolder);

    /**
     * Takes an InvitationIconView, despite the presenter in the name.
     */
    void injectHomePresenter(InvitationIconView invitationIconView);

    /**
     * Takes a BadgeDotView; no view model type appears in the signature.
     */
    void injectHomeViewModel(BadgeDotView badgeDotView);

    void injectMessagesFragment(MessagesFragment messagesFragment);

    void injectPendingCellView(PendingCellView pendingCellView);

    void injectSetupInfoViewHolder(SetupInfoViewHolder setupInfoViewHolder);

    /**
     * Takes a ConversationItem from the messages list package, despite the presenter in the name.
     */
    void injectMessagesPresenter(ConversationItem conversationItem);

    void injectSettingsFragment(SettingsFragment settingsFragment);

    void injectLoginActivity(LoginActivity loginActivity);

    /**
     * Base-type entry, so it also accepts any subclass object passed through a BaseResetFragment
     * reference.
     */
    void injectBaseResetFragment(BaseResetFragment baseResetFragment);

    void injectHousekeepingFragment(HousekeepingFragment housekeepingFragment);

    /**
     * First of three MainActivity entries; inject(MainActivity) and injectMembers(MainActivity)
     * take the same type.
     */
    void injectMainActivity(MainActivity mainActivity);

    void injectNoConnectionFragment(NoConnectionFragment noConnectionFragment);

    void injectAuthenticationFragment(AuthenticationFragment authenticationFragment);

    /**
     * Takes a DestructionFragment. The name mentions a passcode view model, but the fragment is
     * the argument.
     */
    void injectPasscodeViewModel(DestructionFragment destructionFragment);

    void injectPendingGroupConversationFragment(PendingGroupConversationFragment pendingGroupConversationFragment);

    void injectPendingGroupConversationNicknameFragment(PendingGroupConversationNicknameFragment pendingGroupConversationNicknameFragment);

    void injectViewPendingInvitationActivity(ViewPendingInvitationActivity viewPendingInvitationActivity);

    void injectViewPendingInvitationFragment(ViewPendingInvitationFragment viewPendingInvitationFragment);

    void injectDeepLinkInvitationFragment(DeepLinkInvitationFragment deepLinkInvitationFragment);

    void injectEnterNicknameFragment(EnterNicknameFragment enterNicknameFragment);

    void injectInputPinFragment(InputPinFragment inputPinFragment);

    void injectQrCodeReadFragment(QrCodeReadFragment qrCodeReadFragment);

    /**
     * Takes the BaseNicknameInputFragment type, so it accepts any subclass object, while
     * EnterNicknameFragment keeps entries of its own.
     */
    void injectInvitationPresenter(BaseNicknameInputFragment baseNicknameInputFragment);

    void injectResetAppActivity(ResetAppActivity resetAppActivity);

    void injectSeeWhosReadFragment(SeeWhosReadFragment seeWhosReadFragment);

    void injectAddMembersToGroupActivity(AddMembersToGroupActivity addMembersToGroupActivity);

    void injectStartNewConversationFragment(StartNewConversationFragment startNewConversationFragment);

    void injectBurnTimerBottomSheet(BurnTimerBottomSheet burnTimerBottomSheet);

    void injectContactNameTextView(ContactNameTextView contactNameTextView);

    void injectContactOnlineStatusIndicator(ContactOnlineStatusIndicator contactOnlineStatusIndicator);

    void injectGroupContactOnlineStatusIndicator(GroupContactOnlineStatusIndicator groupContactOnlineStatusIndicator);

    void injectPendingConversationView(PendingConversationView pendingConversationView);

    void injectSecureFrameLayout(SecureFrameLayout secureFrameLayout);

    void injectSentMessageStatusView(SentMessageStatusView sentMessageStatusView);

    void injectTimeLeftTextView(TimeLeftTextView timeLeftTextView);

    void injectContactNameAndOnlineStatusTextView(ContactNameAndOnlineStatusTextView contactNameAndOnlineStatusTextView);

    void injectWelcomeActivity(WelcomeActivity welcomeActivity);

    /**
     * The overloaded inject entries begin here and repeat the types above. Because all of them
     * share one name, the compiler picks a method from the argument's static type, and a cast at
     * the call site changes which one is picked.
     */
    void inject(QrCodeReadFragment qrCodeReadFragment);

    void inject(ViewPendingInvitationFragment viewPendingInvitationFragment);

    void inject(StartNewConversationFragment startNewConversationFragment);

    /**
     * If DirectConversationFragment extends BaseConversationFragment, a
     * DirectConversationFragment-typed reference selects this overload, because Java prefers the
     * most specific applicable overload.
     */
    void inject(DirectConversationFragment directConversationFragment);

    void inject(TookAScreenshotBottomSheetDialogFragment tookAScreenshotBottomSheetDialogFragment);

    void inject(GroupConversationFragment groupConversationFragment);

    void inject(TimeLeftTextView timeLeftTextView);

    void inject(ContactsFragment contactsFragment);

    void inject(GroupContactOnlineStatusIndicator groupContactOnlineStatusIndicator);

    void inject(ViewPendingInvitationActivity viewPendingInvitationActivity);

    /**
     * Overload for the lifecycle callbacks, taking the same type as injectGhostApplication above.
     */
    void inject(GhostApplication.LifecycleCallbacks lifecycleCallbacks);

    void inject(CallFragment callFragment);

    void inject(PendingCellView pendingCellView);

    void inject(HostReceivedMessageBottomSheetDialogFragment hostReceivedMessageBottomSheetDialogFragment);

    void inject(ResetAppActivity resetAppActivity);

    void inject(EnterNicknameFragment enterNicknameFragment);

    void inject(HostTookAScreenshotBottomSheetDialogFragment hostTookAScreenshotBottomSheetDialogFragment);

    void inject(ImageViewerFragment imageViewerFragment);

    void inject(MessageBadgeView messageBadgeView);

    void inject(EditContactFragment editContactFragment);

    /**
     * Overload for the messaging service, taking the same type as
     * injectMyFirebaseMessagingService.
     */
    void inject(MyFirebaseMessagingService myFirebaseMessagingService);

    void inject(ContactBottomSheetDialogFragment contactBottomSheetDialogFragment);

    void inject(ContactCellPresenter contactCellPresenter);

    void inject(InputPinFragment inputPinFragment);

    void inject(HousekeepingFragment housekeepingFragment);

    void inject(GroupContactBottomSheetDialogFragment groupContactBottomSheetDialogFragment);

    void inject(SeeWhosReadFragment seeWhosReadFragment);

    void inject(SetupInfoViewHolder setupInfoViewHolder);

    void inject(BaseMessageBottomSheetDialogFragment baseMessageBottomSheetDialogFragment);

    void inject(GroupInfoFragment groupInfoFragment);

    void inject(LoginActivity loginActivity);

    void inject(DropContactsFragment dropContactsFragment);

    void inject(AuthenticationFragment authenticationFragment);

    void inject(WelcomeActivity welcomeActivity);

    void inject(UserTookScreenshotView userTookScreenshotView);

    void inject(BaseNicknameInputFragment baseNicknameInputFragment);

    void inject(MessagesFragment messagesFragment);

    void inject(SelectedContactBottomSheetDialogFragment selectedContactBottomSheetDialogFragment);

    void inject(BaseResetFragment baseResetFragment);

    void inject(BadgeDotView badgeDotView);

    void inject(NoConnectionFragment noConnectionFragment);

    void inject(UserRemovedFromGroupView userRemovedFromGroupView);

    void inject(PendingGroupConversationNicknameFragment pendingGroupConversationNicknameFragment);

    void inject(SecureFrameLayout secureFrameLayout);

    /**
     * Chosen when the argument's declared type is BaseConversationFragment itself. A more specific
     * overload applies only when the reference is typed as that subtype.
     */
    void inject(BaseConversationFragment baseConversationFragment);

    void inject(SendInvitationFragment sendInvitationFragment);

    void inject(AddContactActivity addContactActivity);

    void inject(PendingConversationView pendingConversationView);

    void inject(ContactOnlineStatusIndicator contactOnlineStatusIndicator);

    void inject(AddMembersToGroupActivity addMembersToGroupActivity);

    void inject(ShowQRCodeAndPINFragment showQRCodeAndPINFragment);

    void inject(GuestTookAScreenshotBottomSheetDialogFragment guestTookAScreenshotBottomSheetDialogFragment);

    void inject(SentMessageStatusView sentMessageStatusView);

    void inject(InvitationCellViewHolder invitationCellViewHolder);

    void inject(DeepLinkInvitationFragment deepLinkInvitationFragment);

    void inject(DestructionFragment destructionFragment);

    void inject(PendingGroupConversationFragment pendingGroupConversationFragment);

    void inject(ContactNameTextView contactNameTextView);

    void inject(ContactNameAndOnlineStatusTextView contactNameAndOnlineStatusTextView);

    void inject(ConversationItem conversationItem);

    void inject(BaseCallActivity baseCallActivity);

    /**
     * Second MainActivity entry, resolved by static type like the other overloads.
     */
    void inject(MainActivity mainActivity);

    void inject(InvitationIconView invitationIconView);

    void inject(BurnTimerBottomSheet burnTimerBottomSheet);

    void inject(SettingsFragment settingsFragment);

    /**
     * Third MainActivity entry. It has its own name, so it sits outside the inject overload set
     * and cannot be selected through a reference's declared type.
     */
    void injectMembers(MainActivity mainActivity);

}
