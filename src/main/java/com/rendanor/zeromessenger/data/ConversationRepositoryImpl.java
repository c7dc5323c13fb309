/*
 * Holds every conversation and message in two maps loaded from SQLite at construction and written
 * back on each change. Mutating methods are synchronized: they write the rows, update the map and
 * call notifyChanged, which bumps a version counter in the changes subject. Each observe stream
 * maps every version to a fresh read of the maps, while fromCallable streams read once when
 * subscribed. Expired messages are dropped on every message read and by a single timer set for the
 * earliest expiry. The deleted subject ends per-conversation streams, and updates announces newly
 * added messages.
 */
package com.rendanor.zeromessenger.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.support.v4.util.Pair;

import com.rendanor.zeromessenger.data.model.BaseModel;
import com.rendanor.zeromessenger.data.model.CallRecord;
import com.rendanor.zeromessenger.data.model.CallRecordImpl;
import com.rendanor.zeromessenger.data.model.Conversation;
import com.rendanor.zeromessenger.data.model.DirectBuzzMessageImpl;
import com.rendanor.zeromessenger.data.model.DirectConversation;
import com.rendanor.zeromessenger.data.model.DirectConversationImpl;
import com.rendanor.zeromessenger.data.model.DirectMediaMessageImpl;
import com.rendanor.zeromessenger.data.model.DirectMessage;
import com.rendanor.zeromessenger.data.model.DirectScreenRecordingMessageImpl;
import com.rendanor.zeromessenger.data.model.DirectScreenshotMessageImpl;
import com.rendanor.zeromessenger.data.model.DirectTextMessageImpl;
import com.rendanor.zeromessenger.data.model.GroupContact;
import com.rendanor.zeromessenger.data.model.GroupContactImpl;
import com.rendanor.zeromessenger.data.model.GroupConversation;
import com.rendanor.zeromessenger.data.model.GroupConversationImpl;
import com.rendanor.zeromessenger.data.model.GroupMessage;
import com.rendanor.zeromessenger.data.model.GroupScreenRecordingMessageImpl;
import com.rendanor.zeromessenger.data.model.GroupScreenshotMessageImpl;
import com.rendanor.zeromessenger.data.model.GroupStartedMessage;
import com.rendanor.zeromessenger.data.model.GroupStartedMessageImpl;
import com.rendanor.zeromessenger.data.model.GroupTextMessageImpl;
import com.rendanor.zeromessenger.data.model.MediaMessage;
import com.rendanor.zeromessenger.data.model.Message;
import com.rendanor.zeromessenger.data.model.MessageType;
import com.rendanor.zeromessenger.data.model.TextMessage;
import com.rendanor.zeromessenger.data.model.UserJoinedGroupMessageImpl;
import com.rendanor.zeromessenger.data.model.UserLeftGroupMessage;
import com.rendanor.zeromessenger.data.model.UserLeftGroupMessageImpl;
import com.rendanor.zeromessenger.wire.RtcMessageHelper;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;

import app.records.ItemRecord;
import records.ParticipantListRecord;

// Conversations and their messages, kept in the database and in memory; a message is gone once it expires
public class ConversationRepositoryImpl implements ConversationRepository {
    /**
     * Used only for its database and for table clearing.
     */
    private final ContactRepository database;
    /**
     * Supplies this user's uuid, which is stored as the host of groups created here.
     */
    private final UserStore userStore;
    /**
     * The difference between an expiry and this clock's time is used directly as the timer's delay
     * in milliseconds.
     */
    private final ServerClock clock;
    /**
     * Keyed by conversation uuid; a direct conversation is stored under its contact's uuid.
     */
    private final Map<UUID, Conversation> conversations = new LinkedHashMap<>();
    /**
     * Keyed by message uuid across all conversations. Per-conversation lists are filtered from it
     * in map order.
     */
    private final Map<UUID, Message> messages = new LinkedHashMap<>();
    /**
     * A version counter whose value only triggers re-reads. Its default of 0 makes every new
     * observer read at once.
     */
    private final BehaviorSubject<Integer> changes = BehaviorSubject.createDefault(0);
    /**
     * Carries only messages added after subscribing; nothing is replayed.
     */
    private final PublishSubject<Object> updates = PublishSubject.create();
    /**
     * Carries the uuid of a deleted conversation, which ends that conversation's observe streams.
     */
    private final PublishSubject<UUID> deleted = PublishSubject.create();
    /**
     * At most one expiry timer is pending; scheduleExpiry disposes it before setting another.
     */
    private Disposable expiryTimer;
    /**
     * Set while notifyChanged is emitting; changedAgain records changes that observers make during
     * that emission.
     */
    private boolean notifying;
    private boolean changedAgain;

