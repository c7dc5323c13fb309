/*
 * Removes conversations and messages locally and queues notices for other parties. Each removal
 * deletes the local record first, and only then does sendOut decide whether payloads are queued.
 * removeConversationAsync always notifies, removeConversationByUuid never does, and
 * removeDirectConversation leaves the choice to its caller. A revoke from another user goes
 * through prepareRevocation, which checks the requester against the sender or group host before
 * calling removeMessage with a relay flag. Every outgoing payload ends in sendEncryptedPayload.
 */
package com.rendanor.zeromessenger.interactor;

import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.data.DataSourceHelpers;
import com.rendanor.zeromessenger.data.UserStore;
import com.rendanor.zeromessenger.data.model.Conversation;
import com.rendanor.zeromessenger.data.model.DirectConversation;
import com.rendanor.zeromessenger.data.model.DirectMessage;
import com.rendanor.zeromessenger.data.model.GroupContact;
import com.rendanor.zeromessenger.data.model.GroupConversation;
import com.rendanor.zeromessenger.data.model.GroupMessage;
import com.rendanor.zeromessenger.data.model.Message;
import com.rendanor.zeromessenger.wire.encode.account.AccountKeyEncoder;
import com.rendanor.zeromessenger.wire.encode.account.AccountMessageEncoder;
import com.rendanor.zeromessenger.wire.encode.account.MessageListEncoder;

import io.reactivex.Observable;

import io.reactivex.exceptions.Exceptions;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

import p.a.a_2;

public class ConversationManager {
    private final ConversationRepository directConversations;
    private final UserStore contactsStore;
    private final ControlMessageQueue controlMessageSender;

    public ConversationManager(ConversationRepository directConversations, UserStore contactsStore, ControlMessageQueue controlMessageSender) {
        this.directConversations = directConversations;
        this.contactsStore = contactsStore;
        this.controlMessageSender = controlMessageSender;
    }

    /**
     * A missing direct conversation is not an error here, and nothing happens.
     */
    public void removeDirectConversation(UUID contactUuid, boolean sendOut) {
        DirectConversation conversation = directConversations.getDirectConversation(contactUuid);
        if (conversation != null) {
            removeDirectConversationData(conversation, sendOut);
        }
    }

    public void removeConversationByUuid(UUID conversationUuid) {
        // Always removes with sendOut false, so nobody is told; ContactRemover calls it for groups
        // hosted by the removed contact.
        GroupConversation conversation = directConversations.getGroupConversation(conversationUuid);
        removeGroupConversation(conversation, false);
    }

    public void removeConversationAsync(UUID conversationUuid) {
        // Uses only the first emitted conversation and removes it with sendOut true through
        // removeConversation.
        directConversations.observeConversation(conversationUuid)
                .take(1L)
                .doOnNext(this::removeConversation)
                .subscribe(
                        conversation -> {},
                        throwable -> a_2.b(throwable, "Error while removing conversation %s", conversationUuid)
                );
    }

    public Observable<android.support.v4.util.Pair<Message, Boolean>> prepareRevocation(UUID fromUuid, UUID messageUuid) {
        // Decides who may revoke and whether the removal is passed on; the Pair's second value
        // becomes removeMessage's sendOut.
        return directConversations.getMessage(messageUuid)
                .map(message -> {
                    if (message instanceof DirectMessage) {
                        if (!fromUuid.equals(
                                ((DirectMessage)message).getSenderUuid()
                        )) {
                            throw new RuntimeException("Got revoke direct message from not sender!");
                        }
                        // A direct message may be revoked only by its sender, and the revoke is
                        // not relayed.
                        return android.support.v4.util.Pair.create(message, false);
                    }
                    GroupMessage groupMessage = (GroupMessage) message;
                    GroupConversation conversation = directConversations.getGroupConversation(groupMessage.getConversationUuid());

                    // The group host may revoke any message in the group, with relay false.
                    if (conversation.getHostContactUuid().equals(fromUuid)) {
                        return android.support.v4.util.Pair.create(message, false);
                    }

                    // Otherwise the requester must be the member whose group contact id equals the
                    // message's senderId. For example, a member with id 3 revoking a message with
                    // senderId 3 gets relay true, so a device hosting the group passes the revoke
                    // on.
                    for (GroupContact contact : conversation.getContacts()) {
                        if (contact.getGroupContactId() == groupMessage.getSenderId()) {
                            if (fromUuid.equals(contact.getContactUuid())) {
                                return android.support.v4.util.Pair.create(message, true);
                            }
                        }
                    }
                    // Anyone else is refused, including a member revoking another member's
                    // message, and the error ends the stream before removeMessage runs.
                    throw new RuntimeException("Got revoke direct message from not host or sender!");
                })
                .doOnNext(messageAndRelay -> removeMessage(messageAndRelay.first, messageAndRelay.second))
                ;
    }

    private void removeConversation(Conversation conversation) {
        if (conversation instanceof DirectConversation) {
            removeDirectConversationData((DirectConversation) conversation, true);
        } else {
            // Any conversation that is not direct is cast to GroupConversation.
            removeGroupConversation((GroupConversation) conversation, true);
        }
    }

