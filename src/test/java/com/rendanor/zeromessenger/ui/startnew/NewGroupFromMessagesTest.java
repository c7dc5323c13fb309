package com.rendanor.zeromessenger.ui.startnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.data.model.GroupConversation;
import com.rendanor.zeromessenger.data.model.Message;
import com.rendanor.zeromessenger.data.model.TextMessage;
import com.rendanor.zeromessenger.interactor.AppUser;
import com.rendanor.zeromessenger.interactor.group.GroupJoinHandler;
import com.rendanor.zeromessenger.interactor.group.GroupTextSender;
import com.rendanor.zeromessenger.presentation.groupinvite.GroupInvitationAcceptPresenter;
import com.rendanor.zeromessenger.ui.ScreenTest;
import com.rendanor.zeromessenger.ui.Screens;
import com.rendanor.zeromessenger.ui.conversation.GroupConversationFragment;
import com.rendanor.zeromessenger.ui.groupinfo.GroupInfoFragment;
import com.rendanor.zeromessenger.ui.home.HomeFragment;
import com.rendanor.zeromessenger.ui.home.messages.MessagesFragment;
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
import org.robolectric.shadows.ShadowDialog;

// The Messages tab's FAB opens its menu, which offers a new group; a group of two contacts is put together, they
// accept, it starts ("Group started with Annie and Bobby", the space before "and" kept), and texts pass from the host
// to both members and from a member to the host and the other member; Back from its info screen leaves the info
// screen's close button on neither the group's toolbar nor home's; from its info screen the host removes a member,
// then closes the group.
@RunWith(RobolectricTestRunner.class)
public class NewGroupFromMessagesTest extends ScreenTest {
    @Test
    public void aGroupOfTwoContactsStartsFromTheMessagesFabAndCarriesTexts() {
        MainActivity main = Screens.startToHome().get();
        AppUser annie = new AppUser("annie");
        annie.befriendApp("Annie", "Host");
        AppUser bobby = new AppUser("bobby");
        bobby.befriendApp("Bobby", "Host");
        Screens.idle();

        FloatingActionMenu fab = main.findViewById(R.id.fab_menu);
        // Tapping the menu's own button opens it. The second of looper time lets the tasks it
        // posts while opening run before its labels are looked up.
        Screens.click(menuButton(fab));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotNull(Screens.withText(fab, "New group conversation"));
        // The item is found by its label's string id, since the items carry that id as their view
        // id.
        Screens.click(fab.findViewById(R.string.new_group_conversation));

        // This intent is kept because the add screen's result is delivered against it below.
        Intent start = Screens.next(StartNewConversationActivity.class);
        Robolectric.buildActivity(StartNewConversationActivity.class, start).setup();
        AddMembersToGroupActivity add = Robolectric.buildActivity(AddMembersToGroupActivity.class,
                Screens.next(AddMembersToGroupActivity.class)).setup().get();
        View screen = add.getWindow().getDecorView();
        // Rows arrive after the screen is set up. Bobby's row shows that the list has loaded
        // before Annie is tapped.
        Screens.await(() -> Screens.withText(screen, "Bobby") != null);
        Screens.click(Screens.withText(screen, "Annie"));
        // a chosen member's box is drawn apart from the others'
        assertNotEquals(checkBox(screen, "Annie"), checkBox(screen, "Bobby"));
        Screens.click(Screens.withText(screen, "Bobby"));
        ((EditText) add.findViewById(R.id.nickname_input)).setText("Trip");
        // The label counts the chosen members: two chosen gives "Invite 2 people".
        Screens.click(Screens.withText(screen, "Invite 2 people"));
        Screens.await(add::isFinishing);
        // Robolectric does not carry results between activities, so the add screen's result is
        // handed to MainActivity as the answer to the request made with the start intent.
        shadowOf(main).receiveResult(start, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        Screens.idle();
        GroupConversationFragment group = (GroupConversationFragment) main.currentFragment();
        // The members' conversations are matched against this UUID below.
        UUID groupUuid = group.conversationId;

        // the invitations wait for the members, who come online again and accept as the app's invitation screen does
        for (AppUser member : new AppUser[]{annie, bobby}) {
            member.connection.disconnect();
            member.connect();
            // The member's list only holds the group once the invitation has arrived on the new
            // connection.
            Screens.await(() -> member.conversations.getConversations().blockingFirst().stream()
                    .anyMatch(conversation -> conversation.getConversationUuid().equals(groupUuid)));
            new GroupInvitationAcceptPresenter(member.conversations, new GroupJoinHandler(member.conversations, member.sender))
                    .acceptInvitation(groupUuid, member == annie ? "Annie" : "Bobby");
        }
        Screens.await(() -> texts(main).contains("Group started with Annie and Bobby"));
        Screens.await(() -> annie.conversations.getGroupConversation(groupUuid).hasStarted()
                && bobby.conversations.getGroupConversation(groupUuid).hasStarted());

        // the host writes to both
        ((EditText) main.findViewById(R.id.message_input)).setText("hello both");
        Screens.click(main.findViewById(R.id.send_button));
        Screens.await(() -> texts(annie, groupUuid).contains("hello both") && texts(bobby, groupUuid).contains("hello both"));

        // a member writes to the host, who hands it on
        GroupConversation annies = annie.conversations.getGroupConversation(groupUuid);
        long now = annie.clock.currentTime();
        // The second time is an hour, 3 600 000 ms, after the first.
        new GroupTextSender(annie.conversations, annie.sender).sendTextMessage(annies, now, now + 3600000L, "hi from annie");
        Screens.await(() -> texts(main).contains("hi from annie") && texts(bobby, groupUuid).contains("hi from annie"));

        // Back from its info screen (a tap on the toolbar) leaves the info screen's close button neither on the group's
        // toolbar nor on home's; the group opens again from the Messages tab
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        Screens.click(toolbar);
        // Only the info screen shows a navigation icon; the group and home toolbars must have
        // none.
        assertNotNull(toolbar.getNavigationIcon());
        main.onBackPressed();
        Screens.idle();
        assertNull(toolbar.getNavigationIcon());
        main.onBackPressed();
        Screens.idle();
        assertNull(toolbar.getNavigationIcon());
        // The group is reopened by the nickname given on the add screen.
        Screens.click(Screens.withText(Screens.tab((HomeFragment) main.currentFragment(), MessagesFragment.class), "Trip"));

        // on its info screen (a tap on the toolbar) the host removes Bobby from the group (Bobby's sheet), then closes
        // the group: it goes on both sides, with no error
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler phone = Thread.getDefaultUncaughtExceptionHandler();
        // Uncaught errors from background work are collected instead of ending the run. The
        // original handler is put back in finally so later tests get it.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            Screens.click(toolbar);
            GroupInfoFragment info = (GroupInfoFragment) main.currentFragment();
            Screens.click(Screens.withText(info.getView(), "Bobby"));
            DialogFragment member = (DialogFragment) info.getChildFragmentManager().findFragmentByTag("GroupContactBottomSheet");
            Screens.click(member.getDialog().findViewById(R.id.remove_user_from_group));
            // Bobby loses the group before the host closes it, so the close reaches only Annie.
            Screens.await(() -> bobby.conversations.getConversations().blockingFirst().stream()
                    .noneMatch(conversation -> conversation.getConversationUuid().equals(groupUuid)));
            Screens.click(main.findViewById(R.id.leave_group));
            Screens.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
            // Annie's list empties only when the close has reached her.
            Screens.await(() -> annie.conversations.getConversations().blockingFirst().isEmpty());
            Screens.idle();
            // An empty list means nothing was thrown anywhere while the member was removed and the
            // group closed.
            assertEquals(Collections.emptyList(), crashes);
            assertTrue(main.currentFragment() instanceof HomeFragment);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(phone);
        }
    }