    public ConversationRepositoryImpl(ContactRepository database, UserStore userStore, ServerClock clock) {
        this.database = database;
        this.userStore = userStore;
        this.clock = clock;
        // Loading in the constructor also drops expired messages and may start the expiry timer.
        this.load();
    }

    @Override
    public Observable<Collection<Conversation>> getConversations() {
        // Reads a copy of the conversations once, when subscribed.
        return Observable.fromCallable(this::getAllConversations);
    }

    @Override
    public Observable<Collection<Conversation>> observeAll() {
        return this.getConversations();
    }

    @Override
    public Observable<Collection<Conversation>> observeConversations() {
        // Reads the list for the current version and again after each change.
        return this.changes.map(version -> this.getAllConversations());
    }

    @Override
    public Observable<Conversation> getConversation(UUID conversationUuid) {
        return Observable.fromCallable(() -> this.getExistingConversation(conversationUuid));
    }

    @Override
    public Observable<Conversation> observeConversation(UUID conversationUuid) {
        // Errors with DoesntExistException if the conversation is missing when read. A delete
        // signals first, so in that case the stream completes instead.
        return this.changes.map(version -> this.getExistingConversation(conversationUuid))
                .takeUntil(this.deleted.filter(conversationUuid::equals));
    }

    @Override
    public Observable<GroupConversation> observeGroupConversation(UUID conversationUuid) {
        // Also errors if the conversation exists but is a direct one.
        return this.changes.map(version -> this.getGroupConversation(conversationUuid))
                .takeUntil(this.deleted.filter(conversationUuid::equals));
    }

    @Override
    public synchronized void delete(Conversation conversation) {
        UUID conversationUuid = conversation.getConversationUuid();
        String[] args = {conversationUuid.toString()};
        SQLiteDatabase db = this.database.getDatabase();
        // The conversation's member rows and messages are deleted with it.
        db.delete(ContactCache.CONVERSATIONS, "uuid = ?", args);
        db.delete(ContactCache.GROUP_CONTACTS, "conversation_uuid = ?", args);
        db.delete(ContactCache.MESSAGES, "conversation_uuid = ?", args);
        // Signalled before the map loses the conversation and before notifyChanged, so takeUntil
        // completes its observe streams before a re-read could throw.
        this.deleted.onNext(conversationUuid);
        this.conversations.remove(conversationUuid);
        // Removing through the values view drops the map entries too.
        this.messages.values().removeIf(message -> message.getConversationUuid().equals(conversationUuid));
        this.notifyChanged();
    }

    @Override
    public synchronized DirectConversation getDirectConversation(UUID contactUuid) {
        // Looked up by contact uuid; a group stored under that uuid also fails the check.
        Conversation conversation = this.conversations.get(contactUuid);
        if (!(conversation instanceof DirectConversation)) {
            throw new DataSourceHelpers.DoesntExistException("DirectConversation", contactUuid);
        }
        return (DirectConversation) conversation;
    }

    // A direct conversation has its contact's uuid; it is made on first use
    @Override
    public synchronized UUID getDirectConversationUuid(UUID contactUuid) {
        // A key held by a group conversation counts as present, so no direct conversation is made
        // and the uuid is returned as is.
        if (!this.conversations.containsKey(contactUuid)) {
            DirectConversationImpl conversation = new DirectConversationImpl(contactUuid);
            this.saveConversation(conversation);
            this.conversations.put(contactUuid, conversation);
            this.notifyChanged();
        }
        return contactUuid;
    }

    @Override
    public UUID getConversationId(UUID contactUuid) {
        return this.getDirectConversationUuid(contactUuid);
    }

    @Override
    public UUID findConversationUuid(UUID contactUuid) {
        return this.getDirectConversationUuid(contactUuid);
    }

    @Override
    public UUID resolveContactUuid(UUID contactUuid) {
        return this.getDirectConversationUuid(contactUuid);
    }

    @Override
    public synchronized GroupConversation getGroupConversation(UUID conversationUuid) {
        Conversation conversation = this.conversations.get(conversationUuid);
        if (!(conversation instanceof GroupConversation)) {
            throw new DataSourceHelpers.DoesntExistException("GroupConversation", conversationUuid);
        }
        return (GroupConversation) conversation;
    }

