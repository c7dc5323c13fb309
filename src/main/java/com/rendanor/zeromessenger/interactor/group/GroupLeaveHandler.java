/*
 * Removes members from group conversations and records their departure. markUserLeft applies an
 * incoming leave locally, and closeGroupConversation chooses between dropping the whole
 * conversation and removing the sender. removeUserFromGroupNotifying does the removal: it deletes
 * the member's messages, adds a local leave message, clears typing state, and queues type-71
 * notices and type-69 encoded conversations to the contacts. Each operation reads the conversation
 * through getGroupConversation and returns a Single or Completable that does nothing until
 * subscribed. Only removals with notifyUser true end by sending the removed user the
 * AccountKeyEncoder payload.
 */
package com.rendanor.zeromessenger.interactor.group;

import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.data.GroupStore;
import com.rendanor.zeromessenger.data.ServerClock;
import com.rendanor.zeromessenger.data.model.GroupContact;
import com.rendanor.zeromessenger.data.model.GroupConversation;
import com.rendanor.zeromessenger.data.model.Message;
import com.rendanor.zeromessenger.data.model.UserLeftGroupMessageImpl;
import com.rendanor.zeromessenger.interactor.ConversationManager;
import com.rendanor.zeromessenger.interactor.MessageSender;
import com.rendanor.zeromessenger.wire.encode.account.AccountKeyEncoder;
import com.rendanor.zeromessenger.protocol.messages.CallOfferEncoder;
import com.rendanor.zeromessenger.protocol.messages.GroupConversationMessage;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.UUID;

import p.a.a_2;

public class GroupLeaveHandler {
    private final ConversationRepository conversations;
    private final ServerClock clock;
    private final ConversationManager messenger;
    private final MessageSender transport;
    /**
     * Used only to clear the removed member's typing flag.
     */
    private final GroupStore typingStatus;

    public GroupLeaveHandler(ConversationRepository conversations1,
                             ServerClock clock,
                             ConversationManager messenger,
                             MessageSender transport1,
                             GroupStore typingStatus) {
        conversations = conversations1;
        this.clock = clock;
        this.messenger = messenger;
        this.transport = transport1;
        this.typingStatus = typingStatus;
    }

    /**
     * Deletes the sender's stored messages by group contact id, then, only for a started group,
     * adds a received leave message with the given timestamp and isRemoval flag; the Single emits
     * the conversation object that was read.
     */
    public Single<GroupConversation> markUserLeft(final UUID conversationUuid, final UUID senderUuid,
                                             final int senderGroupContactId,
                                             final long leftTimestamp, final boolean isRemoval) {
        return getGroupConversation(conversationUuid).doOnSuccess(new Consumer<GroupConversation>() {
            @Override
            public void accept(GroupConversation groupConversation) {
                int parsedGroupContactId = senderGroupContactId;
                conversations.deleteParticipantMessages(conversationUuid, parsedGroupContactId);

                // Save "X left the group" message in messages table
                if (groupConversation.hasStarted()) {
                    UserLeftGroupMessageImpl message = new
                            UserLeftGroupMessageImpl(senderUuid, conversationUuid, parsedGroupContactId,
                            leftTimestamp, Message.State.Received, false, 1, isRemoval);
                    conversations.addMessage(conversationUuid, message);
                }
            }
        });
    }

    private Single<GroupConversation> getGroupConversation(UUID conversationUuid) {
        // take(1) plus firstOrError turns the repository stream into a Single that fails with
        // NoSuchElementException if the stream completes without emitting, and with
        // ClassCastException if the conversation is not a group.
        return conversations.observeConversation(conversationUuid)
                .take(1L)
                .cast(GroupConversation.class)
                .firstOrError();
    }

    public Completable closeGroupConversation(final UUID conversationUuid, final UUID senderUuid) {

        return getGroupConversation(conversationUuid).flatMapCompletable(new Function<GroupConversation, CompletableSource>() {
            @Override
            public CompletableSource apply(GroupConversation groupConversation) {
                // A close from the host removes the entire conversation locally and completes.
                if (groupConversation.getHostContactUuid().equals(senderUuid)) {
                    // local user's group conversation has been closed
                    messenger.removeConversationByUuid(groupConversation.getConversationUuid());
                    return Completable.complete();
                }
                // Any other sender is acted on only when the local group contact id is 0, the same
                // condition removeUserFromGroupNotifying filters on; the thrown exception becomes
                // this Completable's error.
                if (groupConversation.getMyGroupContactId() != 0) {
                    throw new RuntimeException("CloseGroupConversation received from user but I'm not host nor is the sender.");
                }
                // notifyUser is false, so the sender is not sent the AccountKeyEncoder payload at
                // the end.
                return removeUserFromGroupNotifying(conversationUuid, senderUuid, false);
            }
        });
    }

    public Completable removeUserFromGroup(UUID conversationUuid, UUID userUuid) {
        // With notifyUser true, the removed user is sent the AccountKeyEncoder payload once the
        // removal completes.
        return removeUserFromGroupNotifying(conversationUuid, userUuid, true);
    }

