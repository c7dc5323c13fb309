/*
 * Removes a contact and the data tied to it. removeContact first drops the direct conversation
 * without notifying anyone, then walks one snapshot of all conversations. Groups the contact hosts
 * are removed locally, and the contact is taken out of groups this device hosts, with notification
 * following sendOut. After that pass, or after it fails, removeContactData deletes the contact,
 * its messages and its crypto session, optionally queues an account-reset control message, and
 * sends an updated push token.
 */
package com.rendanor.zeromessenger.interactor;

import com.rendanor.zeromessenger.data.ChatStore;
import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.data.ContactStore;
import com.rendanor.zeromessenger.data.DataSourceHelpers;
import com.rendanor.zeromessenger.data.model.GroupConversation;
import com.rendanor.zeromessenger.interactor.group.GroupLeaveHandler;
import com.rendanor.zeromessenger.wire.encode.account.AccountResetEncoder;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.UUID;

import p.a.a_2;

public class ContactRemover {
    private final ContactStore contacts;
    private final MessageSender groupContacts;
    private final ConversationRepository conversations;
    private final ConversationManager conversationManager;
    private final ChatStore sessionStore;
    private final GroupLeaveHandler groupConversationManager;
    private final ControlMessageQueue controlMessages;
    private final PushTokenSender pushTokens;

    public ContactRemover(ContactStore store, MessageSender queue,
                          ConversationRepository conversations, ConversationManager conversationManager,
                          ChatStore sessionStore, GroupLeaveHandler groupConversationManager,
                          ControlMessageQueue controlMessageQueue, PushTokenSender pushTokenSender) {
        this.contacts = store;
        this.groupContacts = queue;
        this.conversations = conversations;
        this.conversationManager = conversationManager;
        this.sessionStore = sessionStore;
        this.groupConversationManager = groupConversationManager;
        this.controlMessages = controlMessageQueue;
        this.pushTokens = pushTokenSender;
    }

    public void removeContact(UUID contactUuid, boolean sendOut) {
        try {
            // sendOut false removes the conversation locally and queues no account message; a
            // DoesntExistException from the lookup is only noted.
            conversationManager.removeDirectConversation(contactUuid, false);
        } catch (DataSourceHelpers.DoesntExistException e) {
            a_2.c("No DirectConversation with contact being removed");
        }
        // take(1) means the removal below runs at most once; if getConversations completes without
        // emitting, removeContactData is not reached.
        conversations.getConversations()
                .take(1L)
                .flatMap(allConversations -> {
                    return Observable.fromIterable(allConversations)
                            .ofType(GroupConversation.class)
                            .doOnNext(conversation -> {
                                // Groups hosted by a third party match neither branch and stay
                                // unchanged. The removal from a group this device hosts runs on
                                // its own subscription, and the contact data is deleted without
                                // waiting for it.
                                if (conversation.getHostContactUuid().equals(contactUuid)) {
                                    conversationManager.removeConversationByUuid(conversation.getConversationUuid());
                                } else if (conversation.getMyGroupContactId() == 0) {
                                    // we host this group
                                    groupConversationManager.removeUserFromGroupNotifying(conversation.getConversationUuid(), contactUuid, sendOut)
                                            .subscribe(
                                                    () -> a_2.a("Removed Contact from my group conversation"),
                                                    throwable -> a_2.a(throwable, "Failed to remove contact from my group conversation")
                                            );
                                }
                            })
                            .toList()
                            .toObservable();
                })
                .onErrorReturn(throwable -> {
                    // Replacing the error with an empty list lets removeContactData still run when
                    // the group pass fails.
                    a_2.a(throwable, "Error while removing contact from group conversations");
                    return new ArrayList<>();
                })
                .doOnNext(
                        list -> removeContactData(contactUuid, sendOut))
                .subscribe(
                        i -> a_2.a("Removed Contact from group conversations"),
                        er -> a_2.a(er, "Error while removing contact, already removed")
                )
        ;
    }

    /**
     * Local records go first, then the session, then the outgoing reset and push token. The reset
     * goes through ControlMessageQueue, so it is stored and resent until a reply with result 1
     * arrives.
     */
    private void removeContactData(UUID contactUuid, boolean sendOut) {
        contacts.removeContact(contactUuid);
        groupContacts.deleteMessagesFor(contactUuid);
        deleteUserSession(contactUuid);
        if (sendOut) {
            queueRemovalMessage(contactUuid);
        }
        pushTokens.sendUpdatedToken();
    }

    private void deleteUserSession(UUID contactUuid) {
        // Calls deleteSession for each crypto-service value the observable emits. A failed
        // ServiceResult is thrown so that it reaches the error callback instead of passing
        // silently.
        sessionStore.getCryptoService()
                .doOnNext(client -> {
                    com.rendanor.cryptoandroidservice.ServiceResult done = client.deleteSession(contactUuid.toString());
                    if (!done.isSuccess()) throw new RuntimeException(done.getMessage());
                }).ignoreElements().subscribe(() -> a_2.a("deleted user session"),
                e -> a_2.b("Failed to delete user session"))
        ;
    }

    public void queueRemovalMessage(UUID contactUuid) {
        controlMessages.enqueueControlMessage(contactUuid, AccountResetEncoder.encodeAccountReset());
    }
}
