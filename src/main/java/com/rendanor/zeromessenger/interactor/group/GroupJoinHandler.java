/*
 * Handles the join exchange of a group: sendGroupName sends a member's nickname to the host
 * contact, and handleUserJoined adds a sender as a participant and fans messages out to the
 * current contacts. For each contact it queues the conversation encoded by
 * GroupConversationMessage as type 69, queues a type-67 notice to contacts that have accepted, and
 * stores a local join message for the contact matching the sender. All messages go through
 * MessageSender with Long.MAX_VALUE as the last argument. handleUserJoined subscribes itself, so
 * its callers get no result or error back.
 */
package com.rendanor.zeromessenger.interactor.group;

import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.data.model.GroupContact;
import com.rendanor.zeromessenger.data.model.GroupConversation;
import com.rendanor.zeromessenger.data.model.Message;
import com.rendanor.zeromessenger.data.model.UserJoinedGroupMessageImpl;
import com.rendanor.zeromessenger.interactor.MessageSender;
import com.rendanor.zeromessenger.protocol.messages.BlockEncoder;
import com.rendanor.zeromessenger.protocol.messages.GroupConversationMessage;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.UUID;

import p.a.a_2;

public class GroupJoinHandler {

    private final ConversationRepository conversations;
    private final MessageSender transport;

    public GroupJoinHandler(ConversationRepository conversations, MessageSender transport) {
        this.conversations = conversations;
        this.transport = transport;
    }

    /**
     * Queued to the host contact as type 67 with the same BlockEncoder layout
     * notifyParticipantJoined uses, so both paths send one format of join notice.
     */
    public void sendGroupName(GroupConversation conversation, String nickname) {
        UUID messageUuid = UUID.randomUUID();
        byte[] messageBytes = BlockEncoder.encodeBlock(
                messageUuid, conversation.getConversationUuid(), nickname);
        transport.queueMessage(conversation.getHostContactUuid(), messageUuid,
                (byte) 67,
                messageBytes, Long.MAX_VALUE);
    }

    /**
     * Fire-and-forget: the chain is subscribed here and its outcome only reaches the two consumers
     * at the end.
     */
    public void handleUserJoined(final UUID conversationUuid,
                                 final UUID messageUuid,
                                 final UUID senderUuid,
                                 final String nickname) {
        // Uses the first emitted conversation only; if it is not a GroupConversation the cast
        // fails and the error consumer runs, and if the repository never emits, nothing happens.
        conversations.observeConversation(conversationUuid)
                .take(1L)
                .cast(GroupConversation.class)
                .flatMap(new Function<GroupConversation, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> apply(final GroupConversation groupConversation) {
                        // A false result from addParticipant stops before any message is queued
                        // and ends in the error consumer.
                        if (!conversations.addParticipant(conversationUuid, senderUuid, nickname)) {
                            return Observable.error(new JoinRejectedException());
                        }

                        // Send the participant list to each contact in the conversation.
                        return Observable.fromIterable(groupConversation.getContacts())
                                .doOnNext(new Consumer<GroupContact>() {
                                    @Override
                                    public void accept(GroupContact groupContact) {
                                        // The three doOnNext steps run in order for one contact
                                        // before the next contact starts, so each contact is
                                        // queued the encoded conversation before its join notice.
                                        // Every contact gets it, accepted or not, built from the
                                        // conversation as first emitted.
                                        UUID secondaryMessageUuid = UUID.randomUUID();
                                        transport.queueMessage(groupContact.getContactUuid(), secondaryMessageUuid,
                                                (byte) 69,
                                                GroupConversationMessage.encode(secondaryMessageUuid,
                                                        groupConversation),
                                                Long.MAX_VALUE);
                                    }
                                })
                                .doOnNext(new Consumer<GroupContact>() {
                                    @Override
                                    public void accept(GroupContact contact) {
                                        // Only accepted contacts are told of the join; the sender
                                        // is not skipped, so if listed and accepted it also
                                        // receives a notice.
                                        if (contact.hasAccepted()) {
                                            a_2.a("Inform the remaining participants of their peer's Join event");
                                            notifyParticipantJoined(conversationUuid,
                                                    nickname, contact.getContactUuid());
                                        }
                                    }
                                })
                                .doOnNext(new Consumer<GroupContact>() {
                                    @Override
                                    public void accept(GroupContact groupContact) {
                                        // Add the UserJoinedGroupMessage to our DB
                                        if (senderUuid.equals(groupContact.getContactUuid())) {
                                            // Stored under the incoming messageUuid with the
                                            // matched contact's group contact id and the device's
                                            // current time; if no contact matches senderUuid, no
                                            // join message is stored.
                                            UserJoinedGroupMessageImpl userJoined =
                                                    new UserJoinedGroupMessageImpl(messageUuid,
                                                            conversationUuid,
                                                            groupContact.getGroupContactId(),
                                                            System.currentTimeMillis(),
                                                            Message.State.Received, false, 1);
                                            conversations.addMessage(conversationUuid, userJoined);
                                        }
                                    }
                                }).toList().toObservable().map(new Function<List<GroupContact>, Boolean>() {
                            @Override
                            public Boolean apply(List<GroupContact> message) {
                                // toList waits for every contact, so true is emitted once after
                                // the last one, also when the list is empty and nothing was
                                // queued.
                                return true;
                            }
                        });
                    }
                }).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean message) {
                        a_2.a("Successfully sent GroupParticipantList!");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        a_2.a(throwable, "Failed to send GroupParticipantList");
                    }
                });
    }

    /**
     * Sends one type-67 notice under a fresh UUID to a single contact.
     */
    private void notifyParticipantJoined(UUID conversationUuid, String nickname, UUID groupContactUuid) {
        UUID messageUuid = UUID.randomUUID();
        byte[] messageBytes = BlockEncoder.encodeBlock(messageUuid, conversationUuid, nickname);
        transport.queueMessage(groupContactUuid, messageUuid,
                (byte) 67,
                messageBytes, Long.MAX_VALUE);
    }

    /**
     * Used only as the error signal for a rejected addParticipant.
     */
    private class JoinRejectedException extends Exception {}
}
