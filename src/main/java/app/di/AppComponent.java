/*
 * Turns each injectX call made through AppInjector into a call to the inject overload for that
 * argument's type, so callers never name the overload themselves. Every method is a stateless
 * default method that passes its argument on unchanged and returns nothing. Java binds each inject
 * call at compile time from the parameter's declared type. Changing a parameter type here
 * therefore changes the overload reached without any other sign. Several method names describe
 * something other than the parameter they take, and the parameter type alone decides what is
 * injected.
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

// The graph DaggerAppComponent builds, seen as the app's AppInjector: each injectX the screens call
// hands on to the inject overload for its type.
public interface AppComponent extends AppInjector {

    /**
     * Takes a GhostApplication.LifecycleCallbacks under the name builder and hands it to the
     * inject overload for that nested type.
     */
    @Override
    default void injectGhostApplication(GhostApplication.LifecycleCallbacks builder) {
        inject(builder);
    }

    /**
     * Hands the MyFirebaseMessagingService instance to its own inject overload.
     */
    @Override
    default void injectMyFirebaseMessagingService(MyFirebaseMessagingService service) {
        inject(service);
    }

    /**
     * Reaches the overload for AddContactActivity, the activity of the addcontact package.
     */
    @Override
    default void injectAddContactActivity(AddContactActivity addContactActivity) {
        inject(addContactActivity);
    }

    /**
     * Reaches the SendInvitationFragment overload, one of the fragments in the addcontact package.
     */
    @Override
    default void injectSendInvitationFragment(SendInvitationFragment sendInvitationFragment) {
        inject(sendInvitationFragment);
    }

    /**
     * Reaches the ShowQRCodeAndPINFragment overload, also in the addcontact package.
     */
    @Override
    default void injectShowQRCodeAndPINFragment(ShowQRCodeAndPINFragment showQRCodeAndPINFragment) {
        inject(showQRCodeAndPINFragment);
    }

    /**
     * Reaches the CallFragment overload.
     */
    @Override
    default void injectCallFragment(CallFragment callFragment) {
        inject(callFragment);
    }

    /**
     * Binds to the BaseConversationFragment overload. Any subclass instance passed through this
     * method still reaches this base overload, because binding uses the declared type.
     */
    @Override
    default void injectBaseConversationFragment(BaseConversationFragment baseConversationFragment) {
        inject(baseConversationFragment);
    }

    /**
     * DirectConversationFragment has its own entry, so calling through this method reaches its own
     * overload rather than the base one.
     */
    @Override
    default void injectDirectConversationFragment(DirectConversationFragment directConversationFragment) {
        inject(directConversationFragment);
    }

    /**
     * GroupConversationFragment likewise has its own entry and overload.
     */
    @Override
    default void injectGroupConversationFragment(GroupConversationFragment groupConversationFragment) {
        inject(groupConversationFragment);
    }

    /**
     * Binds to the BaseMessageBottomSheetDialogFragment overload. As with the base conversation
     * fragment, the declared base type picks the overload for anything passed here.
     */
    @Override
    default void injectBaseMessageBottomSheet(BaseMessageBottomSheetDialogFragment baseMessageBottomSheetDialogFragment) {
        inject(baseMessageBottomSheetDialogFragment);
    }

    /**
     * Reaches the overload for the guest screenshot bottom sheet in the group bottomsheets
     * package.
     */
    @Override
    default void injectGuestTookAScreenshotBottomSheet(GuestTookAScreenshotBottomSheetDialogFragment guestTookAScreenshotBottomSheetDialogFragment) {
        inject(guestTookAScreenshotBottomSheetDialogFragment);
    }

    /**
     * Reaches the overload for the host received-message bottom sheet in the group bottomsheets
     * package.
     */
    @Override
    default void injectHostReceivedMessageBottomSheet(HostReceivedMessageBottomSheetDialogFragment hostReceivedMessageBottomSheetDialogFragment) {
        inject(hostReceivedMessageBottomSheetDialogFragment);
    }

    /**
     * Reaches the overload for the host screenshot bottom sheet in the group bottomsheets package.
     */
    @Override
    default void injectHostTookAScreenshotBottomSheet(HostTookAScreenshotBottomSheetDialogFragment hostTookAScreenshotBottomSheetDialogFragment) {
        inject(hostTookAScreenshotBottomSheetDialogFragment);
    }

    /**
     * Reaches the overload for the selected-contact bottom sheet in the p2p bottomsheets package.
     */
    @Override
    default void injectSelectedContactBottomSheet(SelectedContactBottomSheetDialogFragment selectedContactBottomSheetDialogFragment) {
        inject(selectedContactBottomSheetDialogFragment);
    }

    /**
     * Reaches the overload for the screenshot bottom sheet in the p2p bottomsheets package.
     */
    @Override
    default void injectTookAScreenshotBottomSheet(TookAScreenshotBottomSheetDialogFragment tookAScreenshotBottomSheetDialogFragment) {
        inject(tookAScreenshotBottomSheetDialogFragment);
    }

    /**
     * Reaches the overload for the UserRemovedFromGroupView conversation view holder.
     */
    @Override
    default void injectUserRemovedFromGroupView(UserRemovedFromGroupView userRemovedFromGroupView) {
        inject(userRemovedFromGroupView);
    }

    /**
     * Reaches the overload for the UserTookScreenshotView conversation view holder.
     */
    @Override
    default void injectUserTookScreenshotView(UserTookScreenshotView userTookScreenshotView) {
        inject(userTookScreenshotView);
    }

    /**
     * Reaches the DropContactsFragment overload.
     */
    @Override
    default void injectDropContactsFragment(DropContactsFragment dropContactsFragment) {
        inject(dropContactsFragment);
    }

    /**
     * Reaches the EditContactFragment overload.
     */
    @Override
    default void injectEditContactFragment(EditContactFragment editContactFragment) {
        inject(editContactFragment);
    }

    /**
     * Reaches the overload for the contact bottom sheet in the groupinfo package.
     */
    @Override
    default void injectGroupContactBottomSheet(GroupContactBottomSheetDialogFragment groupContactBottomSheetDialogFragment) {
        inject(groupContactBottomSheetDialogFragment);
    }

    /**
     * Reaches the GroupInfoFragment overload.
     */
    @Override
    default void injectGroupInfoFragment(GroupInfoFragment groupInfoFragment) {
        inject(groupInfoFragment);
    }

    /**
     * Named for a screen router, but takes a BaseCallActivity and injects that type.
     */
    @Override
    default void injectScreenRouter(BaseCallActivity baseCallActivity) {
        inject(baseCallActivity);
    }

    /**
     * Named for a home router, but takes a MessageBadgeView and injects that view.
     */
    @Override
    default void injectHomeRouter(MessageBadgeView messageBadgeView) {
        inject(messageBadgeView);
    }

    /**
     * Reaches the overload for the contact bottom sheet in the home contacts package.
     */
    @Override
    default void injectContactBottomSheet(ContactBottomSheetDialogFragment contactBottomSheetDialogFragment) {
        inject(contactBottomSheetDialogFragment);
    }

    /**
     * Reaches the ContactsFragment overload.
     */
    @Override
    default void injectContactsFragment(ContactsFragment contactsFragment) {
        inject(contactsFragment);
    }

    /**
     * Named for a contacts presenter, but takes a ContactCellPresenter. It is the only presenter
     * type injected through this interface.
     */
    @Override
    default void injectContactsPresenter(ContactCellPresenter contactCellPresenter) {
        inject(contactCellPresenter);
    }

    /**
     * Reaches the InvitationCellViewHolder overload.
     */
    @Override
    default void injectInvitationCellViewHolder(InvitationCellViewHolder invitationCellViewHolder) {
        inject(invitationCellViewHolder);
    }

    /**
     * Named for a home presenter, but takes an InvitationIconView.
     */
    @Override
    default void injectHomePresenter(InvitationIconView invitationIconView) {
        inject(invitationIconView);
    }

    /**
     * Named for a home view model, but takes a BadgeDotView.
     */
    @Override
    default void injectHomeViewModel(BadgeDotView badgeDotView) {
        inject(badgeDotView);
    }

    /**
     * Reaches the MessagesFragment overload.
     */
    @Override
    default void injectMessagesFragment(MessagesFragment messagesFragment) {
        inject(messagesFragment);
    }

    /**
     * Reaches the overload for PendingCellView from the messages view holders package.
     */
    @Override
    default void injectPendingCellView(PendingCellView pendingCellView) {
        inject(pendingCellView);
    }

    /**
     * Reaches the SetupInfoViewHolder overload.
     */
    @Override
    default void injectSetupInfoViewHolder(SetupInfoViewHolder setupInfoViewHolder) {
        inject(setupInfoViewHolder);
    }

    /**
     * Named for a messages presenter, but takes a ConversationItem.
     */
    @Override
    default void injectMessagesPresenter(ConversationItem conversationItem) {
        inject(conversationItem);
    }

    /**
     * Reaches the SettingsFragment overload.
     */
    @Override
    default void injectSettingsFragment(SettingsFragment settingsFragment) {
        inject(settingsFragment);
    }

    /**
     * Reaches the LoginActivity overload.
     */
    @Override
    default void injectLoginActivity(LoginActivity loginActivity) {
        inject(loginActivity);
    }

    /**
     * Binds to the BaseResetFragment overload. Any subclass instance passed here reaches this
     * base-type overload.
     */
    @Override
    default void injectBaseResetFragment(BaseResetFragment baseResetFragment) {
        inject(baseResetFragment);
    }

    /**
     * Reaches the overload for HousekeepingFragment in the login package.
     */
    @Override
    default void injectHousekeepingFragment(HousekeepingFragment housekeepingFragment) {
        inject(housekeepingFragment);
    }

    /**
     * Reaches the MainActivity overload. injectMembers at the end of the interface calls the same
     * overload.
     */
    @Override
    default void injectMainActivity(MainActivity mainActivity) {
        inject(mainActivity);
    }

    /**
     * Reaches the NoConnectionFragment overload.
     */
    @Override
    default void injectNoConnectionFragment(NoConnectionFragment noConnectionFragment) {
        inject(noConnectionFragment);
    }

    /**
     * Reaches the overload for AuthenticationFragment in the passcodesequence package.
     */
    @Override
    default void injectAuthenticationFragment(AuthenticationFragment authenticationFragment) {
        inject(authenticationFragment);
    }

    /**
     * Named for a passcode view model, but takes a DestructionFragment.
     */
    @Override
    default void injectPasscodeViewModel(DestructionFragment destructionFragment) {
        inject(destructionFragment);
    }

    /**
     * Reaches the PendingGroupConversationFragment overload.
     */
    @Override
    default void injectPendingGroupConversationFragment(PendingGroupConversationFragment pendingGroupConversationFragment) {
        inject(pendingGroupConversationFragment);
    }

    /**
     * Reaches the PendingGroupConversationNicknameFragment overload, a separate type from the
     * fragment above.
     */
    @Override
    default void injectPendingGroupConversationNicknameFragment(PendingGroupConversationNicknameFragment pendingGroupConversationNicknameFragment) {
        inject(pendingGroupConversationNicknameFragment);
    }

    /**
     * Reaches the ViewPendingInvitationActivity overload.
     */
    @Override
    default void injectViewPendingInvitationActivity(ViewPendingInvitationActivity viewPendingInvitationActivity) {
        inject(viewPendingInvitationActivity);
    }

    /**
     * Reaches the ViewPendingInvitationFragment overload.
     */
    @Override
    default void injectViewPendingInvitationFragment(ViewPendingInvitationFragment viewPendingInvitationFragment) {
        inject(viewPendingInvitationFragment);
    }

    /**
     * Reaches the overload for DeepLinkInvitationFragment in the receiveinvitation package.
     */
    @Override
    default void injectDeepLinkInvitationFragment(DeepLinkInvitationFragment deepLinkInvitationFragment) {
        inject(deepLinkInvitationFragment);
    }

    /**
     * Reaches the EnterNicknameFragment overload.
     */
    @Override
    default void injectEnterNicknameFragment(EnterNicknameFragment enterNicknameFragment) {
        inject(enterNicknameFragment);
    }

    /**
     * Reaches the InputPinFragment overload.
     */
    @Override
    default void injectInputPinFragment(InputPinFragment inputPinFragment) {
        inject(inputPinFragment);
    }

    /**
     * Reaches the QrCodeReadFragment overload.
     */
    @Override
    default void injectQrCodeReadFragment(QrCodeReadFragment qrCodeReadFragment) {
        inject(qrCodeReadFragment);
    }

    /**
     * Named for an invitation presenter, but takes a BaseNicknameInputFragment and binds to that
     * base-type overload.
     */
    @Override
    default void injectInvitationPresenter(BaseNicknameInputFragment baseNicknameInputFragment) {
        inject(baseNicknameInputFragment);
    }

    /**
     * Reaches the ResetAppActivity overload.
     */
    @Override
    default void injectResetAppActivity(ResetAppActivity resetAppActivity) {
        inject(resetAppActivity);
    }

    /**
     * Reaches the SeeWhosReadFragment overload.
     */
    @Override
    default void injectSeeWhosReadFragment(SeeWhosReadFragment seeWhosReadFragment) {
        inject(seeWhosReadFragment);
    }

    /**
     * Reaches the AddMembersToGroupActivity overload.
     */
    @Override
    default void injectAddMembersToGroupActivity(AddMembersToGroupActivity addMembersToGroupActivity) {
        inject(addMembersToGroupActivity);
    }

    /**
     * Reaches the StartNewConversationFragment overload.
     */
    @Override
    default void injectStartNewConversationFragment(StartNewConversationFragment startNewConversationFragment) {
        inject(startNewConversationFragment);
    }

    /**
     * Reaches the BurnTimerBottomSheet overload.
     */
    @Override
    default void injectBurnTimerBottomSheet(BurnTimerBottomSheet burnTimerBottomSheet) {
        inject(burnTimerBottomSheet);
    }

    /**
     * Reaches the ContactNameTextView overload.
     */
    @Override
    default void injectContactNameTextView(ContactNameTextView contactNameTextView) {
        inject(contactNameTextView);
    }

    /**
     * Reaches the ContactOnlineStatusIndicator overload.
     */
    @Override
    default void injectContactOnlineStatusIndicator(ContactOnlineStatusIndicator contactOnlineStatusIndicator) {
        inject(contactOnlineStatusIndicator);
    }

    /**
     * The group variant of the online status indicator, with its own entry and overload.
     */
    @Override
    default void injectGroupContactOnlineStatusIndicator(GroupContactOnlineStatusIndicator groupContactOnlineStatusIndicator) {
        inject(groupContactOnlineStatusIndicator);
    }

    /**
     * Reaches the PendingConversationView overload.
     */
    @Override
    default void injectPendingConversationView(PendingConversationView pendingConversationView) {
        inject(pendingConversationView);
    }

    /**
     * Reaches the SecureFrameLayout overload.
     */
    @Override
    default void injectSecureFrameLayout(SecureFrameLayout secureFrameLayout) {
        inject(secureFrameLayout);
    }

    /**
     * Reaches the SentMessageStatusView overload.
     */
    @Override
    default void injectSentMessageStatusView(SentMessageStatusView sentMessageStatusView) {
        inject(sentMessageStatusView);
    }

    /**
     * Reaches the TimeLeftTextView overload.
     */
    @Override
    default void injectTimeLeftTextView(TimeLeftTextView timeLeftTextView) {
        inject(timeLeftTextView);
    }

    /**
     * Reaches the ContactNameAndOnlineStatusTextView overload.
     */
    @Override
    default void injectContactNameAndOnlineStatusTextView(ContactNameAndOnlineStatusTextView contactNameAndOnlineStatusTextView) {
        inject(contactNameAndOnlineStatusTextView);
    }

    /**
     * Reaches the WelcomeActivity overload.
     */
    @Override
    default void injectWelcomeActivity(WelcomeActivity welcomeActivity) {
        inject(welcomeActivity);
    }

    /**
     * Takes an ImageViewerFragment under the name imageViewerPresenter and injects the fragment.
     */
    @Override
    default void injectImageViewerPresenter(ImageViewerFragment imageViewerPresenter) {
        inject(imageViewerPresenter);
    }

    /**
     * A second entry for MainActivity. It calls the same overload as injectMainActivity, so the
     * two names have the same effect.
     */
    @Override
    default void injectMembers(MainActivity mainActivity) {
        inject(mainActivity);
    }
}
