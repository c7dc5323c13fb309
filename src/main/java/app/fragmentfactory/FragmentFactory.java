/*
 * Builds fragment instances for screens and bottom sheets through static methods that all follow
 * one three-step pattern. Each constructs the fragment with its no-argument constructor and fills
 * an ArgumentReader with zero or more keyed values. It then turns the reader into a Bundle and
 * attaches it with setArguments before returning. The class keeps no state, so its methods can be
 * called in any order. Parameters go into the Bundle unchanged under string keys of the form
 * "<Arg-name>", and those exact strings are the only link to whatever reads the arguments back.
 * Fragments that take no input still get a Bundle built from a fresh ArgumentReader with nothing
 * put into it.
 */
package app.fragmentfactory;

import android.os.Bundle;

import com.rendanor.zeromessenger.data.model.ReceivedInvitationImpl;
import com.rendanor.zeromessenger.data.model.SentInvitationImpl;
import com.rendanor.zeromessenger.ui.addcontact.AddContactFragment;
import com.rendanor.zeromessenger.ui.addcontact.ShowQRCodeAndPINFragment;
import com.rendanor.zeromessenger.ui.call.CallFragment;
import com.rendanor.zeromessenger.ui.conversation.DirectConversationFragment;
import com.rendanor.zeromessenger.ui.conversation.GroupConversationFragment;
import com.rendanor.zeromessenger.ui.conversation.bottomsheets.group.GroupSentMessageBottomSheetDialogFragment;
import com.rendanor.zeromessenger.ui.conversation.bottomsheets.group.GuestTookAScreenshotBottomSheetDialogFragment;
import com.rendanor.zeromessenger.ui.conversation.bottomsheets.group.HostReceivedMessageBottomSheetDialogFragment;
import com.rendanor.zeromessenger.ui.conversation.bottomsheets.group.HostTookAScreenshotBottomSheetDialogFragment;
import com.rendanor.zeromessenger.ui.conversation.bottomsheets.p2p.TookAScreenshotBottomSheetDialogFragment;
import com.rendanor.zeromessenger.ui.conversation.bottomsheets.p2p.IncomingTextMessageBottomSheetDialogFragment;
import com.rendanor.zeromessenger.ui.conversation.bottomsheets.p2p.OutgoingTextMessageBottomSheetDialogFragment;
import com.rendanor.zeromessenger.ui.editcontact.EditContactFragment;
import com.rendanor.zeromessenger.ui.groupinfo.GroupContactBottomSheetDialogFragment;
import com.rendanor.zeromessenger.ui.groupinfo.GroupInfoFragment;
import com.rendanor.zeromessenger.ui.home.HomeFragment;
import com.rendanor.zeromessenger.ui.home.contacts.ContactBottomSheetDialogFragment;
import com.rendanor.zeromessenger.ui.home.contacts.ContactsFragment;
import com.rendanor.zeromessenger.ui.home.contacts.ExpiredInvitationBottomSheetDialogFragment;
import com.rendanor.zeromessenger.ui.home.contacts.InvitationMethod;
import com.rendanor.zeromessenger.ui.home.messages.MessagesFragment;
import com.rendanor.zeromessenger.ui.home.settings.SettingsFragment;
import com.rendanor.zeromessenger.ui.login.HousekeepingFragment;
import com.rendanor.zeromessenger.ui.login.HousekeepingResetFragment;
import com.rendanor.zeromessenger.ui.login.LoginFragment;
import com.rendanor.zeromessenger.ui.login.PasscodeFailureResetFragment;
import com.rendanor.zeromessenger.ui.loading.LoadingFragment;
import com.rendanor.zeromessenger.ui.noconnection.NoConnectionFragment;
import com.rendanor.zeromessenger.ui.passcodesequence.AuthenticationFragment;
import com.rendanor.zeromessenger.ui.passcodesequence.DestructionFragment;
import com.rendanor.zeromessenger.ui.passcodesequence.PasscodeSequenceEntryFragment;
import com.rendanor.zeromessenger.ui.pending.PendingGroupConversationFragment;
import com.rendanor.zeromessenger.ui.pending.PendingGroupConversationNicknameFragment;
import com.rendanor.zeromessenger.ui.pendingInvitation.ViewPendingInvitationFragment;
import com.rendanor.zeromessenger.ui.receiveinvitation.DeepLinkInvitationFragment;
import com.rendanor.zeromessenger.ui.receiveinvitation.EnterNicknameFragment;
import com.rendanor.zeromessenger.ui.receiveinvitation.InputPinFragment;
import com.rendanor.zeromessenger.ui.receiveinvitation.NicknameInputFragment;
import com.rendanor.zeromessenger.ui.receiveinvitation.NoCameraPermissionFragment;
import com.rendanor.zeromessenger.ui.receiveinvitation.QrCodeReadFragment;
import com.rendanor.zeromessenger.ui.receiveinvitation.ReceiveInvitationFragment;
import com.rendanor.zeromessenger.ui.seewhosread.SeeWhosReadFragment;
import com.rendanor.zeromessenger.ui.startnew.StartNewConversationFragment;
import com.rendanor.zeromessenger.ui.startnew.StartNewGroupConversationFragment;
import com.rendanor.zeromessenger.ui.view.BurnTimerBottomSheet;
import com.rendanor.zeromessenger.ui.view.DynamicBottomSheetDialogFragment;

