/*
 * Sends the user's push token to contacts, and sends push notification requests to a contact over
 * the connection. Each non-empty token from UserStore.observePushToken is encrypted with
 * ChatStore.encrypt under the push key and wrapped as an attachment. MessageSender then queues it
 * for the contact. sendNotification builds a request from a contact's stored token and treats any
 * reply status other than 1 as an error.
 */
package com.rendanor.zeromessenger.interactor;

import app.schema.Box;

import com.rendanor.zeromessenger.scheduling.ConnectionManager;
import com.rendanor.zeromessenger.data.ChatStore;
import com.rendanor.zeromessenger.data.ContactStore;
import com.rendanor.zeromessenger.data.UserStore;
import com.rendanor.zeromessenger.data.model.Contact;
import com.rendanor.zeromessenger.protocol.messages.AttachmentEncoder;
import com.rendanor.zeromessenger.wire.request.PushNotificationRequest;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import p.a.a_2;

public class PushTokenSender {
    private final UserStore pushTokenStore;
    private final ChatStore cipher;
    private final ContactStore contactStore;
    private final MessageSender messageSender;
    protected final ConnectionManager client;

    public PushTokenSender(UserStore pushTokenStore,
                           ConnectionManager client,
                           ContactStore contactStore,
                           MessageSender messageSender,
                           ChatStore cipher) {
        this.client = client;
        this.pushTokenStore = pushTokenStore;
        this.contactStore = contactStore;
        this.messageSender = messageSender;
        this.cipher = cipher;
    }

    public Observable<Boolean> sendPushToken(UUID contactUuid) {

        a_2.a("Send push token to contact <uuid=%s>", contactUuid.toString());

        return fetchPushToken()
                .flatMap(bs -> sendEncryptedToken(bs, contactUuid));
    }

    /**
     * Null and empty tokens are dropped. The push key is read again for each token emitted, so a
     * changed key applies to later tokens.
     */
    private Observable<byte[]> fetchPushToken() {
        return pushTokenStore.observePushToken()
                .doOnNext(s -> a_2.a("Push Token received"))
                .filter(s -> s != null && s.length() > 0)
                .map(s -> s.getBytes(StandardCharsets.UTF_8))
                .map(bs -> cipher.encrypt(pushTokenStore.getPushKey(), bs));
    }

    public Observable<Boolean> sendEncryptedToken(byte[] encrypted, UUID contactUuid) {
        // One random id serves as both the attachment id and the queued message id.
        final UUID id = UUID.randomUUID();
        return Observable.just(encrypted)
                .map(bs -> AttachmentEncoder.encodeAttachment(id, bs))
                .map(bs -> {
                    // true reports only that queueMessage returned. Any exception while encoding
                    // or queueing becomes false instead of an error.
                    messageSender.queueMessage(contactUuid, id, (byte) 17, bs, Long.MAX_VALUE, MessageSender.MessageCleanupPolicy.removeOldMessagesFor(contactUuid, (byte) 17));
                    return true;
                })
                .onErrorReturn(e -> {
                    a_2.a(e, "Failed to send push token");
                    return false;
                });
    }

    /**
     * For each token, the first contact list is taken and the token is sent to every contact in
     * it. Results are gathered with toList, so the success callback runs once per token, even for
     * an empty contact list.
     */
    public void sendUpdatedToken() {
        fetchPushToken()
                .flatMap(bs -> contactStore.getContacts()
                        .take(1L)
                        .flatMap(Observable::fromIterable)
                        .flatMap(contact -> sendEncryptedToken(bs, contact.getContactUuid()))
                        .toList().toObservable())
                .subscribe(c -> a_2.a("Sent updated token"),
                        e -> a_2.a(e, "Failed to send updated token"));
    }

    private void sendNotificationAndLog(Observable<Contact> contact) {
        sendNotification(contact)
                .subscribe(
                        () -> a_2.a("Sent Push Notification to User"),
                        e -> a_2.a(e, "Failed to send Push Notification"));
    }

    /**
     * Only the contact's first emission is used, and the outcome goes to sendNotificationAndLog's
     * callbacks rather than to the caller.
     */
    public void notifyContact(UUID contactUuid) {
        sendNotificationAndLog(contactStore.observeContact(contactUuid).take(1L));
    }

    public Completable sendNotificationTo(UUID uuid) {
        return sendNotification(contactStore.observeContact(uuid).take(1L));
    }

    /**
     * The same messageId goes into the request and to PushNotificationRequest.send. A contact
     * without a token raises NoPushTokenForUser, which ends the stream as an error.
     */
    public Completable sendNotification(Observable<Contact> contact) {
        final UUID messageId = UUID.randomUUID();

        Observable<Box> request = PushNotificationRequest.send(
                contact
                        .doOnNext(c -> {
                            if (!c.hasToken())
                                throw new NoPushTokenForUser(c.getContactUuid());
                        })
                        .filter(Contact::hasToken)
                        .map(c -> PushNotificationRequest.create(messageId, c.getContactUuid(), c.getToken())),
                client,
                messageId);

        return request
                .doOnNext(t -> {
                    // Each reply is checked; any status other than 1 fails the Completable with
                    // UnexpectedResultException. Otherwise it completes when the reply stream
                    // completes.
                    if (t.status() != 1)
                        throw new MessageSender.UnexpectedResultException("Unexpected result: " + t.status());
                })
                .ignoreElements();
    }

    /**
     * A non-static inner class, so it can only be created with a PushTokenSender instance.
     */
    public class NoPushTokenForUser extends RuntimeException {
        NoPushTokenForUser(UUID uuid) {
            super("Contact <" + uuid + "> mising push token");
        }
    }
}