    // I host the new group: I am group contact 0, the invited contacts follow from 1
    @Override
    public synchronized UUID createGroupConversation(String groupName, List<UUID> contactUuids) {
        List<GroupContact> contacts = new ArrayList<>();
        for (UUID contactUuid : contactUuids) {
            // Ids follow list order: three contacts get ids 1, 2 and 3, each with no nickname and
            // not yet accepted.
            contacts.add(new GroupContactImpl(contacts.size() + 1, contactUuid, null, false));
        }
        // Gets a random uuid, this user as host, my id 0, no nickname of mine, and is not started.
        GroupConversationImpl conversation = new GroupConversationImpl(UUID.randomUUID(), this.userStore.getUuid(), 0,
                null, groupName, false, contacts);
        this.saveConversation(conversation);
        this.conversations.put(conversation.getConversationUuid(), conversation);
        this.notifyChanged();
        return conversation.getConversationUuid();
    }

    // An invitation into another's group (a repeated delivery changes nothing); its members arrive with the host's participant list
    @Override
    public synchronized void saveGroupInvite(UUID conversationUuid, UUID hostContactUuid, String groupName, int myGroupContactId, int contactCount) {
        if (this.conversations.containsKey(conversationUuid)) {
            return;
        }
        // Created with an empty member list and the given id as mine.
        GroupConversationImpl conversation = new GroupConversationImpl(conversationUuid, hostContactUuid, myGroupContactId,
                null, groupName, false, new ArrayList<>());
        this.saveConversation(conversation);
        this.conversations.put(conversationUuid, conversation);
        this.notifyChanged();
    }

    @Override
    public synchronized GroupConversation markGroupStarted(UUID conversationUuid) {
        // Throws DoesntExistException unless a group conversation has this uuid.
        GroupConversation conversation = this.getGroupConversation(conversationUuid);
        conversation.setHasStarted(true);
        this.saveConversation(conversation);
        this.notifyChanged();
        return conversation;
    }

    @Override
    public synchronized GroupConversation setGroupName(UUID conversationUuid, String groupName) {
        GroupConversation conversation = this.getGroupConversation(conversationUuid);
        conversation.setGroupName(groupName);
        this.saveConversation(conversation);
        this.notifyChanged();
        return conversation;
    }

    @Override
    public synchronized void setMyNickname(GroupConversation conversation, String nickname) {
        // The name is set on the stored instance and on the one passed in, which may be a
        // different object; only the stored one is saved.
        GroupConversation stored = this.getGroupConversation(conversation.getConversationUuid());
        stored.setMyNickname(nickname);
        conversation.setMyNickname(nickname);
        this.saveConversation(stored);
        this.notifyChanged();
    }

    // An invited contact accepted; false if the contact was not invited
    @Override
    public synchronized boolean addParticipant(UUID conversationUuid, UUID contactUuid, String nickname) {
        GroupConversation conversation = this.getGroupConversation(conversationUuid);
        // Matched by contact uuid. Members that came from a participant list have no contact uuid
        // and never match.
        GroupContact contact = this.findGroupContact(conversation, contactUuid);
        if (contact == null) {
            return false;
        }
        contact.setNickname(nickname);
        contact.setHasAccepted(true);
        this.saveConversation(conversation);
        this.notifyChanged();
        return true;
    }

    // The member stays listed, no longer accepted; false if not a member
    @Override
    public synchronized boolean markUserLeftGroup(GroupConversation conversation, UUID contactUuid) {
        GroupConversation stored = this.getGroupConversation(conversation.getConversationUuid());
        GroupContact contact = this.findGroupContact(stored, contactUuid);
        if (contact == null) {
            return false;
        }
        contact.setHasAccepted(false);
        this.saveConversation(stored);
        this.notifyChanged();
        return true;
    }

    // The host's list of the group's members, as a member receives it
    @Override
    public synchronized void updateParticipants(UUID conversationUuid, List<GroupContact> participants) {
        GroupConversation conversation = this.getGroupConversation(conversationUuid);
        // The stored list is emptied and refilled in place, and saveConversation rewrites all
        // member rows to match it.
        conversation.getContacts().clear();
        conversation.getContacts().addAll(participants);
        this.saveConversation(conversation);
        this.notifyChanged();
    }

    // The participant list (message 69) names members by group contact id and nickname only
    @Override
    public void updateParticipants(ParticipantListRecord participants) {
        // Not synchronized: the list is built from the record first, then the synchronized
        // overload takes the lock.
        List<GroupContact> contacts = new ArrayList<>();
        for (int i = 0; i < participants.getParticipantsLength(); i++) {
            ItemRecord participant = participants.getParticipants(i);
            // getCount becomes the group contact id, and the contact uuid is left null.
            contacts.add(new GroupContactImpl(participant.getCount(), null, participant.getName(), participant.getActive()));
        }
        this.updateParticipants(RtcMessageHelper.toUuid(participants.getConversationId()), contacts);
    }

