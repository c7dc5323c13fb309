/*
 * Drives the invitation flow against the server that ScreenTest starts. The app reaches home
 * through Screens and opens the floating menu on the Contacts page to start AddContactActivity. It
 * then types a nickname and waits for an eight-character PIN. A second AppUser in the same JVM
 * connects, accepts that PIN and sends its acceptance. The test then reads the contact stores of
 * both sides and the texts of the home screen.
 */
package com.rendanor.zeromessenger.ui.addcontact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.TextView;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.data.ContactStore;
import com.rendanor.zeromessenger.data.UserStore;
import com.rendanor.zeromessenger.data.model.ReceivedInvitation;
import com.rendanor.zeromessenger.interactor.AppUser;
import com.rendanor.zeromessenger.ui.ScreenTest;
import com.rendanor.zeromessenger.ui.Screens;
import com.rendanor.zeromessenger.ui.main.MainActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The app invites "Carl": the nickname typed first, then the QR/PIN screen; once the other user accepts the
// PIN, Carl is a contact on both sides under the names each gave, and the screen closes with "Contact added".
@RunWith(RobolectricTestRunner.class)
public class SendInvitationAcceptedTest extends ScreenTest {
    @Test
    public void theInvitedContactAcceptsThePinAndIsAddedUnderItsNickname() {
        // startToHome returns a resumed MainActivity whose connection state is already CONNECTED,
        // so the invitation below reaches a live server.
        MainActivity main = Screens.startToHome().get();
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(1);
        // Idling lets the pager's move to page 1 settle before menuItem looks for the menu button
        // and item.
        Screens.idle();
        Screens.menuItem(main, R.string.create_invite);
        // The menu item only records a started intent, so the test builds AddContactActivity from
        // that intent itself.
        Intent invite = Screens.next(AddContactActivity.class);
        AddContactActivity add = Robolectric.buildActivity(AddContactActivity.class, invite).setup().get();
        ((EditText) add.findViewById(R.id.nickname_input)).setText("Carl");
        Screens.click(add.findViewById(R.id.confirm_button));
        // Waits for the PIN page to exist and for its text to reach 8 characters; until the server
        // answers, the page is absent or its text is shorter.
        Screens.await(() -> add.findViewById(R.id.pin_page) != null
                && ((TextView) add.findViewById(R.id.pin_page).findViewById(R.id.text)).length() == 8);
        // Reaches the PIN tab by tapping its label, which click only allows when the label is
        // shown and has a size.
        Screens.click(Screens.withText(add.findViewById(R.id.tab_layout), "PIN"));
        String pin = ((TextView) add.findViewById(R.id.pin_page).findViewById(R.id.text)).getText().toString();

        AppUser carl = new AppUser("carl");
        carl.connect();
        // blockingFirst waits for the server to match the PIN. The acceptance then gives the app's
        // user the name "Ann" on Carl's side.
        ReceivedInvitation invitation = carl.acceptor.acceptInvitation(pin).blockingFirst();
        carl.acceptor.sendInviteAcceptance("Ann", invitation).subscribe();
        // AddContactActivity finishes once the acceptance has come back through the server.
        Screens.await(add::isFinishing);

        ContactStore contacts = Screens.graph("contactRepositoryProvider");
        // On the app's side, Carl is stored under the nickname that was typed and keyed by Carl's
        // own uuid.
        assertEquals("Carl", contacts.observeContact(carl.users.getUuid()).blockingFirst().getName());
        UUID appUuid = ((UserStore) Screens.graph("userSettingsProvider")).getUuid();
        assertEquals("Ann", carl.contacts.observeContact(appUuid).blockingFirst().getName());
        // Passes AddContactActivity's result to MainActivity as the system would. The one second
        // of looper time lets the home screen show what the result triggers before its texts are
        // collected.
        shadowOf(main).receiveResult(invite, shadowOf(add).getResultCode(), null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        List<String> texts = Screens.texts(main.getWindow().getDecorView(), new ArrayList<>());
        assertTrue(texts.contains("Contact added"));
        // a contact, no longer also a pending invitation
        assertTrue(texts.contains("1 of 3 free contacts used"));
        // Exactly one "Carl" among the shown texts rules out a second row for the same person.
        assertEquals(1, Collections.frequency(texts, "Carl"));
    }
}
