/*
 * Buzz message in a direct conversation, stored with type BUZZ. The constructor takes the times
 * before senderUuid and reorders them for the superclass; the two factories differ only in the
 * state they set, and both start unread.
 */
package com.rendanor.zeromessenger.data.model;

import java.util.UUID;

public class DirectBuzzMessageImpl extends DirectMessageImpl implements BuzzMessage {

    public DirectBuzzMessageImpl(UUID uuid, UUID conversationUuid,
                                 long sentTime, long expiryTime,
                                 UUID senderUuid, boolean isRead, State state) {
        super(uuid, MessageType.BUZZ, conversationUuid, senderUuid, sentTime, expiryTime, state, isRead);
    }

    /**
     * Outgoing buzz: state Pending, isRead false.
     */
    public static DirectBuzzMessageImpl newPendingBuzzMessage(
            UUID uuid,
            UUID conversationUuid,
            long sentTime,
            long expiryTime,
            UUID senderUuid) {
        return new DirectBuzzMessageImpl(uuid, conversationUuid, sentTime, expiryTime, senderUuid, false, State.Pending);
    }

    /**
     * Incoming buzz: state Received, isRead false.
     */
    public static DirectBuzzMessageImpl newReceivedBuzzMessage(
            UUID uuid,
            UUID conversationUuid,
            long sentTime,
            long expiryTime,
            UUID senderUuid) {
        return new DirectBuzzMessageImpl(uuid, conversationUuid, sentTime, expiryTime, senderUuid, false, State.Received);
    }
}
