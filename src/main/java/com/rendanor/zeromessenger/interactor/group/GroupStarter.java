/*
 * Starts group conversations, on request through startGroup or through autoStart, which watches
 * the repository for unstarted groups with local group contact id 0 whose contacts have all
 * accepted. Starting requires at least two accepted contacts, queues each accepted contact a
 * type-68 message carrying the encoded conversation, and sends the others an AccountKeyEncoder
 * payload. It then marks the group started and stores a local group-started message.
 * handleGroupStarted marks a group started without sending anything and stores the same kind of
 * message, naming the host when the local id is not 0.
 */
package com.rendanor.zeromessenger.interactor.group;

import com.rendanor.zeromessenger.data.ContactStore;
import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.data.ServerClock;
import com.rendanor.zeromessenger.data.model.Contact;
import com.rendanor.zeromessenger.data.model.Conversation;
import com.rendanor.zeromessenger.data.model.GroupContact;
import com.rendanor.zeromessenger.data.model.GroupConversation;
import com.rendanor.zeromessenger.data.model.GroupStartedMessageImpl;
import com.rendanor.zeromessenger.data.model.Message;
import com.rendanor.zeromessenger.interactor.ConversationManager;
import com.rendanor.zeromessenger.interactor.MessageSender;
import com.rendanor.zeromessenger.wire.encode.account.AccountKeyEncoder;
import com.rendanor.zeromessenger.protocol.messages.GroupConversationEncoder;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import p.a.a_2;

public class GroupStarter {
    private final ConversationRepository conversations;
    private final ConversationManager messenger;
    /**
     * Non-null and undisposed while autoStart's subscription is live; autoStart and stopAutoStart
     * are its only writers.
     */
    private Disposable autoStartSubscription;
    private final MessageSender transport;
    private final ContactStore contacts;
    private final ServerClock clock;

    public GroupStarter(ConversationRepository conversations,
                        ConversationManager messenger,
                        ContactStore contacts,
                        MessageSender sender,
                        ServerClock clock) {
        this.conversations = conversations;
        this.messenger = messenger;
        this.contacts = contacts;
        this.transport = sender;
        this.clock = clock;
    }

    public Disposable autoStart() {
        // Calling autoStart while it runs returns the existing subscription instead of starting a
        // second one; after dispose or stopAutoStart a new one is built.
        if (autoStartSubscription == null || autoStartSubscription.isDisposed()) {
            autoStartSubscription = conversations.observeConversations()
                    .doOnNext(new Consumer<Collection<Conversation>>() {
                        @Override
                        public void accept(Collection<Conversation> conversations) {
                            a_2.a("Got new conversations");
                        }
                    })
                    .switchMap(new Function<Collection<Conversation>, Observable<GroupConversation>>() {
                        @Override
                        public Observable<GroupConversation> apply(Collection<Conversation> conversations) {
                            return Observable.fromIterable(conversations)
                                    .filter(new Predicate<Conversation>() {
                                        @Override
                                        public boolean test(Conversation conversation) {
                                            return conversation instanceof GroupConversation;
                                        }
                                    })
                                    .cast(GroupConversation.class)
                                    .filter(new Predicate<GroupConversation>() {
                                        @Override
                                        public boolean test(GroupConversation groupConversation) {
                                            return !groupConversation.hasStarted();
                                        }
                                    })
                                    .filter(new Predicate<GroupConversation>() {
                                        @Override
                                        public boolean test(GroupConversation groupConversation) {
                                            // Only groups with local group contact id 0 are
                                            // started automatically.
                                            return groupConversation.getMyGroupContactId() == 0;
                                        }
                                    })
                                    .filter(new Predicate<GroupConversation>() {
                                        @Override
                                        public boolean test(GroupConversation groupConversation) {
                                            // An empty contact list passes this check, but
                                            // prepareGroupStart then fails with
                                            // TooFewParticipantsException.
                                            return allParticipantsAccepted(groupConversation);
                                        }
                                    })
                                    .delay(1L, TimeUnit.SECONDS)
                                    .flatMap(new Function<GroupConversation, Observable<GroupConversation>>() {
                                        @Override
                                        public Observable<GroupConversation> apply(GroupConversation groupConversation) {
                                            return prepareGroupStart(groupConversation.getConversationUuid());
                                        }
                                    })
                                    .onErrorResumeNext(new Function<Throwable, Observable<GroupConversation>>() {
                                        @Override
                                        public Observable<GroupConversation> apply(Throwable throwable) {
                                            a_2.a(throwable, "Failed to auto start group conversation");
                                            return Observable.empty();
                                        }
                                    });
                        }
                    })
                    .subscribe(new Consumer<GroupConversation>() {
                        @Override
                        public void accept(GroupConversation groupConversation) {
                            a_2.a("GroupStart.autoStart() started: %s",
                                    groupConversation.getGroupName());
                        }
                    }, new Consumer<Throwable>() {
                        // Reached only when observeConversations itself errors, since per-group
                        // errors are replaced with an empty stream above.
                        @Override
                        public void accept(Throwable throwable) {
                            a_2.a(throwable, "GroupStart.autoStart() error");
                        }
                    }, new io.reactivex.functions.Action() {
                        @Override
                        public void run() {
                            a_2.e("GroupStart.autoStart() completed");
                        }
                    });
        }
        return autoStartSubscription;
    }

