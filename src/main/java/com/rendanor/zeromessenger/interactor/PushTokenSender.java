package com.rendanor.zeromessenger.interactor;

import app.schema.Box;

import com.rendanor.zeromessenger.scheduling.ConnectionManager;
import com.rendanor.zeromessenger.data.ChatStore;
import com.rendanor.zeromessenger.data.ContactStore;
import com.rendanor.zeromessenger.data.UserStore;
import com.rendanor.zeromessenger.data.model.Contact;
import com.rendanor.zeromessenger.protocol.messages.AttachmentEncoder;
import com.rendanor.zeromessenger.wire.request.PushNotificationRequest;

import i.a.b_2;
import i.a.j_2;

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

    public j_2<Boolean> sendPushToken(UUID contactUuid) {

        a_2.a("Send push token to contact <uuid=%s>", contactUuid.toString());

        return fetchPushToken()
                .b(bs -> sendEncryptedToken(bs, contactUuid));
    }

    private j_2<byte[]> fetchPushToken() {
        return pushTokenStore.observePushToken()
                .b(s -> a_2.a("Push Token received"))
                .a(s -> s != null && s.length() > 0)
                .e(s -> s.getBytes(StandardCharsets.UTF_8))
                .e(bs -> cipher.encrypt(pushTokenStore.getPushKey(), bs));
    }

    public j_2<Boolean> sendEncryptedToken(byte[] encrypted, UUID contactUuid) {
        final UUID id = UUID.randomUUID();
        return j_2.d(encrypted)
                .e(bs -> AttachmentEncoder.encodeAttachment(id, bs))
                .e(bs -> {
                    messageSender.queueMessage(contactUuid, id, (byte) 17, bs, Long.MAX_VALUE, MessageSender.MessageCleanupPolicy.removeOldMessagesFor(contactUuid, (byte) 17));
                    return true;
                })
                .g(e -> {
                    a_2.a(e, "Failed to send push token");
                    return false;
                });
    }

    public void sendUpdatedToken() {
        fetchPushToken()
                .b(bs -> contactStore.getContacts()
                        .c(1L)
                        .b(j_2::a)
                        .b(contact -> sendEncryptedToken(bs, contact.getContactUuid()))
                        .l().d())
                .a(c -> a_2.a("Sent updated token"),
                        e -> a_2.a(e, "Failed to send updated token"));
    }

    private void sendNotificationAndLog(j_2<Contact> contact) {
        sendNotification(contact)
                .a(
                        () -> a_2.a("Sent Push Notification to User"),
                        e -> a_2.a(e, "Failed to send Push Notification"));
    }

    public void notifyContact(UUID contactUuid) {
        sendNotificationAndLog(contactStore.observeContact(contactUuid).c(1L));
    }

    public b_2 sendNotificationTo(UUID uuid) {
        return sendNotification(contactStore.observeContact(uuid).c(1L));
    }

    public b_2 sendNotification(j_2<Contact> contact) {
        final UUID messageId = UUID.randomUUID();

        j_2<Box> request = PushNotificationRequest.send(
                contact
                        .b(c -> {
                            if (!c.hasToken())
                                throw new NoPushTokenForUser(c.getContactUuid());
                        })
                        .a(Contact::hasToken)
                        .e(c -> PushNotificationRequest.create(messageId, c.getContactUuid(), c.getToken())),
                client,
                messageId);

        return request
                .b(t -> {
                    if (t.status() != 1)
                        throw new MessageSender.UnexpectedResultException("Unexpected result: " + t.status());
                })
                .g();
    }

    public class NoPushTokenForUser extends RuntimeException {
        NoPushTokenForUser(UUID uuid) {
            super("Contact <" + uuid + "> mising push token");
        }
    }
}