    // the menu's own button: the items carry their label's id
    private static View menuButton(FloatingActionMenu fab) {
        for (int i = 0; i < fab.getChildCount(); i++) {
            // The items carry ids and the menu's own button has NO_ID; that is how it is told
            // apart.
            if (fab.getChildAt(i) instanceof FloatingActionButton && fab.getChildAt(i).getId() == View.NO_ID) {
                return fab.getChildAt(i);
            }
        }
        throw new AssertionError("no menu button");
    }

    // the check box drawn in the member's row of the list now
    private static Drawable.ConstantState checkBox(View screen, String name) {
        ViewGroup list = screen.findViewById(R.id.recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = list.getChildAt(i).findViewById(R.id.contact_label);
            if (label != null && name.equals(label.getText().toString())) {
                // getCurrent picks the drawable now shown if the image is a state list.
                // ConstantStates compare equal when two rows draw the same image.
                return ((ImageView) list.getChildAt(i).findViewById(R.id.checkmark)).getDrawable().getCurrent().getConstantState();
            }
        }
        throw new AssertionError("no row of " + name);
    }

    private static List<String> texts(MainActivity main) {
        return Screens.texts(main.getWindow().getDecorView(), new ArrayList<>());
    }

    private static List<String> texts(AppUser user, UUID groupUuid) {
        List<String> texts = new ArrayList<>();
        for (Message message : user.conversations.getMessagesFor(groupUuid)) {
            // Messages other than texts, such as group events, are skipped.
            if (message instanceof TextMessage) {
                texts.add(((TextMessage) message).getText());
            }
        }
        return texts;
    }
}
