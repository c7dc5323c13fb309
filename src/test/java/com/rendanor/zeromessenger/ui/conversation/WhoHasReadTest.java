/*
 * Builds a three-person group through the app's Dagger graph and two AppUser clients, then checks
 * read receipts on screen. The host creates the group. Each member reconnects to receive the
 * invitation and accept it, then goes offline before the host writes. Back online, each member
 * loads the group's messages through a presenter whose seen sender reports the message as read.
 * The test waits for the Read status, long-presses the message, opens who-has-read from its sheet
 * and checks the readers' list.
 */
package com.rendanor.zeromessenger.ui.conversation;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.data.ContactStore;
import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.data.model.GroupContact;
import com.rendanor.zeromessenger.interactor.AppUser;
import com.rendanor.zeromessenger.interactor.group.GroupJoinHandler;
import com.rendanor.zeromessenger.interactor.group.GroupSeenSender;
import com.rendanor.zeromessenger.interactor.group.GroupTextSender;
import com.rendanor.zeromessenger.presentation.conversation.GroupConversationMessagesPresenter;
import com.rendanor.zeromessenger.presentation.groupinvite.GroupInvitationAcceptPresenter;
import com.rendanor.zeromessenger.presenter.group.GroupCreationPresenter;
import com.rendanor.zeromessenger.ui.ScreenTest;
import com.rendanor.zeromessenger.ui.Screens;
import com.rendanor.zeromessenger.ui.home.HomeFragment;
import com.rendanor.zeromessenger.ui.home.messages.MessagesFragment;
import com.rendanor.zeromessenger.ui.main.MainActivity;
import com.rendanor.zeromessenger.ui.seewhosread.SeeWhosReadActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The members were away while the group started and the host wrote; back, they open the conversation and send
// their seen: the host's text shows Read. The host's long press on its message opens its sheet, whose "who has read"
// lists both as readers.
@RunWith(RobolectricTestRunner.class)
public class WhoHasReadTest extends ScreenTest {
    @Test
    public void aLongPressOnMyGroupMessageShowsBothReaders() {
        MainActivity main = Screens.startToHome().get();
        AppUser[] members = {new AppUser("annie"), new AppUser("bobby")};
        // Each member names the app's user "Host", which the readers' list must show later.
        members[0].befriendApp("Annie", "Host");
        members[1].befriendApp("Bobby", "Host");
        ContactStore contacts = Screens.graph("contactRepositoryProvider");
        ConversationRepository conversations = Screens.graph("conversationRepositoryProvider");
        GroupCreationPresenter creation = Screens.graph("addMembersPresenterProvider");
        // The group takes every contact in the app's store, which here is just the two members.
        creation.createGroup("Trip", new ArrayList<>(contacts.getContacts().blockingFirst()));
        Screens.await(() -> !conversations.getConversations().blockingFirst().isEmpty());
        // The group uuid comes from the first listed conversation; the await above only guarantees
        // the list is not empty.
        UUID group = conversations.getConversations().blockingFirst().iterator().next().getConversationUuid();
        for (AppUser member : members) {
            // Reconnecting makes the invitation reach the member, and the wait holds until the
            // member's store has a conversation.
            member.connection.disconnect();
            member.connect();
            Screens.await(() -> !member.conversations.getConversations().blockingFirst().isEmpty());
            // Each member accepts under its own nickname through a join handler built on the
            // member's own store and sender.
            new GroupInvitationAcceptPresenter(member.conversations, new GroupJoinHandler(member.conversations, member.sender))
                    .acceptInvitation(group, member == members[0] ? "Annie" : "Bobby");
        }
        // Waits until the host's copy of the group marks every member as accepted.
        Screens.await(() -> conversations.getGroupConversation(group).getContacts().stream().allMatch(GroupContact::hasAccepted));
        for (AppUser member : members) {
            // Offline, the members cannot see the host's message until they reconnect below.
            member.connection.disconnect();
        }

        // the host opens the group from the Messages tab once it started, and writes
        HomeFragment home = (HomeFragment) main.currentFragment();
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(0);
        Screens.idle();
        // The Messages tab is page 0, and its row is tapped by the group's name.
        Screens.click(Screens.withText(Screens.tab(home, MessagesFragment.class), "Trip"));
        // The conversation is open once its message input is shown.
        Screens.await(() -> main.findViewById(R.id.message_input).isShown());
        ((EditText) main.findViewById(R.id.message_input)).setText("who reads this");
        Screens.click(main.findViewById(R.id.send_button));

        for (AppUser member : members) {
            member.connect();
            // Loading the messages runs GroupSeenSender for this member, which tells the host the
            // message was seen.
            new GroupConversationMessagesPresenter(member.users, member.conversations, member.clock,
                    new GroupSeenSender(member.sender, member.conversations, member.users),
                    new GroupTextSender(member.conversations, member.sender)).loadMessages(group);
        }
        // seen, the host's text shows Read on its status row
        Screens.await(() -> Screens.withText(main.getWindow().getDecorView(), main.getString(R.string.message_status_read)) != null);

        // Here the long press goes to the text view itself, and the next lines check that the
        // sheet opened.
        Screens.withText(main.getWindow().getDecorView(), "who reads this").performLongClick();
        Screens.idle();
        DialogFragment sheet = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("GroupSentMessageBottomSheet");
        assertNotNull("the sheet stays open", sheet);
        // The sheet's button only records an intent, so the activity is built from it through
        // Screens.next.
        Screens.click(sheet.getDialog().findViewById(R.id.view_whos_read));
        SeeWhosReadActivity readers = Robolectric.buildActivity(SeeWhosReadActivity.class, Screens.next(SeeWhosReadActivity.class))
                .setup().get();
        // The count is 3 with the host among the readers, as the names checked next include
        // "Host".
        Screens.await(() -> texts(readers).contains("Read by 3"));
        assertTrue(texts(readers).containsAll(Arrays.asList("Host", "Annie", "Bobby")));
    }

    /**
     * Collects the shown texts of the whole activity window, in layout order.
     */
    private static List<String> texts(SeeWhosReadActivity readers) {
        return Screens.texts(readers.getWindow().getDecorView(), new ArrayList<>());
    }
}
