// Stand-in: obfuscated name of the app's fragment factory (app.fragmentfactory.FragmentFactory), as the
// login, see-who's-read and pending-invitation screens call it.
package app.fragmentfactory;

import com.rendanor.zeromessenger.data.model.SentInvitationImpl;
import com.rendanor.zeromessenger.ui.login.HousekeepingFragment;
import com.rendanor.zeromessenger.ui.login.HousekeepingResetFragment;
import com.rendanor.zeromessenger.ui.login.LoginFragment;
import com.rendanor.zeromessenger.ui.login.PasscodeFailureResetFragment;
import com.rendanor.zeromessenger.ui.pending.PendingGroupConversationFragment;
import com.rendanor.zeromessenger.ui.pending.PendingGroupConversationNicknameFragment;
import com.rendanor.zeromessenger.ui.pendingInvitation.ViewPendingInvitationFragment;
import com.rendanor.zeromessenger.ui.seewhosread.SeeWhosReadFragment;

import java.util.UUID;

/**
 * Each static method passes its argument, if it has one, to one of the inherited FragmentFactory
 * builders and returns the fragment it gets back, adding no state or checks.
 */
public class a_2 extends FragmentFactory {

    // LoginActivity's first fragment: the passcode entry
    public static LoginFragment i() {
        return newPasscodeEntryFragment();
    }

    public static HousekeepingFragment f() {
        return newLoginPasscodeFragment();
    }

    // the burn code was entered
    public static HousekeepingResetFragment e() {
        return newLoginFragment();
    }

    // locked out after too many wrong passcodes
    public static PasscodeFailureResetFragment l() {
        return newPasscodeFailureResetFragment();
    }

    public static SeeWhosReadFragment m(UUID messageUuid) {
        return newSeeWhosReadFragment(messageUuid);
    }

    public static ViewPendingInvitationFragment a(SentInvitationImpl sentInvitation) {
        return newViewPendingInvitationFragment(sentInvitation);
    }

    public static PendingGroupConversationFragment j(UUID invitationUuid) {
        return newPendingGroupConversationFragment(invitationUuid);
    }

    public static PendingGroupConversationNicknameFragment k(UUID invitationUuid) {
        return newPendingGroupConversationNicknameFragment(invitationUuid);
    }
}