    private void removeDirectConversationData(DirectConversation conversation, boolean sendOut) {
        directConversations.delete(conversation);

        if (sendOut) {
            byte[] payload = AccountMessageEncoder.encodeAccountMessage();
            sendEncryptedPayload(conversation.getOtherContactUuid(), payload);
        }
        sendConversationMessages(conversation.getConversationUuid(), conversation.getOtherContactUuid(), false);
    }

    private void removeGroupConversation(GroupConversation conversation, boolean sendOut) {
        directConversations.delete(conversation);

        if (sendOut) {
            byte[] payload = AccountKeyEncoder.encodeAccountKey(conversation.getConversationUuid());

            // 0 means we host this group
            if (conversation.getMyGroupContactId() == 0) {
                // As host, the payload goes to each member who accepted, or to every listed member
                // while the group has not started. As a member, this device tells only the host.
                for (GroupContact groupContact : conversation.getContacts()) {
                    if (groupContact.hasAccepted() || !conversation.hasStarted()) {
                        sendEncryptedPayload(groupContact.getContactUuid(), payload);
                    }
                }
            } else {
                sendEncryptedPayload(conversation.getHostContactUuid(), payload);
            }
        }
        sendConversationMessages(conversation.getConversationUuid(), conversation.getHostContactUuid(), false);
    }

    public void revokeMessage(UUID fromUuid, UUID messageUuid) {
        prepareRevocation(fromUuid, messageUuid)
                .subscribe(
                        o -> a_2.a("Revoked Message!"),
                        throwable -> {
                            // Only a missing message is tolerated; any other error is rethrown
                            // from the error callback.
                            if (!(throwable instanceof DataSourceHelpers.DoesntExistException)) throw Exceptions.propagate(throwable);
                            a_2.b(throwable, "Got a RevokeMessages for non-existant message");
                        });
    }

    public void removeMessage(Message message, boolean sendOut) {
        // The local copy is deleted before anything is sent, so it is gone even if the notice
        // later fails.
        directConversations.delete(message);

        UUID conversationUuid = message.getConversationUuid();

        if (sendOut) {
            directConversations.observeConversation(conversationUuid)
                    .take(1L)
                    .doOnNext(conversation -> {
                        // A received message is someone else's: only a group host passes its
                        // removal on, and in a direct conversation nothing is sent.
                        if (message.getState() == Message.State.Received) {
                            if (conversation instanceof GroupConversation) {
                                GroupConversation groupConversation = (GroupConversation) conversation;

                                contactsStore.observeUuid()
                                        .doOnNext(myUuid -> {
                                            // The relay runs only when this device's UUID matches
                                            // the group host's, and it goes to every accepted
                                            // contact in the group.
                                            if (myUuid.equals(groupConversation.getHostContactUuid())) {
                                                for (GroupContact contact : groupConversation.getContacts()) {
                                                    if (contact.hasAccepted()) {
                                                        sendMessages(contact.getContactUuid(), Collections.singletonList(message));
                                                    }
                                                }
                                            }
                                        })
                                        .subscribe(
                                                myUuid -> a_2.a("Relayed message revoke successfully"),
                                                throwable -> a_2.a(throwable, "Failed to relay revoke message")
                                        );
                            } else {
                                a_2.b("Someone tried to delete my message! :O");
                            }
                        } else if (conversation instanceof DirectConversation) {
                            // The device's own message in a direct conversation: the other contact
                            // is told.
                            sendMessages(((DirectConversation) conversation).getOtherContactUuid(), Collections.singletonList(message));
                        } else {
                            GroupConversation groupConversation = (GroupConversation) conversation;

                            // sender id 0 is the group host
                            if (((GroupMessage) message).getSenderId() == 0) {
                                // A host's own message goes to each accepted member; a member's
                                // own message goes only to the host.
                                for (GroupContact contact : groupConversation.getContacts()) {
                                    if (contact.hasAccepted())
                                        sendMessages(contact.getContactUuid(), Collections.singletonList(message));
                                }
                            } else {
                                sendMessages(groupConversation.getHostContactUuid(), Collections.singletonList(message));
                            }
                        }
                    })
                    .subscribe(conversation -> a_2.a("Removed message successfully"),
                            throwable -> a_2.a(throwable, "Failed to remove message"))
                    ;
        }
    }

    private void sendConversationMessages(UUID conversationUuid, UUID contactUuid, boolean send) {
        // Messages are loaded in every case, but sendMessages runs only when send is true; both
        // callers here pass false.
        List<Message> messages = directConversations.getMessagesFor(conversationUuid);

        if (send) {
            sendMessages(contactUuid, messages);
        }
    }

    private void sendMessages(UUID contactUuid, List<Message> messages) {
        // The whole list becomes one payload, so a single revoke sends a one-element list.
        sendEncryptedPayload(contactUuid, MessageListEncoder.encodeMessageList(messages));
    }

    public void sendEncryptedPayload(UUID contactUuid, byte[] payload) {
        // Only enqueues: ControlMessageQueue stores the payload and resends it on each reconnect
        // until it gets result 1.
        controlMessageSender.enqueueControlMessage(contactUuid, payload);
    }
}
