/*
 * Tests what the storage layer keeps, over the database file of the Robolectric application. The
 * repositories are built as the app builds them and share one ContactRepository. restart replaces
 * all four with fresh objects over the same file, so an assertion after it sees only what was
 * written to disk, not what an object held in memory. The last two tests exercise the outgoing
 * queue and the in-memory group flags directly.
 */
package com.rendanor.zeromessenger.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.rendanor.zeromessenger.data.model.Contact;
import com.rendanor.zeromessenger.data.model.DirectTextMessageImpl;
import com.rendanor.zeromessenger.data.model.GroupContact;
import com.rendanor.zeromessenger.data.model.GroupConversation;
import com.rendanor.zeromessenger.data.model.Message;
import com.rendanor.zeromessenger.data.model.QueuedMessage;
import com.rendanor.zeromessenger.data.model.ReceivedInvitationImpl;
import com.rendanor.zeromessenger.data.model.SentInvitationImpl;
import com.rendanor.zeromessenger.data.model.TextMessage;
import com.rendanor.zeromessenger.interactor.SortedContactsInteractor;
import com.rendanor.zeromessenger.protocol.messages.GroupConversationMessage;
import com.rendanor.zeromessenger.wire.RtcMessageHelper;

import io.reactivex.observers.TestObserver;

import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import records.ParticipantListRecord;

@RunWith(RobolectricTestRunner.class)
public class StorageTest {
    private static final long HOUR = 3600000L;

    private final Context context = RuntimeEnvironment.getApplication();
    private final UUID me = UUID.randomUUID();
    private final ServerClock clock = new ServerClock();
    /**
     * Every method of this proxy returns the test user's uuid, whatever it was asked.
     */
    private final UserStore users = (UserStore) Proxy.newProxyInstance(UserStore.class.getClassLoader(),
            new Class[]{UserStore.class}, (proxy, method, args) -> me);
    private ContactRepository database = open();
    private ContactStore contacts = new ContactDataSourceImpl(database);
    private ConversationRepository conversations = new ConversationRepositoryImpl(database, users, clock);
    private InvitationRepository invitations = new InvitationRepositoryImpl(database, contacts);

    // The app as DataModule joins it, over the database file left by the last run
    private ContactRepository open() {
        ContactCache schema = new ContactCache();
        return new ContactRepository(new CacheHolder(context, new DatabaseHelper(), schema), schema);
    }

    /**
     * All four are rebuilt together so the conversation and invitation repositories use the new
     * database object rather than the old one.
     */
    private void restart() {
        database = open();
        contacts = new ContactDataSourceImpl(database);
        conversations = new ConversationRepositoryImpl(database, users, clock);
        invitations = new InvitationRepositoryImpl(database, contacts);
    }

    @Test
    public void messageListsFollowEachChange() {
        UUID ann = UUID.randomUUID();
        UUID conversation = conversations.getDirectConversationUuid(ann);
        TestObserver<Collection<Message>> shown = conversations.observeMessages(conversation).test();
        TestObserver<Object> notified = conversations.observeUpdates().test();
        long now = clock.currentTime();
        Message received = DirectTextMessageImpl.newReceivedMessage(UUID.randomUUID(), conversation, now, now + HOUR, ann, "hi");

        conversations.addMessage(conversation, received);
        assertFalse(conversations.getMessagesFor(conversation).get(0).isRead());
        conversations.markMessageRead(received);
        conversations.addMessage(conversation, DirectTextMessageImpl.newReceivedMessage(received.getMessageUuid(), conversation, now, now + HOUR, ann, "hi"));

        // Four events, the subscription, the add, the read mark and the repeated add, gave three
        // lists, and the update stream carried only the first message. After the restart a single
        // stored message remains, still read: the repeat with the same message uuid neither stored
        // a second copy nor cleared the read mark.
        shown.assertValueCount(3);
        notified.assertValue(received);
        restart();
        List<Message> stored = conversations.getMessagesFor(conversation);
        assertEquals(1, stored.size());
        assertEquals("hi", ((TextMessage) stored.get(0)).getText());
        assertTrue(stored.get(0).isRead());
        assertEquals(Message.State.Received, stored.get(0).getState());
    }

    @Test
    public void invitedMemberGetsTheHostsMemberList() {
        UUID ann = UUID.randomUUID();
        UUID group = conversations.createGroupConversation("Party", Arrays.asList(ann, UUID.randomUUID()));
        conversations.addParticipant(group, ann, "Ann");
        // The host's member list is encoded as the participant list frame, type 69; the host's
        // data is then cleared so the same storage can act as the second member's phone.
        ByteBuffer frame = ByteBuffer.wrap(GroupConversationMessage.encode(UUID.randomUUID(), conversations.getGroupConversation(group)));
        assertEquals(69, RtcMessageHelper.readType(frame));
        conversations.clear();

        // The second member's phone: the invitation, then the host's list
        UUID host = UUID.randomUUID();
        conversations.saveGroupInvite(group, host, "Party", 2, 2);
        conversations.updateParticipants(ParticipantListRecord.getRootAs(frame));

        restart();
        GroupConversation joined = conversations.getGroupConversation(group);
        // After the restart the joined group keeps the host from the invitation and takes its
        // members from the frame: Ann has accepted and carries her nickname, while member 2 has
        // not accepted yet.
        assertEquals(host, joined.getHostContactUuid());
        assertEquals(2, joined.getMyGroupContactId());
        List<GroupContact> members = joined.getContacts();
        assertEquals(2, members.size());
        assertEquals("Ann", members.get(0).getNickname());
        assertTrue(members.get(0).hasAccepted());
        assertEquals(2, members.get(1).getGroupContactId());
        assertFalse(members.get(1).hasAccepted());
    }

