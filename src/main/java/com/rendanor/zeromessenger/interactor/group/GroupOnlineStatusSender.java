/*
 * Broadcasts each hosted group's online count to its members while a connection is up.
 * runWhenConnected watches the conversation list and keeps one subscription per started
 * conversation whose local group contact id is 0. Each subscription forwards every change in the
 * store's online count to accepted members as a type-105 message. On each new list the
 * subscriptions are carried over or disposed by swapping the map.
 */
package com.rendanor.zeromessenger.interactor.group;

import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.data.GroupStore;
import com.rendanor.zeromessenger.data.model.Conversation;
import com.rendanor.zeromessenger.data.model.GroupContact;
import com.rendanor.zeromessenger.data.model.GroupConversation;
import com.rendanor.zeromessenger.interactor.ConnectedStateInteractor;
import com.rendanor.zeromessenger.interactor.MessageSender;
import com.rendanor.zeromessenger.protocol.messages.UuidCountMessage;
import com.rendanor.zeromessenger.scheduling.ConnectionManager;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import p.a.a_2;

/**
 * Handles sending updates about contacts online status
 */
public class GroupOnlineStatusSender extends ConnectedStateInteractor {
    private final ConversationRepository conversationStore;
    private final GroupStore onlineStatusStore;
    private final MessageSender messageSender;
    /**
     * Online count subscriptions keyed by conversation UUID; a new map replaces it on each
     * conversation list.
     */
    private Map<UUID, Disposable> sendersByConversation;

    public GroupOnlineStatusSender(
            ConnectionManager connectionManager,
            ConversationRepository conversationStore,
            GroupStore onlineStatusStore,
            MessageSender messageSender) {
        super(connectionManager);
        this.conversationStore = conversationStore;
        this.onlineStatusStore = onlineStatusStore;
        this.messageSender = messageSender;
        this.sendersByConversation = new HashMap<>();
    }

    @Override
    protected Disposable runWhenConnected() {
        // After a one-second delay, each emitted conversation list is reconciled. Unlike the
        // typing and live-in-chat senders, this uses flatMap rather than switchMap and does not
        // wait for the local user's UUID; hosting is judged by contact id 0 instead.
        return Observable.timer(1, TimeUnit.SECONDS)
                .flatMap(l -> conversationStore.observeConversations()
                        .flatMap((Collection<Conversation> conversations)
                                -> {
                            // Swapping first lets reused subscriptions move into the new map,
                            // leaving only stale ones in previous.
                            Map<UUID, Disposable> previous = sendersByConversation;
                            sendersByConversation = new HashMap<>();

                            // Only started conversations where the local user's group contact id
                            // is 0 pass; a conversation not yet started gets no online count
                            // subscription.
                            return Observable.just(conversations)
                                    .flatMap((Function<Collection<Conversation>,
                                            Observable<Conversation>>) Observable::fromIterable)
                                    .ofType(GroupConversation.class)
                                    .filter((Predicate<GroupConversation>) conversation -> conversation
                                                .getMyGroupContactId() == 0 &&
                                                        conversation.hasStarted())
                                    .doOnNext(conversation -> {
                                        UUID conversationUuid = conversation
                                                .getConversationUuid();
                                        // Example: previous held A and B and the list holds B and
                                        // C. B's subscription is reused, C's is created, and A is
                                        // left in previous.
                                        if (previous.containsKey(conversationUuid)) {
                                            sendersByConversation.put(
                                                    conversationUuid,
                                                    previous.remove(conversationUuid));
                                        } else {
                                            // distinctUntilChanged sends a count only when it
                                            // differs from the last one. An error is logged and
                                            // ends that subscription.
                                            Disposable freshD =
                                                    onlineStatusStore
                                                            .observeOnlineCount(conversationUuid)
                                                            .distinctUntilChanged()
                                                            .subscribe((Consumer<Integer>) (integer) ->
                                                                            sendOnlineStatusToContacts(
                                                                                    conversation, integer),
                                                                (Consumer<Throwable>) e -> a_2.a(e, "Failed to get group online status"));
                                            sendersByConversation.put(conversationUuid, freshD);
                                        }
                                    })
                                    .toList()
                                    .toObservable()
                                    .doOnNext(list -> {
                                        // Disposes the leftovers once the whole list is processed,
                                        // so conversations that vanished or stopped qualifying
                                        // stop sending.
                                        for (Disposable dToClean : previous.values()) {
                                            dToClean.dispose();
                                        }
                                    });
                            }))
                .subscribe((Consumer<List>) list -> a_2.a("Success setting up group online status sending!"),
                        (Consumer<Throwable>) e -> a_2.a(e, "Failed to setup group online status sending..."));
    }

    private void sendOnlineStatusToContacts(GroupConversation conversation, Integer onlineCount) {
        // One encoding is shared across recipients. Each accepted contact gets a fresh message
        // UUID, and contacts who have not accepted are skipped.
        byte[] encodedMessage = UuidCountMessage.encode(conversation.getConversationUuid(), onlineCount);

        for (GroupContact contact : conversation.getContacts()) {
            if (contact.hasAccepted()) {
                UUID contactUuid;
                UUID messageUuid = UUID.randomUUID();
                contactUuid = contact.getContactUuid();
                messageSender.queueMessageWithoutExpiry(contactUuid, messageUuid, (byte) 105, encodedMessage);
            }
        }
    }
}
