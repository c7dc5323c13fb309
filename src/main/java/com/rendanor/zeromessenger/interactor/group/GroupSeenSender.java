package com.rendanor.zeromessenger.interactor.group;

import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.data.DataSourceHelpers;
import com.rendanor.zeromessenger.data.UserStore;
import com.rendanor.zeromessenger.data.model.GroupContact;
import com.rendanor.zeromessenger.data.model.GroupConversation;
import com.rendanor.zeromessenger.data.model.GroupMessage;
import com.rendanor.zeromessenger.data.model.Message;
import com.rendanor.zeromessenger.interactor.MessageSender;
import com.rendanor.zeromessenger.protocol.messages.UuidPairShortMessage;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.Collection;
import java.util.UUID;

import p.a.a_2;

public class GroupSeenSender {
    private final MessageSender messageSender;
    private final ConversationRepository conversationStore;
    private final UserStore contactStore;

    public GroupSeenSender(
            MessageSender messageSender,
            ConversationRepository conversationStore,
            UserStore contactStore) {
        this.messageSender = messageSender;
        this.conversationStore = conversationStore;
        this.contactStore = contactStore;
    }

    /**
     * Handles a message seen notice for a given message: passes it on to the
     * group members if I am the host, and marks every earlier message as seen
     * by the given contact. Message is assumed to belong to the conversation
     * which is detailed in the conversationUuid
     * @param conversationUuid Uuid of the conversation which the message
     *                         (messageUuid) belongs to
     * @param messageUuid Uuid of the message which has been seen
     * @param contactGroupId The message seen origin contact id
     * @param sendingContactUuid The uuid of the contact which just told me this
     *                           message has been seen
     */
    public void sendMessageSeen(final UUID sendingContactUuid, final UUID conversationUuid, final int contactGroupId, final UUID messageUuid) {
        a_2.a("User:%s/%d saw group:%s message %s",
            sendingContactUuid, contactGroupId, conversationUuid, messageUuid);

        // Each source is cut to its first value. A source that completes empty makes the zip fail,
        // and a conversation or message of the wrong type fails the cast. Either error reaches the
        // error handler below.
        Single.zip(
                conversationStore.observeConversation(conversationUuid)
                    .cast(GroupConversation.class)
                    .take(1)
                    .singleOrError(),
                contactStore.observeUuid()
                    .take(1)
                    .singleOrError(),
                conversationStore.observeMessage(messageUuid)
                    .cast(GroupMessage.class)
                    .take(1)
                    .singleOrError(),
                (conversation, myUuid, message) -> {
                    // Only the host relays the notice. It keeps the original contact's group id so
                    // members learn who saw the message.
                    if (conversation.getHostContactUuid().equals(myUuid)) {
                        sendSeenToMembers(conversation, message, contactGroupId, message.getSentTime());
                    }

                    // The seen message then drives the marking below. Every group message in its
                    // conversation sent at or before it, itself included, is marked seen by
                    // contactGroupId. For example, with messages sent at 10, 20 and 30, a seen
                    // notice for the one at 20 marks the first two.
                    return message;
                }
        )
            .flatMap((Function<GroupMessage, SingleSource<java.util.List<GroupMessage>>>) message -> conversationStore.observeMessages(message.getConversationUuid())
                    .take(1)
                    .flatMap((Function<Collection<Message>, Observable<Message>>) Observable::fromIterable)
                    .filter((Predicate<Message>) message2 -> message2 instanceof GroupMessage &&
                            message2.getSentTime() <= message.getSentTime())
                    .cast(GroupMessage.class)
                    .doOnNext((message1) -> {
                        conversationStore.markMessageSeen(message1, contactGroupId);
                    }).toList()
            )
            .subscribe(list -> a_2.a("Successfully marked message seen!"),
                    (e) -> {
                        // A missing conversation or message is logged apart from other failures.
                        if (e instanceof DataSourceHelpers.DoesntExistException) {
                            a_2.a(e, "Got a Seen for non-existent group message");
                        } else {
                            a_2.a(e, "Failed to mark message seen!");
                        }
                    });

    }

    /**
     * Sends a message seen message for a given message, and updates its state if
     * it is unseen for me. Message is assumed to belong to the conversation
     * which is detailed in its conversationUuid
     * @param message The message which was seen
     * @param shouldAck Whether to send out an ack
     */
    public void sendSeenReceipt(GroupMessage message, boolean shouldAck) {
        Single.zip(
                conversationStore.observeConversation(message.getConversationUuid())
                    .cast(GroupConversation.class)
                    .take(1)
                    .singleOrError(),
                contactStore.observeUuid()
                    .take(1)
                    .singleOrError(),
                (conversation, uuid) -> {
                    // markMessageSeen runs first, so the message is marked even when shouldAck is
                    // false. A notice goes out only when markMessageSeen returns true and
                    // shouldAck is set.
                    if (conversationStore.markMessageSeen(message, conversation.getMyGroupContactId()) && shouldAck) {
                        final int myGroupContactId = conversation.getMyGroupContactId();
                        // The host sends to every accepted member with id 0. A member sends only
                        // to the host, which relays it on.
                        if (myGroupContactId == 0) {
                            sendSeenToMembers(conversation,
                                    message,
                                    0,
                                    message.getSentTime());
                        } else {
                            byte[] rawMessage = UuidPairShortMessage.encode(
                                    message.getConversationUuid(),
                                    message.getMessageUuid(),
                                    conversation.getMyGroupContactId());
                            sendToContact(rawMessage, conversation.getHostContactUuid());
                        }
                    }

                    return message;
                }
        ).subscribe(o -> a_2.a("Successfully marked message seen!"),
            (e) -> {
                if (e instanceof DataSourceHelpers.DoesntExistException) {
                    a_2.a(e, "Got a Seen for non-existent group message");
                } else {
                    a_2.a(e, "Failed to mark message seen!");
                }
            });
    }

    /**
     * Each call gets a fresh message id, so one body can be queued to many contacts.
     */
    public void sendToContact(byte[] messageBody, UUID sendTo) {
        UUID messageUuid = UUID.randomUUID();
        messageSender.queueMessageWithoutExpiry(sendTo, messageUuid, (byte) 101, messageBody);
    }

    public void sendSeenToMembers(GroupConversation conversation, GroupMessage message, int myContactId, long seenTime) {
        byte[] messageBody = UuidPairShortMessage.encode(
                message.getConversationUuid(),
                message.getMessageUuid(),
                myContactId);

        // Contacts who haven't accepted are skipped.
        for (GroupContact contact : conversation.getContacts()) {
            if (contact.hasAccepted()) {
                sendToContact(messageBody, contact.getContactUuid());
            }
        }
    }
}
