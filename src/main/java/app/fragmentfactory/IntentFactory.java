/*
 * Builds explicit Android intents aimed at specific activities. Where a screen needs arguments, a
 * method fills an ArgumentReader with typed values under fixed "<Extra-...>" keys, calls build,
 * and copies the result into the intent with putExtras. Methods named start... or show... launch
 * the activity on the given Context at once; the others return the intent for the caller to start
 * or wrap. The class holds no state, and its key strings are the contract with the receiving
 * activities, so a renamed key must change wherever it is read.
 */
package app.fragmentfactory;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.rendanor.zeromessenger.data.model.SentInvitationImpl;
import com.rendanor.zeromessenger.ui.addcontact.AddContactActivity;
import com.rendanor.zeromessenger.ui.conversation.imageviewer.ImageUrlKey;
import com.rendanor.zeromessenger.ui.conversation.imageviewer.ImmersiveImageViewerActivity;
import com.rendanor.zeromessenger.ui.editcontact.EditContactActivity;
import com.rendanor.zeromessenger.ui.home.contacts.InvitationMethod;
import com.rendanor.zeromessenger.ui.login.LoginActivity;
import com.rendanor.zeromessenger.ui.main.MainActivity;
import com.rendanor.zeromessenger.ui.noconnection.NoConnectionActivity;
import com.rendanor.zeromessenger.ui.passcodesequence.PasscodeSequenceActivity;
import com.rendanor.zeromessenger.ui.passcodesequence.PasscodeType;
import com.rendanor.zeromessenger.ui.pending.PendingGroupConversationActivity;
import com.rendanor.zeromessenger.ui.pendingInvitation.ViewPendingInvitationActivity;
import com.rendanor.zeromessenger.ui.receiveinvitation.ReceiveInvitationActivity;
import com.rendanor.zeromessenger.ui.resetapp.ResetAppActivity;
import com.rendanor.zeromessenger.ui.seewhosread.SeeWhosReadActivity;
import com.rendanor.zeromessenger.ui.startnew.StartNewConversationActivity;
import com.rendanor.zeromessenger.ui.welcome.RootedDeviceActivity;
import com.rendanor.zeromessenger.ui.welcome.WelcomeActivity;

import fragment.arguments.bundle.builder.ArgumentReader;

import java.util.UUID;

// Creates the intents that start the app's screens, with their extras already set (the intent
// counterpart of FragmentFactory).
public class IntentFactory {

    // The passcode gate shown when MainActivity is created and when the app comes back to the front.
    public static Intent create(Context context) {
        // A plain explicit intent with no extras; the caller decides when and how to start it.
        return new Intent(context, LoginActivity.class);
    }

    public static Intent mainIntent(Context context, UUID directToConversationUuid) {
        Intent i = new Intent(context, MainActivity.class);
        // All put calls must come before build and putExtras, because putExtras copies the extras
        // at that moment.
        ArgumentReader ex = new ArgumentReader();
        ex.put("<Extra-mDirectToConversationUuid>", directToConversationUuid);
        i.putExtras(ex.build());
        return i;
    }

    public static Intent welcomeIntent(Context context) {
        return new Intent(context, WelcomeActivity.class);
    }

    /**
     * Starts immediately and sets no FLAG_ACTIVITY_NEW_TASK, so callers should pass an Activity
     * context. This rule also holds for the other start... methods and for showConnectionError.
     */
    public static void startRootedDevice(Context context) {
        context.startActivity(new Intent(context, RootedDeviceActivity.class));
    }

    /**
     * The group flag is the only extra this screen receives.
     */
    public static Intent createConversationIntent(Context context, boolean isGroup) {
        Intent i = new Intent(context, StartNewConversationActivity.class);
        ArgumentReader ex = new ArgumentReader();
        ex.put("<Extra-mIsGroup>", isGroup);
        i.putExtras(ex.build());
        return i;
    }

