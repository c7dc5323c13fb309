/*
 * Tracks whether each contact is online and sends encrypted control requests to contacts over the
 * connection inherited from ConnectedStateInteractor. Once connected, it sends a sync request to
 * every stored contact. Callers can also send list requests to all contacts marked online, or
 * query a single contact with a status request. Online flags are written to the contact status
 * store and mirrored into group conversations. Ping bookkeeping in ContactPinger and flushing of
 * queued messages in MessageSender are updated at the same time.
 */
package com.rendanor.zeromessenger.interactor;

import com.rendanor.zeromessenger.data.ChatStore;
import com.rendanor.zeromessenger.data.ContactStatusStore;
import com.rendanor.zeromessenger.data.ContactStore;
import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.data.DataSourceHelpers;
import com.rendanor.zeromessenger.data.GroupStore;
import com.rendanor.zeromessenger.data.model.Contact;
import com.rendanor.zeromessenger.data.model.GroupContact;
import com.rendanor.zeromessenger.data.model.GroupConversation;
import com.rendanor.zeromessenger.scheduling.ConnectionManager;
import com.rendanor.zeromessenger.protocol.messages.ListRequestMessage;
import com.rendanor.zeromessenger.protocol.messages.StatusRequestMessage;
import com.rendanor.zeromessenger.protocol.messages.SyncRequestMessage;
import com.rendanor.zeromessenger.wire.request.MessageEncoder;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import io.reactivex.exceptions.Exceptions;

import java.util.Collection;
import java.util.UUID;

import p.a.a_2;

public class ContactStatusInteractor extends ConnectedStateInteractor {
    private final ContactStore contacts;
    private final ContactStatusStore contactStore;
    private final ConversationRepository conversationStore;
    private final GroupStore groupContactStore;
    private final ChatStore keyStore;
    private final ContactPinger onlineStatusStore;
    private final MessageSender messageSender;

    public ContactStatusInteractor(
            ContactStore contacts,
            ContactStatusStore contactStore,
            ConversationRepository conversationStore,
            GroupStore groupContactStore,
            ConnectionManager connectionManager,
            ChatStore keyStore,
            ContactPinger onlineStatusStore,
            MessageSender messageSender) {
        super(connectionManager);
        this.contacts = contacts;
        this.contactStore = contactStore;
        this.onlineStatusStore = onlineStatusStore;
        this.conversationStore = conversationStore;
        this.groupContactStore = groupContactStore;
        this.keyStore = keyStore;
        this.messageSender = messageSender;
    }

    /**
     * Drops the contact from ContactPinger's pings and sets its online flag to true, both in the
     * status store and in matching group memberships. It then asks MessageSender to send whatever
     * it has queued for that contact. Reached after a status request is sent and when a contact is
     * deleted.
     */
    private void removeContact(final UUID contactUuid) {
        onlineStatusStore.removeFromPings(contactUuid);
        contactStore.setOnline(contactUuid, true);
        setGroupOnlineStatus(contactUuid, true);
        messageSender.onContactOnline(contactUuid);
    }

    @Override
    protected Disposable runWhenConnected() {
        // Uses one snapshot of the contact list, so later list changes trigger no further
        // requests. Each contact gets a sync request, and onErrorReturnItem(false) keeps one
        // failed send from ending the stream for the remaining contacts.
        return contacts.getContacts()
                .take(1L)
                .flatMap((Function<Collection<Contact>, Observable<Contact>>) Observable::fromIterable)
                .map(Contact::getContactUuid)
                .flatMap(contactUuid -> setContactOnline(contactUuid).onErrorReturnItem(false))
                .subscribe();
    }

    /**
     * Marks the contact offline and sends it a sync request.
     *
     * @param uuid contact whose online status should be refreshed
     * @return an observable that emits true once the request was sent.
     */
    public Observable<Boolean> setContactOnline(UUID uuid) {
        // The offline flag is written before the request is built, so it stays set even if
        // encryption or sending fails.
        contactStore.setOnline(uuid, false);
        return sendEncryptedPayload(SyncRequestMessage.encode(), uuid);
    }

