/*
 * Drives the app under Robolectric from the home screen, with a second connected AppUser, to check
 * invitations end to end. createInvitation goes through the FAB menu and the add-contact activity
 * and returns the PIN, and lookUp sends that PIN to the server as the other user to see whether
 * the invitation is still live. Revoking it from the pending screen must change that answer and
 * remove the row. contactsFragment switches the pager to the Contacts tab and finds its fragment,
 * and the other helpers build on it. The second test fills the free-contact limit with friends and
 * an invitation, then pushes past it to check the drop screen and its back stack.
 */
package com.rendanor.zeromessenger.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TextInputLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.interactor.AppUser;
import com.rendanor.zeromessenger.protocol.requests.AcceptRequests;
import com.rendanor.zeromessenger.ui.ScreenTest;
import com.rendanor.zeromessenger.ui.Screens;
import com.rendanor.zeromessenger.ui.addcontact.AddContactActivity;
import com.rendanor.zeromessenger.ui.dropcontacts.DropContactsFragment;
import com.rendanor.zeromessenger.ui.home.contacts.ContactsFragment;
import com.rendanor.zeromessenger.ui.main.MainActivity;
import com.rendanor.zeromessenger.ui.pendingInvitation.ViewPendingInvitationActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The Contacts tab lists the pending invitations as they are made and revoked, and counts them
// against the three free contacts; a nickname that one of them has is taken.
@RunWith(RobolectricTestRunner.class)
public class InvitationsTest extends ScreenTest {
    @Test
    public void aNewInvitationIsListedAsPendingUntilRevoked() {
        MainActivity main = Screens.startToHome().get();
        String pin = createInvitation(main, "Carl");
        View tab = contactsTab(main);
        // expires_label is looked up as the mark of a pending row, so its presence stands for the
        // listed invitation and its absence later for its removal.
        View pending = tab.findViewById(R.id.expires_label);
        assertNotNull("pending invitation listed", pending);
        assertTrue(Screens.texts(tab, new ArrayList<>()).contains("Carl"));
        AppUser dan = new AppUser("dan");
        // dan must be connected, since lookUp sends on dan's connection.
        dan.connect();
        assertEquals(1, lookUp(dan, pin));

        Screens.click(pending);
        ViewPendingInvitationActivity view = Robolectric.buildActivity(ViewPendingInvitationActivity.class,
                Screens.next(ViewPendingInvitationActivity.class)).setup().get();
        // The burn button revokes the invitation and must also close the pending screen.
        Screens.click(view.findViewById(R.id.burn_button));
        assertTrue(view.isFinishing());
        // The revoke reaches the server asynchronously, so the answer is polled until it turns
        // from found to unknown.
        Screens.await(() -> lookUp(dan, pin) == 42);
        assertNull(tab.findViewById(R.id.expires_label));

        // a nickname that any of the invitations has is taken
        createInvitation(main, "Dora");
        createInvitation(main, "Eve");
        // Each taken name is tried in turn, and the add screen is left with Back and an idle
        // before the next, so every attempt starts from home.
        for (String taken : Arrays.asList("Dora", "Eve")) {
            AddContactActivity add = addContact(main, taken);
            // The error is set asynchronously, so the test waits for the layout to have one before
            // comparing it with the duplicate message.
            Screens.await(() -> ((TextInputLayout) add.findViewById(R.id.nickname_input_layout)).getError() != null);
            assertEquals(main.getString(R.string.nickname_error_duplicate),
                    ((TextInputLayout) add.findViewById(R.id.nickname_input_layout)).getError().toString());
            add.onBackPressed();
            Screens.idle();
        }
    }