    @Test
    public void receivedInvitationIsKeptUntilAccepted() {
        ReceivedInvitationImpl received = new ReceivedInvitationImpl(UUID.randomUUID(), UUID.randomUUID(), 0, 1, 2,
                new byte[]{1}, 3, new byte[]{2}, new byte[]{3}, new byte[]{4});
        invitations.addReceivedInvitation(received);
        restart();

        // The stored invitation comes back after a restart, with the last byte array given to its
        // constructor as its public key.
        assertArrayEquals(new byte[]{4}, invitations.observeInvitation(received.getInvitationUuid()).blockingFirst().publicKey());
        invitations.removeReceivedInvitation(received.getInvitationUuid());

        // Once the invitation is removed, looking it up fails with DoesntExistException, and the
        // removal also holds across a restart.
        invitations.observeInvitation(received.getInvitationUuid()).test().assertError(DataSourceHelpers.DoesntExistException.class);
        restart();
        invitations.observeInvitations().test().assertNoValues();
    }

    @Test
    public void acceptedInvitationBecomesTheContact() {
        SentInvitationImpl sent = new SentInvitationImpl(UUID.randomUUID(), "qr", "1234", "Ann", clock.currentTime() + HOUR, null, 7);
        invitations.addSentInvitation(sent);
        UUID ann = UUID.randomUUID();

        // Creating the contact takes its name from the sent invitation and removes the invitation,
        // as the empty invitation list after the restart shows.
        Contact contact = invitations.createContact(sent, ann);

        assertEquals("Ann", contact.getName());
        restart();
        assertEquals("Ann", contacts.observeContact(ann).blockingFirst().getName());
        invitations.observeInvitations().test().assertNoValues();
        // A second add for the same uuid throws, carrying the existing contact; the AssertionError
        // inside the try is not caught by this catch, so it fails the test if no exception came.
        try {
            contacts.addContact(ann, "Ann again");
            throw new AssertionError("a contact is added once");
        } catch (ContactDataSourceImpl.ContactAlreadyExistsException e) {
            assertEquals(contact, e.getContact());
        }
    }

    @Test
    public void eraseLeavesNothingBehind() {
        UUID ann = UUID.randomUUID();
        contacts.addContact(ann, "Ann");
        UUID conversation = conversations.getDirectConversationUuid(ann);
        long now = clock.currentTime();
        conversations.addMessage(conversation, DirectTextMessageImpl.newReceivedMessage(UUID.randomUUID(), conversation, now, now + HOUR, ann, "hi"));
        invitations.addSentInvitation(new SentInvitationImpl(UUID.randomUUID(), "qr", "1234", "Bob", now + HOUR, null, 7));
        PasscodeSettings passcodes = new AccountSecurityStore(new CacheStore(context, new DatabaseHelper()));
        passcodes.setPasscode("", "1234");
        TestObserver<List<Contact>> contactList = new SortedContactsInteractor(contacts).getSortedContacts().test();

        // As ResetPresenter erases the app
        invitations.clear();
        conversations.clear();
        contacts.clear();
        passcodes.clear();

        // The sorted contact list emitted an empty list after the erase, before any restart, so
        // observers follow clear() live.
        assertTrue(contactList.values().get(contactList.valueCount() - 1).isEmpty());
        restart();
        assertTrue(contacts.getContacts().blockingFirst().isEmpty());
        assertTrue(conversations.getConversations().blockingFirst().isEmpty());
        assertTrue(conversations.getMessagesFor(conversation).isEmpty());
        invitations.observeInvitations().test().assertNoValues();
        // A new security store over a new cache store shows the passcode was cleared on disk as
        // well.
        assertFalse(new AccountSecurityStore(new CacheStore(context, new DatabaseHelper())).hasPasscode());
    }

    @Test
    public void outgoingQueueSendsFirstWhatExpiresFirst() {
        UUID ann = UUID.randomUUID();
        QueuedMessage later = new QueuedMessage(UUID.randomUUID(), UUID.randomUUID(), ann, (byte) 3, new byte[]{1}, 200, 1);
        QueuedMessage sooner = new QueuedMessage(UUID.randomUUID(), UUID.randomUUID(), ann, (byte) 7, new byte[]{2}, 100, 2);
        database.enqueue(later);
        database.enqueue(sooner);

        // getNextMessage returns the message with the lower of the values 100 and 200, even though
        // it was queued second, while getPendingMessages keeps queueing order.
        assertEquals(sooner, database.getNextMessage());
        // A lookup needs both the contact and the comm uuid: the right comm uuid under another
        // contact finds nothing.
        assertNull(database.findMessage(UUID.randomUUID(), later.getCommUuid()));
        assertEquals(later, database.findMessage(ann, later.getCommUuid()));
        assertEquals(Arrays.asList(later, sooner), database.getPendingMessages(ann));
        // One message is deleted, and it must be sooner, the one queued with byte 7, because
        // removing later then leaves the queue empty.
        assertEquals(1, database.deleteOldMessagesFor(ann, (byte) 7));
        database.remove(later);
        assertNull(database.getNextMessage());
    }

    @Test
    public void groupFlagsMarkEachMember() {
        GroupStore flags = new GroupStoreImpl();
        UUID group = UUID.randomUUID();
        TestObserver<Integer> typing = flags.observeTypingFlags(group).test();

        flags.setTyping(group, 0, true);
        flags.setGroupTypingStatus(group, 2, 1);
        flags.setTyping(group, 0, false);

        // The flags hold one bit per member id and start at 0: member 0 on gives 1, member 2 on
        // adds 4 for 5, and member 0 off leaves 4.
        typing.assertValues(0, 1, 5, 4);
    }
}