    void setContactOffline(UUID uuid) {
        contactStore.setOnline(uuid, false);
        setGroupOnlineStatus(uuid, false);
        onlineStatusStore.addToSkippedPings(uuid);
    }

    void onContactDeleted(UUID contactId) {
        removeContact(contactId);
    }

    /**
     * Sends a list request to every contact currently marked online.
     */
    public io.reactivex.Completable sendOnlineStatusToAll() {
        // Only the first emission of the contact list is used. Each contact the status store
        // reports as online gets one list request, and take(1) keeps only the first result of each
        // send. toList only waits for all sends and ignoreElements discards the results. The
        // Completable therefore completes once every request is sent, or errors on the first
        // failure.
        return contacts.getContacts()
                .take(1L)
                .flatMap(contactList -> {
                    return Observable.fromIterable(contactList)
                            .map(Contact::getContactUuid)
                            .filter((Predicate<UUID>) contactStore::isOnline)
                            .flatMap(contactUuid -> {
                                return sendEncryptedPayload(ListRequestMessage.encode(), contactUuid).take(1L);
                            })
                            .toList()
                            .toObservable();
                })
                .ignoreElements();
    }

    /**
     * Sends a status request to an existing contact and, once sent, treats the contact as online.
     *
     * @param friendUuid contact which should be queried
     * @return an observable that emits true once the request was sent.
     */
    public Observable<Boolean> refreshContact(UUID friendUuid) {
        // doOnError cannot suppress an error, so a missing contact still reaches the subscriber as
        // DoesntExistException; any other error also makes the callback itself throw.
        return contacts.observeContact(friendUuid)
                .take(1L)
                .doOnError(
                        (Consumer<Throwable>) throwable -> {
                            if (!(throwable instanceof DataSourceHelpers.DoesntExistException)) {
                                throw Exceptions.propagate(throwable);
                            }
                        })
                .flatMap(contact -> {
                    return sendEncryptedPayload(StatusRequestMessage.encode(), friendUuid);
                })
                .doOnNext(sent -> removeContact(friendUuid));
    }

    /**
     * Subscribes internally and returns at once, so callers can neither wait for nor see the
     * outcome. Only group conversations whose getMyGroupContactId() is 0 are searched. In each
     * one, only the first member with this contact UUID is updated.
     */
    private void setGroupOnlineStatus(UUID friendUuid, boolean online) {
        conversationStore
                .observeAll()
                .take(1L)
                .flatMap((Function<Collection<?>, Observable<Object>>) Observable::fromIterable)
                .ofType(GroupConversation.class)
                .filter((Predicate<GroupConversation>) conversation -> conversation.getMyGroupContactId() == 0L)
                .doOnNext(conversation -> {
                    for (GroupContact contact : conversation.getContacts()) {
                        if (friendUuid.equals(contact.getContactUuid())) {
                            groupContactStore.setMemberOnline(conversation.getConversationUuid(), contact.getGroupContactId(), online);
                            break;
                        }
                    }
                })
                .ignoreElements()
                .subscribe(
                        () -> {
                            a_2.a("Set online status for contact in groups");
                        },
                        error -> {
                            a_2.b("Failed to set online status for contact in groups");
                        }
                );
    }

    /**
     * Encrypts the payload with the contact UUID and the store's key, then wraps it in a message
     * with a fresh random UUID addressed to the contact. The bytes are written to the connection,
     * and true is emitted as soon as send returns, without waiting for any reply.
     */
    private Observable<Boolean> sendEncryptedPayload(byte[] payload, UUID contactUuid) {
        return CryptUtil.encrypt(contactUuid, keyStore.getKey(), payload)
                .map(encrypted -> okio.ByteString.of(MessageEncoder.encodeMessage(UUID.randomUUID(), contactUuid, encrypted)))
                .map(messageBytes -> {
                    connection.send(messageBytes);
                    return true;
                });
    }
}
