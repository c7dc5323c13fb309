/*
 * Renames a group conversation and tells its members the new name. sendInfoToContacts fails unless
 * the local user's group contact id is 0. Otherwise it writes the name through the repository and
 * queues one type-73 message per eligible contact via sendConversationInfo. saveGroupName only
 * writes the name and sends nothing.
 */
package com.rendanor.zeromessenger.interactor.group;

import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.data.model.GroupContact;
import com.rendanor.zeromessenger.data.model.GroupConversation;
import com.rendanor.zeromessenger.interactor.MessageSender;
import com.rendanor.zeromessenger.protocol.messages.ContactRemoveEncoder;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;
import io.reactivex.functions.Predicate;

import java.util.UUID;

public class GroupInfoSender {
    private final ConversationRepository conversationStore;
    private final MessageSender messageSender;

    public GroupInfoSender(ConversationRepository conversationStore, MessageSender messageSender) {
        this.conversationStore = conversationStore;
        this.messageSender = messageSender;
    }

    /**
     * Each call draws a fresh message UUID, so every contact gets a distinct message. Its body
     * carries that UUID, the conversation UUID and the conversation's current group name.
     */
    private void sendConversationInfo(
            GroupConversation conversation,
            GroupContact contact) {
        UUID messageUuid = UUID.randomUUID();
        byte[] body = ContactRemoveEncoder.encodeContactRemove(
                messageUuid,
                conversation.getConversationUuid(),
                conversation.getGroupName());
        // Long.MAX_VALUE fills the last queueMessage argument, where GroupTextSender passes a
        // message expiry time.
        messageSender.queueMessage(contact.getContactUuid(), messageUuid, (byte) 73, body, Long.MAX_VALUE);
    }

    /**
     * Saves the new group name and sends the info to all contacts in the conversation
     * @return b_2 representing completion
     * @param cons The group conversation
     */
    public Completable sendInfoToContacts(GroupConversation cons, String newName) {
        // Deferring moves the host check and the store write to subscription time. subscribeOn
        // below runs both, and the queueing, on the computation scheduler, so nothing happens
        // until the Completable is subscribed.
        return Completable.defer(() -> {
            if (cons.getMyGroupContactId() != 0) {
                // we are not the host, we should not be doing this
                return Completable.error(
                        new RuntimeException("User is not host"));
            }

            // The conversation returned by setGroupName drives the sends. Before the group has
            // started every contact gets the name; afterwards only accepted contacts do.
            // toList().ignoreElement() completes once every send is queued, and completes at once
            // for an empty contact list.
            return Observable.just(conversationStore.setGroupName(cons.getConversationUuid(), newName))
                    .flatMapCompletable((conversation) -> Observable.fromIterable(conversation.getContacts())
                            .filter((Predicate<GroupContact>) contact ->
                                    !conversation.hasStarted() || contact.hasAccepted())
                            .doOnNext(contact -> sendConversationInfo(conversation, contact))
                            .toList()
                            .ignoreElement()
                    );
        })
            .subscribeOn(Schedulers.computation());
    }

    public void saveGroupName(UUID conversationUuid, String newName) {
        conversationStore.setGroupName(conversationUuid, newName);
    }
}