import fragment.arguments.bundle.builder.ArgumentReader;

import java.util.UUID;

// Creates fragments with their arguments already set.
public class FragmentFactory {
    /**
     * A built Bundle is attached even with no puts, so getArguments() on this fragment returns
     * that Bundle instead of null. Setting arguments on the fresh instance, before any transaction
     * adds it, lets the platform restore the same Bundle when it recreates the fragment after a
     * configuration change or process death.
     */
    public static AddContactFragment newAddContactFragment() { AddContactFragment f = new AddContactFragment(); Bundle b = new ArgumentReader().build(); f.setArguments(b); return f; }
    /**
     * Go by the return type rather than the method name: this creates an AuthenticationFragment,
     * and callers receive that type with nothing put into its arguments.
     */
    public static AuthenticationFragment newPasscodeSequenceSetupFragment() { AuthenticationFragment f = new AuthenticationFragment(); Bundle b = new ArgumentReader().build(); f.setArguments(b); return f; }
    /**
     * Same no-argument pattern as newAddContactFragment, for the contacts list fragment.
     */
    public static ContactsFragment newContactsFragment() { ContactsFragment f = new ContactsFragment(); Bundle b = new ArgumentReader().build(); f.setArguments(b); return f; }
    /**
     * The instance returned is a DestructionFragment, and its Bundle carries no entries of its
     * own.
     */
    public static DestructionFragment newPasscodeSequenceConfirmFragment() { DestructionFragment f = new DestructionFragment(); Bundle b = new ArgumentReader().build(); f.setArguments(b); return f; }
    /**
     * Despite the method name, the object built and returned is a HousekeepingResetFragment with
     * an argument-free Bundle.
     */
    public static HousekeepingResetFragment newLoginFragment() { HousekeepingResetFragment f = new HousekeepingResetFragment(); Bundle b = new ArgumentReader().build(); f.setArguments(b); return f; }
    /**
     * The conversation UUID goes in under "<Arg-mConversationUuid>". That key string is also used
     * by newDirectConversationFragment, newGroupConversationFragment and the group bottom-sheet
     * methods, so changing it here without changing the reader breaks only this screen.
     */
    public static GroupInfoFragment newGroupInfoFragment(UUID conversationUuid) { GroupInfoFragment f = new GroupInfoFragment(); ArgumentReader ar = new ArgumentReader(); ar.put("<Arg-mConversationUuid>", conversationUuid); Bundle b = ar.build(); f.setArguments(b); return f; }
    /**
     * The message UUID is stored under "<Arg-mMessageUuid>", the same key used by the incoming,
     * outgoing, see-who's-read and host-received builders.
     */
    public static GroupSentMessageBottomSheetDialogFragment newGroupSentMessageBottomSheet(UUID messageUuid) { GroupSentMessageBottomSheetDialogFragment f = new GroupSentMessageBottomSheetDialogFragment(); ArgumentReader ar = new ArgumentReader(); ar.put("<Arg-mMessageUuid>", messageUuid); Bundle b = ar.build(); f.setArguments(b); return f; }
    /**
     * The UUID is put under "<Arg-mDirectToConversationUuid>", the key also used by
     * newMessagesFragment, so both receive the target conversation in the same way.
     */
    public static HomeFragment newHomeFragment(UUID directToConversationUuid) { HomeFragment f = new HomeFragment(); ArgumentReader ar = new ArgumentReader(); ar.put("<Arg-mDirectToConversationUuid>", directToConversationUuid); Bundle b = ar.build(); f.setArguments(b); return f; }
    /**
     * The name says passcode entry, but the code creates a LoginFragment, again with no values
     * put.
     */
    public static LoginFragment newPasscodeEntryFragment() { LoginFragment f = new LoginFragment(); Bundle b = new ArgumentReader().build(); f.setArguments(b); return f; }
    /**
     * No input is needed here, so only the empty-reader Bundle is attached.
     */
    public static NoCameraPermissionFragment newNoCameraPermissionFragment() { NoCameraPermissionFragment f = new NoCameraPermissionFragment(); Bundle b = new ArgumentReader().build(); f.setArguments(b); return f; }
    /**
     * Same argument-free pattern, returning a NoConnectionFragment.
     */
    public static NoConnectionFragment newNoConnectionFragment() { NoConnectionFragment f = new NoConnectionFragment(); Bundle b = new ArgumentReader().build(); f.setArguments(b); return f; }
    /**
     * Same argument-free pattern, returning a PasscodeFailureResetFragment.
     */
    public static PasscodeFailureResetFragment newPasscodeFailureResetFragment() { PasscodeFailureResetFragment f = new PasscodeFailureResetFragment(); Bundle b = new ArgumentReader().build(); f.setArguments(b); return f; }
    /**
     * Same argument-free pattern, returning a QrCodeReadFragment.
     */
    public static QrCodeReadFragment newQrCodeReadFragment() { QrCodeReadFragment f = new QrCodeReadFragment(); Bundle b = new ArgumentReader().build(); f.setArguments(b); return f; }
    /**
     * Despite the "message options" name, this returns the incoming text message sheet, keyed by
     * "<Arg-mMessageUuid>" as in newP2pMessageBottomSheet.
     */
    public static IncomingTextMessageBottomSheetDialogFragment newMessageOptionsBottomSheet(UUID messageUuid) { IncomingTextMessageBottomSheetDialogFragment f = new IncomingTextMessageBottomSheetDialogFragment(); ArgumentReader ar = new ArgumentReader(); ar.put("<Arg-mMessageUuid>", messageUuid); Bundle b = ar.build(); f.setArguments(b); return f; }
    /**
     * Same argument-free pattern, returning a StartNewConversationFragment.
     */
    public static StartNewConversationFragment newStartNewConversationFragment() { StartNewConversationFragment f = new StartNewConversationFragment(); Bundle b = new ArgumentReader().build(); f.setArguments(b); return f; }
    /**
     * Same argument-free pattern, returning a StartNewGroupConversationFragment.
     */
    public static StartNewGroupConversationFragment newStartNewGroupConversationFragment() { StartNewGroupConversationFragment f = new StartNewGroupConversationFragment(); Bundle b = new ArgumentReader().build(); f.setArguments(b); return f; }
    /**
     * Unlike the UUID-based builders, this takes the conversation id as a String, stored under
     * "<Arg-conversationId>". The int requestId shares the "<Arg-requestId>" key with
     * newDynamicBottomSheet.
     */
    public static BurnTimerBottomSheet newBurnTimerBottomSheet(int requestId, String conversationId) { BurnTimerBottomSheet f = new BurnTimerBottomSheet(); ArgumentReader ar = new ArgumentReader(); ar.put("<Arg-requestId>", requestId); ar.put("<Arg-conversationId>", conversationId); Bundle b = ar.build(); f.setArguments(b); return f; }
    /**
     * The invitation UUID goes under "<Arg-mInvitationUuid>", the same key the two pending-group
     * builders and newEnterNicknameFragment use.
     */
    public static DeepLinkInvitationFragment newDeepLinkInvitationFragment(UUID invitationUuid) { DeepLinkInvitationFragment f = new DeepLinkInvitationFragment(); ArgumentReader ar = new ArgumentReader(); ar.put("<Arg-mInvitationUuid>", invitationUuid); Bundle b = ar.build(); f.setArguments(b); return f; }
    /**
     * One entry: the conversation UUID under "<Arg-mConversationUuid>".
     */
    public static DirectConversationFragment newDirectConversationFragment(UUID conversationUuid) { DirectConversationFragment f = new DirectConversationFragment(); ArgumentReader ar = new ArgumentReader(); ar.put("<Arg-mConversationUuid>", conversationUuid); Bundle b = ar.build(); f.setArguments(b); return f; }
    /**
     * The contact UUID is stored under "<Arg-mContactUuid>", the key shared with
     * newContactBottomSheet, newGroupContactBottomSheet, newHostTookAScreenshotBottomSheet and
     * newTookAScreenshotBottomSheet.
     */
    public static EditContactFragment newEditContactFragment(UUID contactUuid) { EditContactFragment f = new EditContactFragment(); ArgumentReader ar = new ArgumentReader(); ar.put("<Arg-mContactUuid>", contactUuid); Bundle b = ar.build(); f.setArguments(b); return f; }
    /**
     * Mirrors newDirectConversationFragment with the same key; only the fragment class differs.
     */
    public static GroupConversationFragment newGroupConversationFragment(UUID conversationUuid) { GroupConversationFragment f = new GroupConversationFragment(); ArgumentReader ar = new ArgumentReader(); ar.put("<Arg-mConversationUuid>", conversationUuid); Bundle b = ar.build(); f.setArguments(b); return f; }
    /**
     * Takes the same target-conversation key as newHomeFragment.
     */
    public static MessagesFragment newMessagesFragment(UUID directToConversationUuid) { MessagesFragment f = new MessagesFragment(); ArgumentReader ar = new ArgumentReader(); ar.put("<Arg-mDirectToConversationUuid>", directToConversationUuid); Bundle b = ar.build(); f.setArguments(b); return f; }
    /**
     * One entry: the invitation UUID under "<Arg-mInvitationUuid>".
     */
    public static PendingGroupConversationFragment newPendingGroupConversationFragment(UUID invitationUuid) { PendingGroupConversationFragment f = new PendingGroupConversationFragment(); ArgumentReader ar = new ArgumentReader(); ar.put("<Arg-mInvitationUuid>", invitationUuid); Bundle b = ar.build(); f.setArguments(b); return f; }
    /**
     * Identical in arguments to newPendingGroupConversationFragment; only the returned fragment
     * class changes.
     */
    public static PendingGroupConversationNicknameFragment newPendingGroupConversationNicknameFragment(UUID invitationUuid) { PendingGroupConversationNicknameFragment f = new PendingGroupConversationNicknameFragment(); ArgumentReader ar = new ArgumentReader(); ar.put("<Arg-mInvitationUuid>", invitationUuid); Bundle b = ar.build(); f.setArguments(b); return f; }
    /**
     * Despite the p2p name, this creates the outgoing text message sheet, taking a message UUID
     * under the shared "<Arg-mMessageUuid>" key.
     */
    public static OutgoingTextMessageBottomSheetDialogFragment newP2pMessageBottomSheet(UUID messageUuid) { OutgoingTextMessageBottomSheetDialogFragment f = new OutgoingTextMessageBottomSheetDialogFragment(); ArgumentReader ar = new ArgumentReader(); ar.put("<Arg-mMessageUuid>", messageUuid); Bundle b = ar.build(); f.setArguments(b); return f; }
    /**
     * One entry: the message UUID under "<Arg-mMessageUuid>".
     */
    public static SeeWhosReadFragment newSeeWhosReadFragment(UUID messageUuid) { SeeWhosReadFragment f = new SeeWhosReadFragment(); ArgumentReader ar = new ArgumentReader(); ar.put("<Arg-mMessageUuid>", messageUuid); Bundle b = ar.build(); f.setArguments(b); return f; }
    /**
     * The method name says login passcode, but it returns a HousekeepingFragment with no values
     * put.
     */
    public static HousekeepingFragment newLoginPasscodeFragment() { HousekeepingFragment f = new HousekeepingFragment(); Bundle b = new ArgumentReader().build(); f.setArguments(b); return f; }
    /**
     * Same argument-free pattern, returning an InputPinFragment.
     */
    public static InputPinFragment newInputPinFragment() { InputPinFragment f = new InputPinFragment(); Bundle b = new ArgumentReader().build(); f.setArguments(b); return f; }
    /**
     * Despite the settings-detail name, the instance created is a LoadingFragment.
     */
    public static LoadingFragment newSettingsDetailFragment() { LoadingFragment f = new LoadingFragment(); Bundle b = new ArgumentReader().build(); f.setArguments(b); return f; }
    /**
     * Same argument-free pattern, returning a SettingsFragment.
     */
    public static SettingsFragment newSettingsFragment() { SettingsFragment f = new SettingsFragment(); Bundle b = new ArgumentReader().build(); f.setArguments(b); return f; }
    /**
     * Puts two UUIDs under distinct keys, conversation first and then message. Both parameters
     * have type UUID, so swapped arguments at a call site compile without error and store each id
     * under the wrong key.
     */
    public static HostReceivedMessageBottomSheetDialogFragment newHostReceivedMessageBottomSheet(UUID conversationUuid, UUID messageUuid) { HostReceivedMessageBottomSheetDialogFragment f = new HostReceivedMessageBottomSheetDialogFragment(); ArgumentReader ar = new ArgumentReader(); ar.put("<Arg-mConversationUuid>", conversationUuid); ar.put("<Arg-mMessageUuid>", messageUuid); Bundle b = ar.build(); f.setArguments(b); return f; }
    /**
     * isIncomingCall is a boxed Boolean, while the other flags in this class are primitive
     * boolean. Which put overload it reaches therefore depends on ArgumentReader's signatures. The
     * contact is identified by a UUID stored under "<Arg-callContact>".
     */
    public static CallFragment newCallFragment(Boolean isIncomingCall, UUID callContact) { CallFragment f = new CallFragment(); ArgumentReader ar = new ArgumentReader(); ar.put("<Arg-mIsIncomingCall>", isIncomingCall); ar.put("<Arg-callContact>", callContact); Bundle b = ar.build(); f.setArguments(b); return f; }
    public static ContactBottomSheetDialogFragment newContactBottomSheet(UUID contactUuid) { ContactBottomSheetDialogFragment f = new ContactBottomSheetDialogFragment(); ArgumentReader ar = new ArgumentReader(); ar.put("<Arg-mContactUuid>", contactUuid); Bundle b = ar.build(); f.setArguments(b); return f; }
    /**
     * Takes eight positional values: four Strings and then four ints, with requestId last. A call
     * such as newDynamicBottomSheet(t, d, ok, cancel, a, b, c, 7) stores a under "<Arg-icon>", b
     * under "<Arg-iconTint>", c under "<Arg-confirmationButtonBackground>" and 7 under
     * "<Arg-requestId>". Because every int parameter has the same type, reordering them compiles
     * silently.
     */
    public static DynamicBottomSheetDialogFragment newDynamicBottomSheet(String title, String description, String confirmationButtonText, String cancelButtonText, int icon, int iconTint, int confirmationButtonBackground, int requestId) { DynamicBottomSheetDialogFragment f = new DynamicBottomSheetDialogFragment(); ArgumentReader ar = new ArgumentReader(); ar.put("<Arg-title>", title); ar.put("<Arg-description>", description); ar.put("<Arg-confirmationButtonText>", confirmationButtonText); ar.put("<Arg-cancelButtonText>", cancelButtonText); ar.put("<Arg-icon>", icon); ar.put("<Arg-iconTint>", iconTint); ar.put("<Arg-confirmationButtonBackground>", confirmationButtonBackground); ar.put("<Arg-requestId>", requestId); Bundle b = ar.build(); f.setArguments(b); return f; }
    /**
     * Stores both the invitation UUID and the ReceivedInvitationImpl object itself, so the
     * fragment gets the id and the full invitation without a lookup in this code.
     */
    public static EnterNicknameFragment newEnterNicknameFragment(UUID invitationUuid, ReceivedInvitationImpl invitation) { EnterNicknameFragment f = new EnterNicknameFragment(); ArgumentReader ar = new ArgumentReader(); ar.put("<Arg-mInvitationUuid>", invitationUuid); ar.put("<Arg-mInvitation>", invitation); Bundle b = ar.build(); f.setArguments(b); return f; }
    /**
     * The contact name String and the invitation UUID are put under their own keys,
     * "<Arg-mContactName>" and "<Arg-mInviteUuid>". The second key differs from the
     * "<Arg-mInvitationUuid>" used elsewhere.
     */
    public static ExpiredInvitationBottomSheetDialogFragment newExpiredInvitationBottomSheet(String contactName, UUID inviteUuid) { ExpiredInvitationBottomSheetDialogFragment f = new ExpiredInvitationBottomSheetDialogFragment(); ArgumentReader ar = new ArgumentReader(); ar.put("<Arg-mContactName>", contactName); ar.put("<Arg-mInviteUuid>", inviteUuid); Bundle b = ar.build(); f.setArguments(b); return f; }
    /**
     * The group is stored under "<Arg-mGroupConversationUuid>", not the plain conversation key,
     * next to the contact UUID under "<Arg-mContactUuid>".
     */
    public static GroupContactBottomSheetDialogFragment newGroupContactBottomSheet(UUID groupConversationUuid, UUID contactUuid) { GroupContactBottomSheetDialogFragment f = new GroupContactBottomSheetDialogFragment(); ArgumentReader ar = new ArgumentReader(); ar.put("<Arg-mGroupConversationUuid>", groupConversationUuid); ar.put("<Arg-mContactUuid>", contactUuid); Bundle b = ar.build(); f.setArguments(b); return f; }
    /**
     * Identifies the guest by an int group contact id rather than a contact UUID, alongside the
     * conversation UUID and the nickname String.
     */
    public static GuestTookAScreenshotBottomSheetDialogFragment newGuestTookAScreenshotBottomSheet(UUID conversationUuid, int groupContactId, String nickname) { GuestTookAScreenshotBottomSheetDialogFragment f = new GuestTookAScreenshotBottomSheetDialogFragment(); ArgumentReader ar = new ArgumentReader(); ar.put("<Arg-mConversationUuid>", conversationUuid); ar.put("<Arg-mGroupContactId>", groupContactId); ar.put("<Arg-mNickname>", nickname); Bundle b = ar.build(); f.setArguments(b); return f; }
    /**
     * Four values of four distinct types: conversation UUID, contact UUID, nickname String and an
     * isInGroup boolean. The two UUIDs are the only pair that can be swapped without a compile
     * error.
     */
    public static HostTookAScreenshotBottomSheetDialogFragment newHostTookAScreenshotBottomSheet(UUID conversationUuid, UUID contactUuid, String nickname, boolean isInGroup) { HostTookAScreenshotBottomSheetDialogFragment f = new HostTookAScreenshotBottomSheetDialogFragment(); ArgumentReader ar = new ArgumentReader(); ar.put("<Arg-mConversationUuid>", conversationUuid); ar.put("<Arg-mContactUuid>", contactUuid); ar.put("<Arg-mNickname>", nickname); ar.put("<Arg-mIsInGroup>", isInGroup); Bundle b = ar.build(); f.setArguments(b); return f; }
    /**
     * Carries a single primitive boolean under "<Arg-mRemovePadding>".
     */
    public static NicknameInputFragment newNicknameInputFragment(boolean removePadding) { NicknameInputFragment f = new NicknameInputFragment(); ArgumentReader ar = new ArgumentReader(); ar.put("<Arg-mRemovePadding>", removePadding); Bundle b = ar.build(); f.setArguments(b); return f; }
    /**
     * The two int parameters come first and are stored under separate keys, followed by the error
     * String. Swapping the ints at a call site compiles and stores each under the other's key.
     */
    public static PasscodeSequenceEntryFragment newPasscodeSequenceEntryFragment(int titleStringResource, int detailsStringResource, String error) { PasscodeSequenceEntryFragment f = new PasscodeSequenceEntryFragment(); ArgumentReader ar = new ArgumentReader(); ar.put("<Arg-mTitleStringResource>", titleStringResource); ar.put("<Arg-mDetailsStringResource>", detailsStringResource); ar.put("<Arg-mError>", error); Bundle b = ar.build(); f.setArguments(b); return f; }
    /**
     * The InvitationMethod value is put under "<Arg-mActionType>", the key also used by
     * newShowQRCodeAndPINFragment.
     */
    public static ReceiveInvitationFragment newReceiveInvitationFragment(InvitationMethod actionType) { ReceiveInvitationFragment f = new ReceiveInvitationFragment(); ArgumentReader ar = new ArgumentReader(); ar.put("<Arg-mActionType>", actionType); Bundle b = ar.build(); f.setArguments(b); return f; }
    /**
     * Same "<Arg-mActionType>" entry as newReceiveInvitationFragment, plus a nickname String under
     * "<Arg-mNickname>".
     */
    public static ShowQRCodeAndPINFragment newShowQRCodeAndPINFragment(InvitationMethod actionType, String nickname) { ShowQRCodeAndPINFragment f = new ShowQRCodeAndPINFragment(); ArgumentReader ar = new ArgumentReader(); ar.put("<Arg-mActionType>", actionType); ar.put("<Arg-mNickname>", nickname); Bundle b = ar.build(); f.setArguments(b); return f; }
    /**
     * Puts the contact UUID, an int under "<Arg-type>" and a boolean under "<Arg-started>". These
     * two keys lack the "m" prefix used by most keys here.
     */
    public static TookAScreenshotBottomSheetDialogFragment newTookAScreenshotBottomSheet(UUID contactUuid, int type, boolean started) { TookAScreenshotBottomSheetDialogFragment f = new TookAScreenshotBottomSheetDialogFragment(); ArgumentReader ar = new ArgumentReader(); ar.put("<Arg-mContactUuid>", contactUuid); ar.put("<Arg-type>", type); ar.put("<Arg-started>", started); Bundle b = ar.build(); f.setArguments(b); return f; }
    /**
     * Passes a whole SentInvitationImpl object as the single argument under
     * "<Arg-sentInvitation>", not an id to look it up by.
     */
    public static ViewPendingInvitationFragment newViewPendingInvitationFragment(SentInvitationImpl sentInvitation) { ViewPendingInvitationFragment f = new ViewPendingInvitationFragment(); ArgumentReader ar = new ArgumentReader(); ar.put("<Arg-sentInvitation>", sentInvitation); Bundle b = ar.build(); f.setArguments(b); return f; }
}
