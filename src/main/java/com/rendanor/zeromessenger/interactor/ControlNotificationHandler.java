/*
 * Consumes raw frames from the connection and keeps those that RtcMessageHelper.withType accepts
 * for type 99. Each kept frame is decoded and acknowledged by sending back its serialized resource
 * id. It is then dispatched on the first byte of its unwrapped payload to a handler that accepts
 * an invitation, revokes messages, closes a direct or group conversation, or removes a contact.
 * Each handler result is an Observable<Throwable>, and failures travel as emitted Throwable items
 * rather than as errors, so the subscription in runWhenConnected outlives a bad message. The
 * revoke, close-direct and forget handlers act only after the contact store first emits the
 * sender.
 */
package com.rendanor.zeromessenger.interactor;

import records.ConversationRecord;
import records.DeliveryRecord;
import records.GroupRecord;
import app.records.ListRecord;
import records.MessageRecord;
import app.records.TagRecord;

import com.rendanor.zeromessenger.scheduling.ConnectionManager;
import com.rendanor.zeromessenger.data.ContactStore;
import com.rendanor.zeromessenger.interactor.group.GroupLeaveHandler;
import com.rendanor.zeromessenger.interactor.invites.Advertiser;
import com.rendanor.zeromessenger.wire.RtcMessageHelper;
import com.rendanor.zeromessenger.wire.request.MessageFrameEncoder;
import com.rendanor.zeromessenger.wire.request.MessageSerializer;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.nio.ByteBuffer;
import java.util.UUID;

import p.a.a_2;

public class ControlNotificationHandler extends ConnectedStateInteractor {

    private final ContactStore contactStore;
    private final ContactRemover contactManager;
    private final ConversationManager messageStore;
    private final Advertiser advertiser;
    private final GroupLeaveHandler groupConversationCloser;

    public ControlNotificationHandler(ConnectionManager connection,
                                      ContactStore contactStore,
                                      ContactRemover contactManager,
                                      ConversationManager messageStore,
                                      GroupLeaveHandler groupConversationCloser,
                                      Advertiser advertiser) {
        super(connection);
        this.contactStore = contactStore;
        this.contactManager = contactManager;
        this.messageStore = messageStore;
        this.groupConversationCloser = groupConversationCloser;
        this.advertiser = advertiser;
    }

    /**
     * Throwable items from handleMessage reach the first subscribe callback. The second callback
     * sees only errors raised by messageObservable itself, and those end the subscription.
     */
    @Override
    protected Disposable runWhenConnected() {
        return connection.messageObservable()
                .flatMap(this::handleMessage)
                .subscribe(e -> a_2.b(e, "Failed to handle message"),
                        e -> a_2.a(e, "Failed to handle message, closing"),
                        () -> a_2.e("Closing."));
    }

    /**
     * Emits nothing when the filter rejects the message. Emits a Throwable when the payload type
     * is unsupported or when any step, from frame parsing to the chosen handler, fails.
     */
    public Observable<Throwable> handleMessage(okio.ByteString messageByteString) {
        return Observable.just(messageByteString)
                .filter(m -> RtcMessageHelper.withType(m, (byte) 99))
                .doOnNext(m -> {
                    byte type = RtcMessageHelper.typeOf(m.asByteBuffer());
                    a_2.a("handle: %d(%x)", type, type);
                })
                .map(MessageFrameEncoder::encode)
                .doOnNext(f -> {
                    UUID resource = RtcMessageHelper.toUuid(f.resourceId());

                    a_2.c("Got ControlNotification(%s)", resource);

                    byte[] binary = MessageSerializer.serialize(f.resourceId());

                    a_2.c("Send ControlAck(%s)", resource);

                    // The ack is sent before the payload is examined, so the sender is
                    // acknowledged even when the type is unsupported or its handler later fails.
                    connection.send(okio.ByteString.of(binary));
                })
                .flatMap(f -> {
                    ByteBuffer unwrapped = f.unwrappedPayload();

                    // get() consumes the type byte and leaves the buffer positioned just past it
                    // when it is handed to the record parsers below.
                    byte payloadType = unwrapped.get();
                    UUID contactUuid = RtcMessageHelper.toUuid(f.senderId());

                    // For types 17, 18, 21 and 23 the contact is the frame's sender id. Type 1
                    // takes both uuids from the delivery record instead.
                    switch (payloadType) {
                        case 1:
                            return handleMessageDelivery(DeliveryRecord.getRootAs(unwrapped));
                        case 17:
                            return handleRevokeMessages(contactUuid, ListRecord.getRootAs(unwrapped));
                        case 18:
                            return handleCloseDirectConversation(contactUuid, ConversationRecord.getRootAs(unwrapped));
                        case 21:
                            return handleCloseGroupConversation(contactUuid, GroupRecord.getRootAs(unwrapped));
                        case 23:
                            return handleForgetUser(contactUuid, TagRecord.getRootAs(unwrapped));
                        default:
                            a_2.e("Unwrapped ControlNotification contains unsupported payload type = %d", payloadType);
                            // An unknown type is emitted as an item rather than thrown, so it
                            // reaches the same callback as converted errors.
                            return Observable.just(new UnsupportedControlPayloadType(payloadType));
                    }

                })
                .onErrorReturn(e -> {
                    // Turning the error into an item completes this inner stream normally. Without
                    // it, one failing message would error the flatMap in runWhenConnected and end
                    // the whole subscription.
                    a_2.b(e, "convert from error throwable to return throwable");
                    return e;
                });
    }