    @Override
    public synchronized void deleteParticipantMessages(UUID conversationUuid, int groupContactId) {
        // An explicit iterator, so entries can be removed while walking the map; each removed
        // message's row is deleted too.
        Iterator<Message> iterator = this.messages.values().iterator();
        while (iterator.hasNext()) {
            Message message = iterator.next();
            if (message.getConversationUuid().equals(conversationUuid) && message instanceof GroupMessage
                    && ((GroupMessage) message).getSenderId() == groupContactId) {
                iterator.remove();
                this.deleteMessageRow(message);
            }
        }
        // Notifies even when no message matched.
        this.notifyChanged();
    }

    // A message delivered again keeps what it has become
    @Override
    public void addMessage(UUID conversationUuid, Message message) {
        synchronized (this) {
            // A duplicate is not saved, is not announced again and does not reset the timer.
            if (this.messages.containsKey(message.getMessageUuid())) {
                return;
            }
            this.saveMessage(message);
            this.messages.put(message.getMessageUuid(), message);
            this.notifyChanged();
            // Recomputed with the new message, whose expiry may now be the earliest.
            this.scheduleExpiry();
        }
        // Emitted after the lock is released, so updates observers run without holding it.
        this.updates.onNext(message);
    }

    @Override
    public void addCallMessage(UUID contactUuid, UUID callUuid, boolean isIncoming, UUID senderUuid, long sentTime, long expiryTime, int endReason) {
        // Makes sure the direct conversation exists; its uuid is the contact's.
        UUID conversationUuid = this.getDirectConversationUuid(contactUuid);
        // Incoming calls are stored as Received, outgoing ones as Sent.
        this.addMessage(conversationUuid, new CallRecordImpl(callUuid, conversationUuid, senderUuid, sentTime, expiryTime,
                isIncoming ? Message.State.Received : Message.State.Sent, endReason));
    }

    @Override
    public Observable<Message> getMessage(UUID messageUuid) {
        return Observable.fromCallable(() -> this.getExistingMessage(messageUuid));
    }

    @Override
    public Observable<Message> observeMessage(UUID messageUuid) {
        // Errors with DoesntExistException on the first read after the message is deleted or
        // expires.
        return this.changes.map(version -> this.getExistingMessage(messageUuid));
    }

    @Override
    public synchronized List<Message> getMessagesFor(UUID conversationUuid) {
        // Dropping expired messages first can itself notify. Inside an observeMessages re-read,
        // notifyChanged's guard queues that notification as another round.
        this.removeExpiredMessages();
        List<Message> result = new ArrayList<>();
        for (Message message : this.messages.values()) {
            if (message.getConversationUuid().equals(conversationUuid)) {
                result.add(message);
            }
        }
        return result;
    }

    @Override
    public Observable<Collection<Message>> getMessages(UUID conversationUuid) {
        return this.observeMessages(conversationUuid);
    }

    @Override
    public Observable<Collection<Message>> observeMessages(UUID conversationUuid) {
        return this.changes.map(version -> this.getMessagesFor(conversationUuid));
    }

    @Override
    public Observable<Collection<Message>> observeConversationMessages(UUID conversationUuid) {
        // Reads once when subscribed, unlike observeMessages.
        return Observable.fromCallable(() -> this.getMessagesFor(conversationUuid));
    }

    // The message as it is now and after each change, until it is gone (deleted or burnt)
    @Override
    public Observable<Message> getLastMessage(UUID messageUuid) {
        // onErrorResumeNext turns any error, not only a missing message, into completion.
        return this.observeMessage(messageUuid).onErrorResumeNext(Observable.empty());
    }

    // Each message as it is added
    @Override
    public Observable<Object> observeUpdates() {
        return this.updates;
    }

    @Override
    public synchronized void saveMessageState(Message message, Message.State state) {
        // Set on the caller's object first. updateMessage copies the state to the stored instance
        // when the two differ, and saves that instance.
        message.setState(state);
        this.updateMessage(message, stored -> stored.setState(state));
    }

    @Override
    public synchronized void saveMediaMessage(MediaMessage message, String url, byte[] key) {
        message.setUrl(url);
        message.setKey(key);
        // The stored instance is cast to MediaMessage, as the passed one is.
        this.updateMessage(message, stored -> {
            ((MediaMessage) stored).setUrl(url);
            ((MediaMessage) stored).setKey(key);
        });
    }

    @Override
    public synchronized void markMessageRead(Message message) {
        Message stored = this.messages.get(message.getMessageUuid());
        // Checked before marking, because message may be the stored instance itself; marking first
        // would make it look read already and skip the save. An unknown message is marked only on
        // the caller's object.
        boolean unread = stored != null && !stored.isRead();
        message.markRead();
        if (unread) {
            this.updateMessage(message, Message::markRead);
        }
    }

