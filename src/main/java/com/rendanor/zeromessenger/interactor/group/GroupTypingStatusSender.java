/*
 * Shares typing status in group conversations. sendTypingStatus records the local user's own
 * typing: as host (group contact id 0) it sets the flag in the status store, otherwise it queues a
 * type-97 message to the host. runWhenConnected keeps one subscription to the store's typing count
 * for each conversation this user hosts and sends each new count to accepted members as a type-98
 * message. Each new input pair rebuilds the subscription map, reusing live subscriptions and
 * disposing stale ones.
 */
package com.rendanor.zeromessenger.interactor.group;

import android.support.v4.util.Pair;

import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.data.DataSourceHelpers;
import com.rendanor.zeromessenger.data.GroupStore;
import com.rendanor.zeromessenger.data.UserStore;
import com.rendanor.zeromessenger.data.model.Conversation;
import com.rendanor.zeromessenger.data.model.GroupContact;
import com.rendanor.zeromessenger.data.model.GroupConversation;
import com.rendanor.zeromessenger.interactor.ConnectedStateInteractor;
import com.rendanor.zeromessenger.interactor.MessageSender;
import com.rendanor.zeromessenger.protocol.messages.UuidFlagAckMessage;
import com.rendanor.zeromessenger.protocol.messages.UuidLimitMessage;
import com.rendanor.zeromessenger.scheduling.ConnectionManager;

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
 * Handles sending updates about contacts typing status
 */
public class GroupTypingStatusSender extends ConnectedStateInteractor {
    private final ConversationRepository conversationStore;
    private final GroupStore typingStatusStore;
    private final UserStore contactStore;
    private final MessageSender messageSender;

    /**
     * Typing count subscriptions by conversation UUID; runWhenConnected replaces this map on each
     * new pair of inputs.
     */
    private Map<UUID, Disposable> sendersByConversation;

    public GroupTypingStatusSender(
            ConnectionManager connectionManager,
            ConversationRepository conversationStore,
            GroupStore typingStatusStore,
            UserStore contactStore,
            MessageSender messageSender) {
        super(connectionManager);
        this.conversationStore = conversationStore;
        this.typingStatusStore = typingStatusStore;
        this.contactStore = contactStore;
        this.messageSender = messageSender;
        this.sendersByConversation = new HashMap<>();
    }

    public void sendTypingStatus(UUID conversationUuid, boolean typing) {
        try {
            GroupConversation conversation = conversationStore.getGroupConversation(conversationUuid);
            // Id 0 means this device hosts, so its typing flag is written into the store under id
            // 0 rather than sent anywhere.
            if (conversation.getMyGroupContactId() == 0) {
                typingStatusStore.setTyping(conversationUuid, 0, typing);
            } else {
                UUID messageUuid = UUID.randomUUID();
                messageSender.queueMessageWithoutExpiry(conversation.getHostContactUuid(), messageUuid, (byte) 97, UuidFlagAckMessage.encode(conversationUuid, typing));
            }
        } catch (DataSourceHelpers.DoesntExistException e) {
            // A missing conversation is logged and otherwise ignored.
            a_2.a(e, "Sending group typing status for non-existant group conversation");
        }
    }

    private void sendTypingStatusToContacts(GroupConversation conversation, Integer typingCount) {
        // Encoded once for all recipients. Each accepted contact gets its own message UUID, and
        // contacts who have not accepted are skipped.
        byte[] encodedMessage = UuidLimitMessage.encode(conversation.getConversationUuid(), typingCount);

        for (GroupContact contact : conversation.getContacts()) {
            if (contact.hasAccepted()) {
                UUID messageUuid = UUID.randomUUID();
                UUID contactUuid = contact.getContactUuid();
                messageSender.queueMessageWithoutExpiry(contactUuid, messageUuid, (byte) 98, encodedMessage);
            }
        }
    }

    @Override
    protected Disposable runWhenConnected() {
        // Setup starts one second after connecting. combineLatest pairs the latest conversation
        // list with the local user's UUID, and switchMap abandons the work for an older pair when
        // a new one arrives.
        return io.reactivex.Observable.timer(1, TimeUnit.SECONDS)
            .flatMap(l ->
                io.reactivex.Observable.combineLatest(
                        conversationStore.observeConversations(),
                        contactStore.observeUuid(),
                        Pair::create
                ).switchMap(pair -> {
                Collection<Conversation> conversations = pair.first;
                final UUID hostUuid = pair.second;

                // Swapping the map here moves reused subscriptions from previous into the new map,
                // so whatever remains in previous afterwards is stale.
                Map<UUID, Disposable> previous = sendersByConversation;
                sendersByConversation = new HashMap<>();

                // Only group conversations whose host UUID equals the local user's UUID are kept.
                return io.reactivex.Observable.just(conversations)
                        .flatMap((Function<Collection<Conversation>, io.reactivex.Observable<Conversation>>) io.reactivex.Observable::fromIterable)
                        .filter((Predicate<Conversation>) conversation -> conversation instanceof GroupConversation)
                        .cast(GroupConversation.class)
                        .filter((Predicate<GroupConversation>) conversation -> conversation
                                    .getHostContactUuid()
                                    .equals(hostUuid))
                        .doOnNext(conversation -> {
                            UUID conversationUuid = conversation.getConversationUuid();
                            // With previous holding A and B and a list of B and C, B keeps its
                            // subscription, C subscribes anew, and A remains in previous to be
                            // disposed.
                            if (previous.containsKey(conversationUuid)) {
                                sendersByConversation.put(
                                        conversationUuid, previous.remove(conversationUuid));
                            } else {
                                // distinctUntilChanged suppresses repeated counts, so 1, 1, 2
                                // sends two messages. An error is logged and stops updates for
                                // that conversation.
                                Disposable freshD =
                                        typingStatusStore
                                                .observeTypingCount(conversationUuid)
                                                .distinctUntilChanged()
                                                .subscribe((Consumer<Integer>) (integer) ->
                                                                sendTypingStatusToContacts(
                                                                        conversation,
                                                                        integer),
                                                        (Consumer<Throwable>) e -> a_2.a(e, "Failed to get group typing status"));
                                sendersByConversation.put(conversationUuid, freshD);
                            }
                        })
                        .toList()
                        .toObservable()
                        .doOnNext(list -> {
                    // Runs once the list has been built and disposes subscriptions for
                    // conversations that vanished or are no longer hosted here.
                    for (Disposable dToClean : previous.values()) {
                        dToClean.dispose();
                    }
                });
            }))
            .subscribe((Consumer<List>) list -> a_2.a("Success setting up group typing status sending!"),
                    (Consumer<Throwable>) e -> a_2.a(e, "Failed to setup group typing status sending..."));
    }
}