    @Test
    public void withThreeContactsAndInvitationsCreateInviteOpensTheLimitSheetAndOneMoreTheDropScreen() {
        MainActivity main = Screens.startToHome().get();
        // Two friends plus the invitation below make three of the three free contacts.
        new AppUser("ann").befriendApp("Ann", "Me");
        new AppUser("ben").befriendApp("Ben", "Me");
        createInvitation(main, "Carl");
        assertTrue(Screens.texts(contactsTab(main), new ArrayList<>()).contains("3 of 3 free contacts used"));

        // Called for its side effect of putting the Contacts tab on show before the menu item is
        // chosen.
        contactsFragment(main);
        Screens.menuItem(main, R.string.create_invite);
        // At the limit the menu opens this sheet, found by tag in the Contacts fragment's child
        // manager, rather than starting the add-contact activity.
        DialogFragment sheet = (DialogFragment) contactsFragment(main).getChildFragmentManager()
                .findFragmentByTag("DynamicBottomSheetDialog");
        assertTrue(Screens.texts(sheet.getDialog().getWindow().getDecorView(), new ArrayList<>())
                .contains(main.getString(R.string.contact_limit_reached)));
        sheet.dismiss();

        // over the limit the drop screen replaces home, while Settings waits for the billing answer
        new AppUser("cid").befriendApp("Cid", "Me");
        // A fourth contact takes the count over the limit; the test polls until the current
        // fragment is the drop screen.
        Screens.await(() -> main.currentFragment() instanceof DropContactsFragment);
        Screens.idle();

        // one drop screen while over the limit, whatever the count; it goes once within
        new AppUser("dee").befriendApp("Dee", "Me");
        // The fifth contact must appear on the same drop screen, not on a new one.
        Screens.await(() -> Screens.withText(main.currentFragment().getView(), "Dee") != null);
        burn(main, "Dee");
        // After burning Dee the count is 4 of 3, still over, so the one drop screen entry stays on
        // the back stack.
        assertEquals(1, main.getSupportFragmentManager().getBackStackEntryCount());
        burn(main, "Cid");
        // Burning Cid leaves 3 of 3, within the limit, so home returns and the back stack is
        // empty.
        Screens.await(() -> main.currentFragment() instanceof HomeFragment);
        assertEquals(0, main.getSupportFragmentManager().getBackStackEntryCount());
    }

    // ticked on the drop screen and burnt, until its row is gone
    private static void burn(MainActivity main, String name) {
        // The drop view is kept so the wait below can tell whether the screen was replaced.
        View drop = main.currentFragment().getView();
        Screens.click(Screens.withText(drop, name));
        Screens.click(drop.findViewById(R.id.confirm_button));
        // Either the drop screen was replaced, as when the last burn brings the count within the
        // limit, or the burnt name's row is gone.
        Screens.await(() -> main.currentFragment().getView() != drop || Screens.withText(drop, name) == null);
    }

    // FAB menu, "Create invite", the nickname, on to the QR/PIN screen and back home; hands back the PIN
    private static String createInvitation(MainActivity main, String nickname) {
        AddContactActivity add = addContact(main, nickname);
        // The test waits for the invitation to exist before Back, since the PIN is read from it.
        Screens.await(() -> add.getSentInvitation() != null);
        add.onBackPressed();
        Screens.idle();
        // The activity object still holds its invitation after Back, so the PIN is read from it
        // then.
        return add.getSentInvitation().getPinData();
    }

    /**
     * Stops after confirm and leaves the activity open, so callers can wait either for an
     * invitation or for an error.
     */
    private static AddContactActivity addContact(MainActivity main, String nickname) {
        contactsFragment(main);
        Screens.menuItem(main, R.string.create_invite);
        // Built from the intent the menu click started, so the activity gets the same extras.
        AddContactActivity add = Robolectric.buildActivity(AddContactActivity.class, Screens.next(AddContactActivity.class))
                .setup().get();
        ((EditText) add.findViewById(R.id.nickname_input)).setText(nickname);
        Screens.click(add.findViewById(R.id.confirm_button));
        return add;
    }

    private static ContactsFragment contactsFragment(MainActivity main) {
        HomeFragment home = (HomeFragment) main.currentFragment();
        ((ViewPager) home.getView().findViewById(R.id.view_pager)).setCurrentItem(1);
        Screens.idle();
        for (Fragment tab : home.getChildFragmentManager().getFragments()) {
            if (tab instanceof ContactsFragment) {
                return (ContactsFragment) tab;
            }
        }
        throw new AssertionError("no Contacts tab");
    }

    private static View contactsTab(MainActivity main) {
        return contactsFragment(main).getView();
    }

    // the server's answer to a second user trying the PIN: 1 found, 42 unknown
    private static short lookUp(AppUser user, String pin) {
        // The same request uuid is encoded in the accept and passed to sendAccept; blockingFirst
        // waits for the first reply, and the answer is read from its version field.
        UUID request = UUID.randomUUID();
        return AcceptRequests.sendAccept(AcceptRequests.encodeAccept(request, pin, null), user.connection, request)
                .blockingFirst().getVersion();
    }
}