    // The other side saw my message
    @Override
    public void markSeen(DirectMessage message) {
        // Uses the same read flag as markMessageRead; no separate seen state is stored for direct
        // messages.
        this.markMessageRead(message);
    }

    // False if the group contact had already seen it; a message I sent is read once one member has seen it
    @Override
    public synchronized boolean markMessageSeen(GroupMessage message, int groupContactId) {
        Message stored = this.messages.get(message.getMessageUuid());
        // Computed before markReadBy for the same reason as in markMessageRead. It is also false
        // when the message is not stored or is not a group message.
        boolean unseen = stored instanceof GroupMessage && !((GroupMessage) stored).getReadBy(groupContactId);
        message.markReadBy(groupContactId);
        if (unseen) {
            // Only a message not in the Received state is marked read on the stored instance, so a
            // received message's own read flag stays as it was.
            if (stored.getState() != Message.State.Received) {
                stored.markRead();
            }
            // Applied to the stored instance only when it differs from the one passed, then saved
            // and notified.
            this.updateMessage(message, seen -> ((GroupMessage) seen).markReadBy(groupContactId));
        }
        return unseen;
    }

    @Override
    public synchronized void delete(Message message) {
        // The expiry timer is left as set; when it fires, expireMessages removes whatever is due
        // and sets the next timer.
        this.messages.remove(message.getMessageUuid());
        this.deleteMessageRow(message);
        this.notifyChanged();
    }

    @Override
    public synchronized void reset() {
        // A pending expiry timer still fires later, finds no messages and sets no new timer.
        this.database.clear(ContactCache.CONVERSATIONS, ContactCache.GROUP_CONTACTS, ContactCache.MESSAGES);
        this.conversations.clear();
        this.messages.clear();
        this.notifyChanged();
    }

    /**
     * Applies one change to the stored instance of a message.
     */
    private interface MessageChange {
        void apply(Message message);
    }

    /**
     * Nothing is saved or notified when the uuid is not stored. When the caller passed the stored
     * instance itself, the change is already made and is not applied twice. The stored instance,
     * not the one passed, is what gets saved.
     */
    private void updateMessage(Message message, MessageChange change) {
        Message stored = this.messages.get(message.getMessageUuid());
        if (stored == null) {
            return;
        }
        if (stored != message) {
            change.apply(stored);
        }
        this.saveMessage(stored);
        this.notifyChanged();
    }

    private synchronized Collection<Conversation> getAllConversations() {
        // A copy, so a list already handed out does not change with the map.
        return new ArrayList<>(this.conversations.values());
    }

    /**
     * Synchronized because it runs from Rx callbacks on whichever thread subscribed or emitted.
     */
    private synchronized Conversation getExistingConversation(UUID conversationUuid) {
        Conversation conversation = this.conversations.get(conversationUuid);
        if (conversation == null) {
            throw new DataSourceHelpers.DoesntExistException("Conversation", conversationUuid);
        }
        return conversation;
    }

    private synchronized Message getExistingMessage(UUID messageUuid) {
        // Expired messages are dropped first, so a message whose time has passed reads as missing
        // even before the timer fires.
        this.removeExpiredMessages();
        Message message = this.messages.get(messageUuid);
        if (message == null) {
            throw new DataSourceHelpers.DoesntExistException("Message", messageUuid);
        }
        return message;
    }

    private GroupContact findGroupContact(GroupConversation conversation, UUID contactUuid) {
        for (GroupContact contact : conversation.getContacts()) {
            // The argument's equals is used, so members with a null contact uuid never match; the
            // first match wins.
            if (contactUuid.equals(contact.getContactUuid())) {
                return contact;
            }
        }
        return null;
    }

    private void removeExpiredMessages() {
        // Expiry is inclusive: a message expiring at 1000 is gone when the clock reads 1000.
        long now = this.clock.currentTime();
        boolean removed = false;
        Iterator<Message> iterator = this.messages.values().iterator();
        while (iterator.hasNext()) {
            Message message = iterator.next();
            if (message.getExpiryTime() <= now) {
                iterator.remove();
                this.deleteMessageRow(message);
                removed = true;
            }
        }
        // whichever read or timer drops them, the lists shown are told
        if (removed) {
            this.notifyChanged();
        }
    }