    public Completable removeUserFromGroupNotifying(final UUID conversationUuid,
                                            final UUID userUuid,
                                            final boolean notifyUser) {

        a_2.a("removeUserFromMyGroup");
        // Single.filter yields a Maybe: if the local id is not 0, or markUserLeftGroup returns
        // false, the chain completes empty and none of the flatMapCompletable work runs.
        return getGroupConversation(conversationUuid)
                .filter(new Predicate<GroupConversation>() {
                    @Override
                    public boolean test(GroupConversation groupConversation) {
                        return groupConversation.getMyGroupContactId() == 0;
                    }
                })
                .filter(new Predicate<GroupConversation>() {
                    @Override
                    public boolean test(GroupConversation groupConversation) {
                        a_2.a("markUserLeftGroup");
                        // markUserLeftGroup changes the repository as a side effect of this
                        // filter, so it runs once per subscription.
                        return conversations.markUserLeftGroup(groupConversation, userUuid);
                    }
                })
                .flatMapCompletable(new Function<GroupConversation, CompletableSource>() {
                    @Override
                    public CompletableSource apply(final GroupConversation groupConversation) {
                        if (groupConversation.hasStarted()) {
                            boolean anyAccepted = false;
                            for (GroupContact groupContact : groupConversation.getContacts()) {
                                if (groupContact.hasAccepted()) {
                                    anyAccepted = true;
                                    break;
                                }
                            }
                            // A started group with no accepted participants left is removed
                            if (!anyAccepted) {
                                // Completing here skips message deletion, the leave message,
                                // typing cleanup and every message to the other contacts.
                                messenger.removeConversationByUuid(conversationUuid);
                                return Completable.complete();
                            }
                        }
                        // -1 marks no match; a user absent from the contact list ends the chain
                        // with an error before anything is deleted.
                        int groupContactId = -1;
                        for (GroupContact groupContact : groupConversation.getContacts()) {
                            if (userUuid.equals(groupContact.getContactUuid())) {
                                groupContactId = groupContact.getGroupContactId();
                                break;
                            }
                        }
                        if (groupContactId == -1) {
                            a_2.b("user uuid didn't match any participants");
                            return Completable.error(new RuntimeException("user uuid didn't match any participants'"));
                        }
                        a_2.a("Delete our copy of any message sent for the removed participant");
                        conversations.deleteParticipantMessages(conversationUuid, groupContactId);

                        // One server-clock reading is shared by the local leave message and every
                        // notice below, so all copies carry the same time.
                        final long timeStamp = clock.currentTime();
                        // Effectively final copy so the anonymous consumers can capture the
                        // resolved id.
                        final int groupContactId1 = groupContactId;
                        if (groupConversation.hasStarted()) {
                            a_2.a("Add local UserLeftGroupMessage");
                            UUID messageUuid = UUID.randomUUID();
                            // Gets a fresh random UUID and carries notifyUser as its last flag; as
                            // in markUserLeft, it is added only for a started group.
                            UserLeftGroupMessageImpl leaveMessage =
                                    new UserLeftGroupMessageImpl(messageUuid,
                                            conversationUuid, groupContactId,
                                            timeStamp,
                                            Message.State.Received,
                                            true, 1,
                                            notifyUser);
                            conversations.addMessage(conversationUuid, leaveMessage);
                        }
                        a_2.a("clear the participants typing status");
                        typingStatus.setTyping(conversationUuid, groupContactId, false);

                        // For each contact in turn, an accepted one gets the type-71 notice first,
                        // then every contact gets the type-69 encoded conversation;
                        // toList().ignoreElement() completes only after the last contact.
                        return Observable.fromIterable(groupConversation.getContacts())
                                .doOnNext(new Consumer<GroupContact>() {
                                    @Override
                                    public void accept(GroupContact contact) {
                                        if (contact.hasAccepted()) {
                                            a_2.a("Inform the remaining participants of their peer's Leave event");
                                            sendUserLeftGroup(conversationUuid,
                                                    groupContactId1, contact.getContactUuid(),
                                                    timeStamp, notifyUser);
                                        }
                                    }
                                })
                                .doOnNext(new Consumer<GroupContact>() {
                                    @Override
                                    public void accept(GroupContact contact) {
                                        UUID messageUuid = UUID.randomUUID();
                                        a_2.a("explicitly send a new participant list");
                                        transport.queueMessage(contact.getContactUuid(), messageUuid,
                                                (byte) 69,
                                                GroupConversationMessage.encode(messageUuid,
                                                        groupConversation),
                                                Long.MAX_VALUE);
                                    }
                                })
                                .toList()
                                .ignoreElement();
                    }
                })
                .doOnComplete(new io.reactivex.functions.Action() {
                    @Override
                    public void run() {
                        // Runs whenever the chain completes: after the notices, after the group
                        // was removed for lack of accepted contacts, and also when a filter
                        // dropped the conversation; it does not run after an error such as an
                        // unmatched user.
                        if (notifyUser) {
                            a_2.a("send a CloseGroupConversation to the kicked participant");
                            byte[] payload = AccountKeyEncoder.encodeAccountKey(conversationUuid);
                            messenger.sendEncryptedPayload(userUuid, payload);
                        }
                    }
                });
    }

    /**
     * Encodes the conversation, the departing member's group contact id, the shared timestamp and
     * notifyUser, and queues it as type 71 to one contact under a fresh UUID.
     */
    private void sendUserLeftGroup(UUID conversationUuid, int groupContactId,
                                   UUID groupContactUuid, long timeStamp, boolean notifyUser) {
        UUID messageUuid = UUID.randomUUID();
        byte[] messageBytes = CallOfferEncoder.encodeCallOffer(messageUuid,
                conversationUuid, groupContactId, timeStamp, notifyUser);
        transport.queueMessage(groupContactUuid, messageUuid,
                (byte) 71,
                messageBytes, Long.MAX_VALUE);
    }

}
