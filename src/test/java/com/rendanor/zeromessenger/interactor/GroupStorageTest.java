/*
 * Drives group and invitation interactors, or a presenter, against one user's storage, then builds
 * a fresh AppUser with the same name to read that storage back. The assertions therefore check
 * what was persisted rather than in-memory objects. Every user made by the helper gets the same
 * self uuid `me`.
 */
package com.rendanor.zeromessenger.interactor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.rendanor.zeromessenger.data.DataSourceHelpers;
import com.rendanor.zeromessenger.data.InvitationRepository;
import com.rendanor.zeromessenger.data.InvitationRepositoryImpl;
import com.rendanor.zeromessenger.data.model.GroupContact;
import com.rendanor.zeromessenger.data.model.GroupMessage;
import com.rendanor.zeromessenger.data.model.GroupTextMessageImpl;
import com.rendanor.zeromessenger.data.model.Message;
import com.rendanor.zeromessenger.data.model.MessageType;
import com.rendanor.zeromessenger.data.model.SentInvitationImpl;
import com.rendanor.zeromessenger.interactor.group.GroupJoinHandler;
import com.rendanor.zeromessenger.interactor.group.GroupLeaveHandler;
import com.rendanor.zeromessenger.interactor.group.GroupSeenSender;
import com.rendanor.zeromessenger.interactor.group.GroupTextSender;
import com.rendanor.zeromessenger.interactor.invites.InvitationRevoker;
import com.rendanor.zeromessenger.presentation.conversation.GroupConversationMessagesPresenter;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What the group and invitation interactors leave in one user's storage, read back after a restart. */
@RunWith(RobolectricTestRunner.class)
public class GroupStorageTest {
    /**
     * One hour in milliseconds, used as a message or invitation lifetime.
     */
    private static final long HOUR = 3600000L;

    /**
     * One uuid per test instance, set as the self uuid of every user the helper builds.
     */
    private final UUID me = UUID.randomUUID();

    @Test
    public void hostKeepsTheGroupsMembers() {
        AppUser alice = user("alice");
        UUID ann = UUID.randomUUID();
        UUID bob = UUID.randomUUID();
        // Ann is listed before bob, and later assertions read members by index in that order.
        UUID group = alice.conversations.createGroupConversation("Trip", Arrays.asList(ann, bob));
        long now = alice.clock.currentTime();
        // The stored messages asserted later hold only the USER_JOINED_GROUP entry, so this "bye"
        // text is not among them after the join and the removal.
        alice.conversations.addMessage(group, GroupTextMessageImpl.newReceivedMessage(UUID.randomUUID(), group, now, now + HOUR, 2, "bye"));
        // GroupLeaveHandler needs a ConversationManager, which is built here around a
        // ControlMessageQueue over alice's database, connection and clock.
        ConversationManager conversations = new ConversationManager(alice.conversations, alice.users,
                new ControlMessageQueue(alice.database, alice.connection, alice.clock));

        new GroupJoinHandler(alice.conversations, alice.sender).handleUserJoined(group, UUID.randomUUID(), ann, "Ann");
        new GroupLeaveHandler(alice.conversations, alice.clock, conversations, alice.sender, alice.groups)
                .removeUserFromGroup(group, bob).blockingAwait();

        // The test waits until alice's queue for ann holds a message of type 69 before reading
        // storage back.
        AppUser.await(() -> alice.database.getPendingMessages(ann).stream().anyMatch(queued -> queued.getMessageType() == 69));
        // A second AppUser with the same name opens the same stored data.
        AppUser again = new AppUser("alice");
        List<GroupContact> members = again.conversations.getGroupConversation(group).getContacts();
        assertEquals(ann, members.get(0).getContactUuid());
        assertEquals("Ann", members.get(0).getNickname());
        assertTrue(members.get(0).hasAccepted());
        // Bob stays in the member list after removal, but hasAccepted is now false, while ann is
        // marked accepted under the nickname from her join.
        assertEquals(bob, members.get(1).getContactUuid());
        assertFalse(members.get(1).hasAccepted());
        List<Message> messages = again.conversations.getMessagesFor(group);
        assertEquals(1, messages.size());
        assertEquals(MessageType.USER_JOINED_GROUP, messages.get(0).getType());
    }

    @Test
    public void memberReadsTheGroupsMessagesUntilTheyBurn() {
        AppUser bob = user("bob");
        UUID group = UUID.randomUUID();
        bob.conversations.saveGroupInvite(group, UUID.randomUUID(), "Trip", 2, 2);
        long now = bob.clock.currentTime();
        // This message expired 1 ms ago because its expiry is now - 1; the other two were sent at
        // now - 2 and now - 1 and expire in an hour.
        Message burnt = GroupTextMessageImpl.newReceivedMessage(UUID.randomUUID(), group, now - 2 * HOUR, now - 1, 0, "old");
        Message earlier = GroupTextMessageImpl.newReceivedMessage(UUID.randomUUID(), group, now - 2, now + HOUR, 1, "first");
        Message latest = GroupTextMessageImpl.newReceivedMessage(UUID.randomUUID(), group, now - 1, now + HOUR, 0, "hi");
        for (Message message : Arrays.asList(burnt, earlier, latest)) {
            bob.conversations.addMessage(group, message);
        }

        // Bob opens the conversation
        new GroupConversationMessagesPresenter(bob.users, bob.conversations, bob.clock,
                new GroupSeenSender(bob.sender, bob.conversations, bob.users), new GroupTextSender(bob.conversations, bob.sender))
                .loadMessages(group);
        // idle runs the main-Looper tasks that loadMessages posted.
        shadowOf(Looper.getMainLooper()).idle();

        List<Message> stored = new AppUser("bob").conversations.getMessagesFor(group);
        // Only the two unexpired messages are stored, in sent order, and the expired one was
        // removed.
        assertEquals(Arrays.asList(earlier, latest), stored);
        for (Message message : stored) {
            assertTrue(message.isRead());
            assertTrue(((GroupMessage) message).getReadBy(2));
        }
    }

    @Test
    public void revokedInvitationIsGone() {
        AppUser alice = user("alice");
        InvitationRepository invitations = new InvitationRepositoryImpl(alice.database, alice.contacts);
        // The invitation expires an hour from alice's clock and carries the pin "1234".
        SentInvitationImpl sent = new SentInvitationImpl(UUID.randomUUID(), "qr", "1234", "Ann", alice.clock.currentTime() + HOUR, null, 7);
        invitations.addSentInvitation(sent);
        // A fresh repository reads the pin back, which shows the invitation was stored.
        assertEquals("1234", new InvitationRepositoryImpl(alice.database, alice.contacts)
                .getSentInvitation(sent.getInvitationUuid()).blockingFirst().getPinData());

        new InvitationRevoker(invitations, alice.connection, null, alice.chat).revokeInvitation(sent);

        // After the revoke, a fresh lookup fails with DoesntExistException.
        new InvitationRepositoryImpl(alice.database, alice.contacts).getSentInvitation(sent.getInvitationUuid()).test()
                .assertError(DataSourceHelpers.DoesntExistException.class);
    }

    private AppUser user(String name) {
        AppUser user = new AppUser(name);
        user.users.setUuid(me);
        return user;
    }
}