    // Wakes when the next message expires, so the lists shown drop it
    private void scheduleExpiry() {
        // Any pending timer is disposed first, so only one runs at a time.
        if (this.expiryTimer != null) {
            this.expiryTimer.dispose();
        }
        // Long.MAX_VALUE stands for no messages, in which case no timer is set.
        long next = Long.MAX_VALUE;
        for (Message message : this.messages.values()) {
            next = Math.min(next, message.getExpiryTime());
        }
        if (next != Long.MAX_VALUE) {
            // The delay is clamped at 0. With the earliest expiry at 12000 and the clock at 10000
            // it waits 2000 ms, and a time already past fires at once. Observable.timer delivers
            // the tick on RxJava's computation scheduler.
            this.expiryTimer = Observable.timer(Math.max(0, next - this.clock.currentTime()), TimeUnit.MILLISECONDS)
                    .subscribe(tick -> this.expireMessages());
        }
    }

    /**
     * Synchronized because the tick arrives on another thread. It drops what has expired and sets
     * the timer for the next expiry.
     */
    private synchronized void expireMessages() {
        this.removeExpiredMessages();
        this.scheduleExpiry();
    }

    // A change made while the observers still read the last one (a read that drops burnt messages) is told after them
    private void notifyChanged() {
        // A re-entrant call only flags another round. For example, version 3 is emitted, an
        // observer's read drops a burnt message and calls back in, changedAgain is set, and the
        // loop emits version 4 once the first round returns.
        if (this.notifying) {
            this.changedAgain = true;
            return;
        }
        this.notifying = true;
        try {
            do {
                this.changedAgain = false;
                // getValue is never null here, since the subject starts at 0.
                this.changes.onNext(this.changes.getValue() + 1);
            } while (this.changedAgain);
        } finally {
            // Cleared even if an emission throws, so later changes are still announced.
            this.notifying = false;
        }
    }