    /**
     * Returns true for an empty contact list.
     */
    private boolean allParticipantsAccepted(GroupConversation groupConversation) {
        for (GroupContact contact : groupConversation.getContacts()) {
            if (!contact.hasAccepted()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Unlike autoStart, no delay or eligibility filters apply, and errors such as
     * TooFewParticipantsException reach the caller through the Completable.
     */
    public io.reactivex.Completable startGroup(final UUID conversationId) {
        return prepareGroupStart(conversationId).ignoreElements();
    }

    private Observable<GroupConversation> prepareGroupStart(final UUID conversationId) {
        // The conversation is looked up when prepareGroupStart is called, not when its result is
        // subscribed.
        return Observable.just(conversations.getGroupConversation(conversationId))
                .doOnNext(new Consumer<GroupConversation>() {
                    @Override
                    public void accept(GroupConversation groupConversation) {
                        // Validate that we have enough participants in the conversation
                        int acceptedContacts = 0;
                        for (GroupContact p : groupConversation.getContacts()) {
                            if (p.hasAccepted()) {
                                acceptedContacts++;
                            }
                        }
                        // Example: three contacts of which two accepted gives 2 and passes; only
                        // one accepted throws with (1, 2), and doOnNext turns that into an error
                        // before anything is sent.
                        if (acceptedContacts < 2) {
                            throw new TooFewParticipantsException(acceptedContacts, 2);
                        }
                    }
                })
                .flatMap(new Function<GroupConversation, Observable<GroupConversation>>() {
                    @Override
                    public Observable<GroupConversation> apply(final GroupConversation conversation) {
                        return Observable.fromIterable(conversation.getContacts())
                                .doOnNext(new Consumer<GroupContact>() {
                                    @Override
                                    public void accept(GroupContact groupContact) {
                                        // Accepted contacts get the type-68 message; the others
                                        // are sent the AccountKeyEncoder payload through the
                                        // messenger instead.
                                        if (groupContact.hasAccepted()) {
                                            sendGroupInvitation(conversation, groupContact);
                                        } else {
                                            byte[] payload =
                                                    AccountKeyEncoder.encodeAccountKey(conversationId);
                                            messenger.sendEncryptedPayload(groupContact.getContactUuid(), payload);
                                        }
                                    }
                                })
                                .toList()
                                .map(new Function<List<GroupContact>, GroupConversation>() {
                                    @Override
                                    public GroupConversation apply(List<GroupContact> groupContacts) {
                                        return conversation;
                                    }
                                })
                                .toObservable();
                    }
                })
                .map(new Function<GroupConversation, GroupConversation>() {
                    @Override
                    public GroupConversation apply(GroupConversation conversation) {
                        // The value emitted from here on is the conversation markGroupStarted
                        // returns, not the one validated above.
                        return conversations.markGroupStarted(conversation.getConversationUuid());
                    }
                })
                .doOnNext(new Consumer<GroupConversation>() {
                    @Override
                    public void accept(GroupConversation groupConversation) {
                        // With a null host nickname the list gets no host entry.
                        addGroupStartedMessage(groupConversation.getConversationUuid(), null);
                    }
                });
    }

    public void stopAutoStart() {
        // Disposing also cancels any start still waiting in the delay; nulling lets the next
        // autoStart subscribe afresh.
        if (autoStartSubscription != null) {
            autoStartSubscription.dispose();
            autoStartSubscription = null;
        }
    }

    /**
     * Re-reads the conversation, then builds (nickname, group contact id) pairs: the host first
     * with id 0 when a nickname is given, then each accepted contact other than the local one.
     * Example: local id 2, host nickname h, contacts 1 and 2 accepted and 3 not gives [(h, 0),
     * (nickname of 1, 1)].
     */
    private void addGroupStartedMessage(UUID conversationUuid, String hostNickname) {
        GroupConversation conversation = conversations.getGroupConversation(conversationUuid);
        ArrayList participants = new ArrayList<>();
        if (hostNickname != null) {
            participants.add(android.support.v4.util.Pair.create(hostNickname, 0));
        }
        for (GroupContact participant : conversation.getContacts()) {
            if (participant.hasAccepted() &&
                    participant.getGroupContactId() != conversation.getMyGroupContactId()) {
                participants.add(android.support.v4.util.Pair.create(participant.getNickname(), participant.getGroupContactId()));
            }
        }
        GroupStartedMessageImpl message =
                new GroupStartedMessageImpl(UUID.randomUUID(),
                        conversation.getConversationUuid(),
                        conversation.getMyGroupContactId(),
                        clock.currentTime(),
                        Message.State.Received,
                        false,
                        1,
                        participants);
        conversations.addMessage(conversationUuid, message);
    }

    private void sendGroupInvitation(GroupConversation conversation,
                                     GroupContact groupContact) {
        // Fresh UUID per invitation, used both inside the encoded conversation and as the queue
        // key.
        UUID messageId = UUID.randomUUID();
        transport.queueMessage(groupContact.getContactUuid(), messageId,
                (byte) 68,
                GroupConversationEncoder.encodeGroupConversation(messageId, conversation), Long.MAX_VALUE);
    }

    public void handleGroupStarted(UUID conversationUuid) {
        // The group is marked started before it is re-read, so the message below is built from a
        // read taken after the update.
        conversations.markGroupStarted(conversationUuid);
        GroupConversation conversation = conversations.getGroupConversation(conversationUuid);
        // A local id other than 0 makes the host's contact name part of the message; it is looked
        // up asynchronously and the message is added when the first contact emits, so if none ever
        // emits, no message is added.
        if (conversation.getMyGroupContactId() != 0) {
            contacts.observeContact(conversation.getHostContactUuid())
                    .take(1L)
                    .map(new Function<Contact, String>() {
                        @Override
                        public String apply(Contact contact) {
                            return contact.getName();
                        }
                    })
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String nickname) {
                            addGroupStartedMessage(conversationUuid, nickname);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            a_2.a(throwable, "Failed to addGroupStartedMessage");
                        }
                    });
        } else {
            addGroupStartedMessage(conversationUuid, null);
        }
    }

    /**
     * Unchecked so it can be thrown inside an RxJava Consumer and surface as the stream's error.
     */
    public class TooFewParticipantsException extends RuntimeException {
        TooFewParticipantsException(int found, int required) {}
    }

}
