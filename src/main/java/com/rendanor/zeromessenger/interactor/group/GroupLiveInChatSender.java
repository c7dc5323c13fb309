/*
 * Spreads live-in-chat status across a group. sendLiveInChatStatus records the local user's own
 * status: as host (group contact id 0) it writes into the status store, otherwise it messages the
 * host. While connected, runWhenConnected keeps one subscription per hosted conversation to the
 * store's live-in-chat count and queues each changed count to accepted members. The subscription
 * map is rebuilt on every new conversation list, keeping surviving subscriptions and disposing
 * dropped ones.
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
import com.rendanor.zeromessenger.protocol.messages.UuidFlagMessage;
import com.rendanor.zeromessenger.protocol.messages.UuidIntMessage;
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
 * Handles sending updates about contacts live in chat status
 */
public class GroupLiveInChatSender extends ConnectedStateInteractor {
    private final ConversationRepository conversationStore;
    private final GroupStore liveStatusStore;
    private final UserStore contactStore;
    private final MessageSender messageSender;
    /**
     * Live count subscriptions keyed by conversation UUID; runWhenConnected replaces this map with
     * a new one on each emission.
     */
    private Map<UUID, Disposable> sendersByConversation;

    public GroupLiveInChatSender(
            ConnectionManager connectionManager,
            ConversationRepository conversationStore,
            GroupStore liveStatusStore,
            UserStore contactStore,
            MessageSender messageSender) {
        super(connectionManager);
        this.conversationStore = conversationStore;
        this.liveStatusStore = liveStatusStore;
        this.contactStore = contactStore;
        this.messageSender = messageSender;
        this.sendersByConversation = new HashMap<>();
    }

    public void sendLiveInChatStatus(UUID conversationUuid, boolean liveInChat) {
        try {
            GroupConversation conversation = conversationStore.getGroupConversation(conversationUuid);
            // Contact id 0 marks the host here, so the host's own status is written locally under
            // id 0 rather than sent. A non-host queues a type-109 message to the host instead.
            if (conversation.getMyGroupContactId() == 0) {
                liveStatusStore.setLiveInChat(conversationUuid, 0, liveInChat);
            } else {
                UUID messageUuid = UUID.randomUUID();
                messageSender.queueMessageWithoutExpiry(conversation.getHostContactUuid(), messageUuid, (byte) 109, UuidFlagMessage.encode(conversationUuid, liveInChat));
            }
        } catch (DataSourceHelpers.DoesntExistException e) {
            // An unknown conversation UUID is logged and dropped rather than thrown to the caller.
            a_2.a(e, "Sending group live in chat status for non-existant group conversation");
        }
    }

    private void sendLiveStatusToContacts(GroupConversation conversation, Integer inChatCount) {
        // The payload is encoded once and shared. Each accepted contact still gets its own random
        // message UUID, and contacts who have not accepted get nothing.
        byte[] encodedMessage = UuidIntMessage.encode(conversation.getConversationUuid(), inChatCount);

        for (GroupContact contact : conversation.getContacts()) {
            if (contact.hasAccepted()) {
                UUID messageUuid = UUID.randomUUID();
                UUID contactUuid = contact.getContactUuid();
                messageSender.queueMessageWithoutExpiry(contactUuid, messageUuid, (byte) 111, encodedMessage);
            }
        }
    }

    @Override
    protected Disposable runWhenConnected() {
        // The one-second timer delays setup after connecting. combineLatest waits for both a
        // conversation list and the local user's UUID and fires again when either changes.
        // switchMap drops the work from any older pair.
        return io.reactivex.Observable.timer(1, TimeUnit.SECONDS)
                .flatMap(l -> io.reactivex.Observable.combineLatest(
                        conversationStore.observeConversations(),
                        contactStore.observeUuid(),
                        Pair::create
                ).switchMap(pair -> {
                    Collection<Conversation> conversations = pair.first;
                    UUID hostUuid = pair.second;

                    // The map is swapped before filtering, so reused entries move into the new map
                    // and whatever remains in previousSenders belongs to conversations no longer
                    // hosted here.
                    Map<UUID, Disposable> previousSenders = sendersByConversation;
                    sendersByConversation = new HashMap<>();

                    // Only group conversations whose host UUID equals the local user's UUID pass,
                    // meaning the ones this device hosts.
                    return io.reactivex.Observable.just(conversations)
                            .flatMap((Function<Collection<Conversation>, io.reactivex.Observable<Conversation>>) io.reactivex.Observable::fromIterable)
                            .filter((Predicate<Conversation>) conversation -> conversation instanceof GroupConversation)
                            .cast(GroupConversation.class)
                            .filter((Predicate<GroupConversation>) conversation -> conversation
                                        .getHostContactUuid()
                                        .equals(hostUuid))
                            .doOnNext(conversation -> {
                                UUID conversationUuid = conversation.getConversationUuid();
                                // Example: the senders held A and B and the new list holds B and
                                // C. B's subscription moves across, C gets a fresh one, and A
                                // stays behind in previousSenders.
                                if (previousSenders.containsKey(conversationUuid)) {
                                    sendersByConversation.put(
                                            conversationUuid,
                                            previousSenders.remove(conversationUuid));
                                } else {
                                    // Because of distinctUntilChanged, a repeated count such as 2
                                    // then 2 is sent only once. A stream error is logged and ends
                                    // that conversation's subscription.
                                    Disposable freshD = liveStatusStore.observeLiveInChatCount(conversationUuid)
                                            .distinctUntilChanged()
                                            .subscribe(
                                                    (Consumer<Integer>) (integer) -> sendLiveStatusToContacts(conversation, integer),
                                                    (Consumer<Throwable>) e -> a_2.a(e, "Failed to get group live in chat status")
                                            );
                                    sendersByConversation.put(conversationUuid, freshD);
                                }
                            })
                            .toList()
                            .toObservable()
                            .doOnNext(list -> {
                                // Runs after every conversation has been sorted and disposes the
                                // subscriptions left over, like A in the example above.
                                for (Disposable dToClean : previousSenders.values()) {
                                    dToClean.dispose();
                                }
                            });
                }))
                .subscribe((Consumer<List>) list -> a_2.a("Success setting up group live in chat status sending!"),
                        (Consumer<Throwable>) e -> a_2.a(e, "Failed to setup group live in chat status sending..."));
    }
}