    private void saveConversation(Conversation conversation) {
        SQLiteDatabase db = this.database.getDatabase();
        String uuid = conversation.getConversationUuid().toString();
        ContentValues values = new ContentValues();
        values.put("uuid", uuid);
        // A direct conversation stores only its uuid and this flag.
        values.put("is_group", conversation instanceof GroupConversation ? 1 : 0);
        if (conversation instanceof GroupConversation) {
            GroupConversation group = (GroupConversation) conversation;
            values.put("host_contact_uuid", DataSourceHelpers.toString(group.getHostContactUuid()));
            values.put("my_group_contact_id", group.getMyGroupContactId());
            values.put("my_nickname", group.getMyNickname());
            values.put("group_name", group.getGroupName());
            values.put("started", group.hasStarted() ? 1 : 0);
            // Member rows are deleted and re-inserted, so the table mirrors the in-memory list,
            // removals included.
            db.delete(ContactCache.GROUP_CONTACTS, "conversation_uuid = ?", new String[]{uuid});
            for (GroupContact contact : group.getContacts()) {
                ContentValues member = new ContentValues();
                member.put("conversation_uuid", uuid);
                member.put("group_contact_id", contact.getGroupContactId());
                member.put("contact_uuid", DataSourceHelpers.toString(contact.getContactUuid()));
                member.put("nickname", contact.getNickname());
                member.put("accepted", contact.hasAccepted() ? 1 : 0);
                db.insert(ContactCache.GROUP_CONTACTS, null, member);
            }
        }
        // Conflict replace makes this serve as both insert and update of the conversation row.
        db.insertWithOnConflict(ContactCache.CONVERSATIONS, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    private void deleteMessageRow(Message message) {
        this.database.getDatabase().delete(ContactCache.MESSAGES, "uuid = ?", new String[]{message.getMessageUuid().toString()});
    }

    private void saveMessage(Message message) {
        ContentValues values = new ContentValues();
        values.put("uuid", message.getMessageUuid().toString());
        values.put("conversation_uuid", message.getConversationUuid().toString());
        // The type is stored by enum name and read back with valueOf, and the state is stored by
        // ordinal. Renaming MessageType constants or reordering State constants therefore changes
        // how existing rows read.
        values.put("type", message.getType().name());
        values.put("sent_time", message.getSentTime());
        values.put("expiry_time", message.getExpiryTime());
        values.put("state", message.getState().ordinal());
        values.put("read", message.isRead() ? 1 : 0);
        if (message instanceof DirectMessage) {
            // Only direct messages store a sender uuid; group messages store a sender id instead.
            values.put("sender_uuid", DataSourceHelpers.toString(((DirectMessage) message).getSenderUuid()));
        }
        if (message instanceof GroupMessage) {
            GroupMessage groupMessage = (GroupMessage) message;
            int readBy = 0;
            // Seen-by ids become bits of one int: ids 0 and 3 give 1 + 8 = 9. Only ids 0 to 31
            // fit, and id 31 makes the value negative.
            for (int id = 0; id < Integer.SIZE; id++) {
                if (groupMessage.getReadBy(id)) {
                    readBy |= 1 << id;
                }
            }
            values.put("sender_id", groupMessage.getSenderId());
            values.put("read_by", readBy);
        }
        if (message instanceof TextMessage) {
            values.put("text", ((TextMessage) message).getText());
        }
        if (message instanceof MediaMessage) {
            MediaMessage media = (MediaMessage) message;
            Uri url = media.getUrl();
            values.put("url", url != null ? url.toString() : null);
            values.put("media_key", media.getKey());
            // A missing media type is stored as 0.
            values.put("media_type", media.getMediaType() != null ? media.getMediaType().getValue() : 0);
        }
        if (message instanceof CallRecord) {
            // extra holds a call's end reason here and, for a user-left message below, 1 when
            // kicked and 0 otherwise.
            values.put("extra", ((CallRecord) message).getEndReason());
        }
        if (message instanceof UserLeftGroupMessage) {
            values.put("extra", ((UserLeftGroupMessage) message).getWasKicked() ? 1 : 0);
        }
        if (message instanceof GroupStartedMessage) {
            // Stored in the text column as an array of [name, id] pairs, for example
            // [["x",1],[null,2]].
            JSONArray participants = new JSONArray();
            for (Pair<String, Integer> participant : ((GroupStartedMessage) message).getParticipants()) {
                participants.put(new JSONArray().put(participant.first).put(participant.second));
            }
            values.put("text", participants.toString());
        }
        this.database.getDatabase().insertWithOnConflict(ContactCache.MESSAGES, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    private void load() {
        SQLiteDatabase db = this.database.getDatabase();
        Map<UUID, List<GroupContact>> members = new LinkedHashMap<>();
        // Members are read first, ordered by group contact id and grouped by conversation, so each
        // group's list is in id order.
        try (Cursor cursor = db.query(ContactCache.GROUP_CONTACTS, null, null, null, null, null, "group_contact_id")) {
            while (cursor.moveToNext()) {
                UUID conversationUuid = DataSourceHelpers.getUuid(cursor, "conversation_uuid");
                if (!members.containsKey(conversationUuid)) {
                    members.put(conversationUuid, new ArrayList<>());
                }
                members.get(conversationUuid).add(new GroupContactImpl(
                        cursor.getInt(cursor.getColumnIndexOrThrow("group_contact_id")),
                        DataSourceHelpers.getUuid(cursor, "contact_uuid"),
                        cursor.getString(cursor.getColumnIndexOrThrow("nickname")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("accepted")) != 0));
            }
        }
        // Rowid order keeps conversations in the order they were first written. A group with no
        // member rows gets an empty list.
        try (Cursor cursor = db.query(ContactCache.CONVERSATIONS, null, null, null, null, null, "rowid")) {
            while (cursor.moveToNext()) {
                UUID uuid = DataSourceHelpers.getUuid(cursor, "uuid");
                BaseModel conversation;
                if (cursor.getInt(cursor.getColumnIndexOrThrow("is_group")) != 0) {
                    List<GroupContact> contacts = members.containsKey(uuid) ? members.get(uuid) : new ArrayList<>();
                    conversation = new GroupConversationImpl(uuid,
                            DataSourceHelpers.getUuid(cursor, "host_contact_uuid"),
                            cursor.getInt(cursor.getColumnIndexOrThrow("my_group_contact_id")),
                            cursor.getString(cursor.getColumnIndexOrThrow("my_nickname")),
                            cursor.getString(cursor.getColumnIndexOrThrow("group_name")),
                            cursor.getInt(cursor.getColumnIndexOrThrow("started")) != 0,
                            contacts);
                } else {
                    conversation = new DirectConversationImpl(uuid);
                }
                conversation.loadedFromDatabase = true;
                this.conversations.put(uuid, (Conversation) conversation);
            }
        }
        // Read in sent_time order, so per-conversation lists start out chronological; messages
        // added later are appended as they arrive.
        try (Cursor cursor = db.query(ContactCache.MESSAGES, null, null, null, null, null, "sent_time")) {
            while (cursor.moveToNext()) {
                Message message = this.readMessage(cursor);
                this.messages.put(message.getMessageUuid(), message);
            }
        }
        // Expired rows are dropped from the map and the database before the timer is set for the
        // earliest remaining expiry.
        this.removeExpiredMessages();
        this.scheduleExpiry();
    }

    private Message readMessage(Cursor cursor) {
        UUID uuid = DataSourceHelpers.getUuid(cursor, "uuid");
        UUID conversationUuid = DataSourceHelpers.getUuid(cursor, "conversation_uuid");
        // valueOf throws IllegalArgumentException for a name with no matching constant.
        MessageType type = MessageType.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("type")));
        // Every column is read for every row; the switch below uses only the columns its type
        // needs.
        UUID senderUuid = DataSourceHelpers.getUuid(cursor, "sender_uuid");
        int senderId = cursor.getInt(cursor.getColumnIndexOrThrow("sender_id"));
        long sentTime = cursor.getLong(cursor.getColumnIndexOrThrow("sent_time"));
        long expiryTime = cursor.getLong(cursor.getColumnIndexOrThrow("expiry_time"));
        // An ordinal outside the range of State throws ArrayIndexOutOfBoundsException.
        Message.State state = Message.State.values()[cursor.getInt(cursor.getColumnIndexOrThrow("state"))];
        boolean read = cursor.getInt(cursor.getColumnIndexOrThrow("read")) != 0;
        int readBy = cursor.getInt(cursor.getColumnIndexOrThrow("read_by"));
        String text = cursor.getString(cursor.getColumnIndexOrThrow("text"));
        int extra = cursor.getInt(cursor.getColumnIndexOrThrow("extra"));

        Message message;
        switch (type) {
            // Media rows are always rebuilt as direct media messages.
            case MEDIA:
                message = new DirectMediaMessageImpl(uuid, conversationUuid, sentTime, expiryTime, senderUuid,
                        cursor.getString(cursor.getColumnIndexOrThrow("url")),
                        cursor.getBlob(cursor.getColumnIndexOrThrow("media_key")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("media_type")), read, state);
                break;
            case TEXT:
                message = new DirectTextMessageImpl(uuid, conversationUuid, sentTime, expiryTime, senderUuid, text, read, state);
                break;
            case CALL:
                message = new CallRecordImpl(uuid, conversationUuid, senderUuid, sentTime, expiryTime, state, extra);
                break;
            case SCREENSHOT:
                message = new DirectScreenshotMessageImpl(uuid, conversationUuid, sentTime, expiryTime, senderUuid, read);
                break;
            case SCREEN_RECORDING_STARTED:
            case SCREEN_RECORDING_ENDED:
                message = new DirectScreenRecordingMessageImpl(uuid, conversationUuid, sentTime, expiryTime, senderUuid, read,
                        type == MessageType.SCREEN_RECORDING_STARTED);
                break;
            case BUZZ:
                message = new DirectBuzzMessageImpl(uuid, conversationUuid, sentTime, expiryTime, senderUuid, read, state);
                break;
            case GROUP_TEXT:
                message = new GroupTextMessageImpl(uuid, conversationUuid, sentTime, expiryTime, senderId, text, read, state, readBy);
                break;
            case GROUP_SCREENSHOT:
                message = new GroupScreenshotMessageImpl(uuid, conversationUuid, sentTime, expiryTime, senderId, read);
                break;
            case GROUP_SCREEN_RECORDING_STARTED:
            case GROUP_SCREEN_RECORDING_ENDED:
                message = new GroupScreenRecordingMessageImpl(uuid, conversationUuid, sentTime, expiryTime, senderId, read,
                        type == MessageType.GROUP_SCREEN_RECORDING_STARTED);
                break;
            case GROUP_STARTED:
                message = new GroupStartedMessageImpl(uuid, conversationUuid, senderId, sentTime, state, read, readBy,
                        this.readParticipants(text));
                break;
            case USER_JOINED_GROUP:
                message = new UserJoinedGroupMessageImpl(uuid, conversationUuid, senderId, sentTime, state, read, readBy);
                break;
            // Any type not matched above is read as a user-left message, with a nonzero extra
            // meaning kicked.
            default:
                message = new UserLeftGroupMessageImpl(uuid, conversationUuid, senderId, sentTime, state, read, readBy, extra != 0);
                break;
        }
        // Reapplied because several constructors above take no state or read flag.
        message.setState(state);
        if (read) {
            message.markRead();
        }
        if (message instanceof GroupMessage) {
            // Decodes the bitmask that saveMessage wrote, so 9 marks ids 0 and 3.
            for (int id = 0; id < Integer.SIZE; id++) {
                if ((readBy & (1 << id)) != 0) {
                    ((GroupMessage) message).markReadBy(id);
                }
            }
        }
        ((BaseModel) message).loadedFromDatabase = true;
        return message;
    }

    private List<Pair<String, Integer>> readParticipants(String text) {
        List<Pair<String, Integer>> participants = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(text);
            for (int i = 0; i < array.length(); i++) {
                JSONArray participant = array.getJSONArray(i);
                // A null name comes back as null; the id is the second element of each pair.
                participants.add(Pair.create(participant.isNull(0) ? null : participant.getString(0), participant.getInt(1)));
            }
        } catch (JSONException e) {
            // A malformed array reached from the constructor's load makes construction fail.
            throw new IllegalStateException("Unreadable group participants: " + text, e);
        }
        return participants;
    }
}