    private Observable<Throwable> handleMessageDelivery(DeliveryRecord delivery) {
        UUID selfUuid = RtcMessageHelper.toUuid(delivery.selfUuid());
        UUID contactUuid = RtcMessageHelper.toUuid(delivery.contactUuid());
        // Copies exactly tokenLength bytes; a zero length yields an empty token array.
        byte[] token = new byte[delivery.tokenLength()];
        delivery.tokenAsByteBuffer().get(token);


        return advertiser.handleInviteAcceptance(selfUuid, contactUuid, token)
                .toObservable();
    }

    /**
     * Waits for the contact store's first emission for the sender, then revokes every listed
     * message id under that sender. take(1) stops later contact updates from repeating the work.
     * An empty list revokes nothing, and the filter passes only a false flag, so a completed run
     * emits no item.
     */
    private Observable<Throwable> handleRevokeMessages(UUID contactUuid, ListRecord revokeMessages) {
        return contactStore.observeContact(contactUuid)
                .take(1L)
                .map(contact -> {
                    for (int i = 0; i < revokeMessages.getItemsLength(); i++) {
                        MessageRecord ref = revokeMessages.getItem(i);
                        a_2.c("Revoking Message %s", RtcMessageHelper.toUuid(ref.getMessageId()));
                        messageStore.revokeMessage(contactUuid, RtcMessageHelper.toUuid(ref.getMessageId()));
                    }

                    return true;
                })
                .filter(b -> {
                    a_2.c("RevokeMessages %s %s", contactUuid, b ? "is successful" : "failed");
                    return !b;
                })
                .map(b -> {
                    throw new RuntimeException("Failed to handle RevokeMessages: " + contactUuid);
                });
    }

    /**
     * Gated like handleRevokeMessages: after the sender's first emission, the direct conversation
     * with that sender is removed with false as the second argument. A completed run emits no
     * item.
     */
    private Observable<Throwable> handleCloseDirectConversation(UUID contactUuid, ConversationRecord directConversation) {
        return contactStore.observeContact(contactUuid)
                .take(1L)
                .map(contact -> {
                    messageStore.removeDirectConversation(contactUuid, false);
                    return true;
                })
                .filter(b -> {
                    a_2.c("CloseDirectConversation %s %s", contactUuid, b ? "is successful" : "failed");
                    return !b;
                })
                .map(b -> {
                    throw new RuntimeException("Failed to handle CloseDirectConversation: " + contactUuid);
                });
    }

    /**
     * Only the group id from the record is used, together with the sender uuid. Any error from
     * closeGroupConversation becomes an emitted Throwable here, and any values it emits are cast
     * to Throwable.
     */
    private Observable<Throwable> handleCloseGroupConversation(UUID contactUuid, GroupRecord groupConversation) {
        UUID groupId = RtcMessageHelper.toUuid(groupConversation.getGroupId());
        a_2.a("Closing group conversation");
        return groupConversationCloser.closeGroupConversation(groupId, contactUuid)
                .toObservable()
                .cast(Throwable.class)
                .onErrorReturn(e -> e);
    }

    /**
     * Removes the contact using the uuid read from the stored contact rather than the frame's
     * sender id, with false as the second argument.
     */
    private Observable<Throwable> handleForgetUser(UUID contactUuid, TagRecord forgetUser) {
        return contactStore.observeContact(contactUuid)
                .take(1L)
                .map(contact -> {
                    contactManager.removeContact(contact.getContactUuid(), false);
                    return true;
                })
                .filter(b -> {
                    a_2.c("ForgetUser %s %s", contactUuid, b ? "is successful" : "failed");
                    return !b;
                })
                .map(b -> {
                    throw new RuntimeException("Failed to handle ForgetUser: " + contactUuid);
                });
    }


    public static class UnsupportedControlPayloadType extends RuntimeException {

        UnsupportedControlPayloadType(byte payloadType) {
            // The payload type is a signed byte, so a type byte of 0xC8 yields the message "Type:
            // -56".
            super("Type: " + payloadType);
        }
    }
}
