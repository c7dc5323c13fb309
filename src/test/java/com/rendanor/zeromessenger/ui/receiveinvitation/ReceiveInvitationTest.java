/*
 * Runs an invitation from another simulated user through the accept screen twice. The first time
 * it is pasted as a PIN while the app is open; the second time it arrives as a link that
 * cold-starts the app and passes the login screen first. invitationOf has the inviter publish an
 * invitation and store the app user ahead of time. acceptAs completes the nickname step, then
 * checks both contact lists and one delivered text. Both halves share the inviter setup and the
 * checks and differ only in how the accept screen is reached.
 */
package com.rendanor.zeromessenger.ui.receiveinvitation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.data.ContactStore;
import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.data.UserStore;
import com.rendanor.zeromessenger.data.model.SentInvitation;
import com.rendanor.zeromessenger.data.model.TextMessage;
import com.rendanor.zeromessenger.interactor.AppUser;
import com.rendanor.zeromessenger.ui.ScreenTest;
import com.rendanor.zeromessenger.ui.Screens;
import com.rendanor.zeromessenger.ui.login.LoginActivity;
import com.rendanor.zeromessenger.ui.main.MainActivity;

import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

// The app user accepts another user's invitation by its PIN (pasted) and by its link: the nickname step refuses a blank
// name and takes one, each side then has the other as a contact, and a first text comes through.
@RunWith(RobolectricTestRunner.class)
public class ReceiveInvitationTest extends ScreenTest {
    @Test
    public void anInvitationIsAcceptedByPinAndByLink() {
        ActivityController<MainActivity> main = Screens.startToHome();

        // Contacts tab, FAB, "Accept invitation", the PIN tab
        AppUser zed = new AppUser("zed");
        SentInvitation byPin = invitationOf(zed);
        ((ViewPager) main.get().findViewById(R.id.view_pager)).setCurrentItem(1);
        Screens.idle();
        Screens.menuItem(main.get(), R.string.accept_invitation);
        // The menu only records the start, so the accept screen is built from that intent here.
        ActivityController<ReceiveInvitationActivity> receive = Robolectric.buildActivity(ReceiveInvitationActivity.class,
                Screens.next(ReceiveInvitationActivity.class)).setup();
        Screens.click(Screens.withText(receive.get().findViewById(R.id.tab_layout), "PIN"));
        // the PIN copied from the other's message, pasted
        ((ClipboardManager) main.get().getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("PIN", byPin.getPinData()));
        // The paste button reads the clipboard set just above, so the clip must be in place before
        // this click.
        Screens.click(receive.get().findViewById(R.id.paste_from_clipboard));
        acceptAs(receive.get(), "Zed", zed);

        // the link, tapped once the app is closed: the manifest's filter opens MainActivity, the passcode gate, the invitation
        AppUser kim = new AppUser("kim");
        SentInvitation byLink = invitationOf(kim);
        // Both screens of the first half are destroyed, so the link below reaches a newly created
        // main activity rather than the open one.
        receive.pause().stop().destroy();
        // (the accept screen's camera permission request is still among the started intents)
        shadowOf(main.get().getApplication()).clearNextStartedActivities();
        main.pause().stop().destroy();
        ActivityController<MainActivity> linked = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(byLink.getQrCodeData()))).setup();
        // The login screen that the linked main activity started is built and set up. Once it lets
        // the user in, another activity is started, which the next line waits for.
        Robolectric.buildActivity(LoginActivity.class, Screens.next(LoginActivity.class)).setup();
        Screens.await(() -> shadowOf(linked.get().getApplication()).peekNextStartedActivity() != null);
        // That started intent is delivered to the existing linked main activity as a new intent,
        // and the accept screen it then starts is built next.
        linked.newIntent(Screens.next(MainActivity.class));
        acceptAs(Robolectric.buildActivity(ReceiveInvitationActivity.class, Screens.next(ReceiveInvitationActivity.class))
                .setup().get(), "Kim", kim);
    }

    // An invitation of the other user's, who names the app user "Ann"
    private static SentInvitation invitationOf(AppUser inviter) {
        inviter.connect();
        SentInvitation invitation = inviter.advertiser.createSentInvitation().blockingFirst();
        // The inviter stores the app user as Ann before anyone accepts, which is the name acceptAs
        // expects on the inviter's side.
        inviter.advertiser.createContactFromInvitation(invitation, "Ann").blockingAwait();
        return invitation;
    }

    private static void acceptAs(Activity receive, String nickname, AppUser inviter) {
        Screens.await(() -> receive.findViewById(R.id.done_button) != null);
        EditText input = receive.findViewById(R.id.nickname_input);
        View done = receive.findViewById(R.id.done_button);
        // A name made only of a space must leave Done disabled; the real nickname set next then
        // lets it be clicked.
        input.setText(" ");
        assertFalse(done.isEnabled());
        input.setText(nickname);
        Screens.click(done);
        Screens.await(receive::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(receive).getResultCode());

        UUID inviterUuid = inviter.users.getUuid();
        ContactStore contacts = Screens.graph("contactRepositoryProvider");
        assertEquals(nickname, contacts.observeContact(inviterUuid).blockingFirst().getName());
        UUID appUuid = ((UserStore) Screens.graph("userSettingsProvider")).getUuid();
        // The inviter's list fills asynchronously. Each inviter here is a fresh user, so a count
        // of one means the app user has arrived.
        Screens.await(() -> inviter.contacts.getContacts().blockingFirst().size() == 1);
        assertEquals("Ann", inviter.contacts.observeContact(appUuid).blockingFirst().getName());

        long now = inviter.clock.currentTime();
        inviter.conversations.getDirectConversationUuid(appUuid);
        // The text goes out on the direct conversation with the app user, with its second time
        // value one minute (60 000 ms) after the first.
        inviter.texts.sendText(inviter.conversations.getDirectConversation(appUuid), now, now + 60_000, inviterUuid, "hi Ann");
        ConversationRepository conversations = Screens.graph("conversationRepositoryProvider");
        UUID conversation = conversations.getDirectConversationUuid(inviterUuid);
        // The app side finds the same conversation by the inviter's id and waits for the text to
        // arrive before reading the first message.
        Screens.await(() -> !conversations.getMessagesFor(conversation).isEmpty());
        assertEquals("hi Ann", ((TextMessage) conversations.getMessagesFor(conversation).get(0)).getText());
    }
}