    /**
     * The UUID is stored under the same "<Extra-mInvitationUuid>" key that invitationIntentFor
     * uses, though the target is PendingGroupConversationActivity.
     */
    public static Intent groupInfoIntent(Context context, UUID invitationUuid) {
        Intent i = new Intent(context, PendingGroupConversationActivity.class);
        ArgumentReader ex = new ArgumentReader();
        ex.put("<Extra-mInvitationUuid>", invitationUuid);
        i.putExtras(ex.build());
        return i;
    }

    /**
     * Builds and starts in one step, so the caller never holds the intent.
     */
    public static void startEditContact(Context context, UUID contactUuid) {
        Intent i = new Intent(context, EditContactActivity.class);
        ArgumentReader ex = new ArgumentReader();
        ex.put("<Extra-mContactUuid>", contactUuid);
        i.putExtras(ex.build());
        context.startActivity(i);
    }

    public static Intent newResetAppIntent(Context context) {
        return new Intent(context, ResetAppActivity.class);
    }

    /**
     * Reuses newResetAppIntent, so both paths open ResetAppActivity with no extras.
     */
    public static void startEraseAllInfo(Context context) {
        context.startActivity(newResetAppIntent(context));
    }

    public static void startReaders(Context context, UUID messageUuid) {
        Intent i = new Intent(context, SeeWhosReadActivity.class);
        ArgumentReader ex = new ArgumentReader();
        // The message UUID is the only argument SeeWhosReadActivity gets.
        ex.put("<Extra-mMessageUuid>", messageUuid);
        i.putExtras(ex.build());
        context.startActivity(i);
    }

    /**
     * Uses the same action-type key as invitationIntentFor, but targets AddContactActivity and
     * carries no invitation id.
     */
    public static Intent invitationIntent(Context context, InvitationMethod actionType) {
        Intent i = new Intent(context, AddContactActivity.class);
        ArgumentReader ex = new ArgumentReader();
        ex.put("<Extra-mActionType>", actionType);
        i.putExtras(ex.build());
        return i;
    }

    public static Intent invitationIntentFor(Context context, InvitationMethod actionType, UUID invitationUuid) {
        Intent i = new Intent(context, ReceiveInvitationActivity.class);
        ArgumentReader ex = new ArgumentReader();
        // Both extras go into one ArgumentReader under separate keys before a single build, so
        // both arrive together.
        ex.put("<Extra-mActionType>", actionType);
        ex.put("<Extra-mInvitationUuid>", invitationUuid);
        i.putExtras(ex.build());
        return i;
    }

    public static Intent sentInvitationIntent(Context context, SentInvitationImpl sentInvitation) {
        Intent i = new Intent(context, ViewPendingInvitationActivity.class);
        ArgumentReader ex = new ArgumentReader();
        // The invitation object itself is stored, not just its id. Its type must therefore be one
        // an intent's extras can carry.
        ex.put("<Extra-sentInvitation>", sentInvitation);
        i.putExtras(ex.build());
        return i;
    }

    public static Intent passcodeIntent(Context context, PasscodeType passcodeType) {
        Intent i = new Intent(context, PasscodeSequenceActivity.class);
        ArgumentReader ex = new ArgumentReader();
        // The PasscodeType value is the only extra.
        ex.put("<Extra-mPasscodeType>", passcodeType);
        i.putExtras(ex.build());
        return i;
    }

    // The store's own subscriptions page: purchases are restored there (no screen of the app does it).
    public static Intent restorePurchasesIntent(Context context) {
        // An implicit ACTION_VIEW intent on an https URI, so the system chooses the handler. If
        // nothing on the device can handle it, startActivity throws ActivityNotFoundException.
        return new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions"));
    }

    public static Intent imageViewerIntent(Context context, ImageUrlKey image) {
        // The ImageUrlKey travels whole under "<Extra-image>", unlike the screens that receive
        // only a UUID.
        Intent i = new Intent(context, ImmersiveImageViewerActivity.class);
        ArgumentReader ex = new ArgumentReader();
        ex.put("<Extra-image>", image);
        i.putExtras(ex.build());
        return i;
    }

    // One no-connection screen: a later start brings the one on show to the front.
    public static void showConnectionError(Context context) {
        // Without the flag, each connection error would push another NoConnectionActivity onto the
        // stack.
        context.startActivity(new Intent(context, NoConnectionActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
    }
}
