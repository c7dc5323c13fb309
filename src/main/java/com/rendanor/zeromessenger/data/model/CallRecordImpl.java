/*
 * A call record is a direct message of type CALL. It is always constructed with isRead false, and
 * the caller's state and end reason are kept, with the end reason fixed once set.
 */
package com.rendanor.zeromessenger.data.model;

import java.util.UUID;

public class CallRecordImpl extends DirectMessageImpl implements CallRecord {

    private final int endReason;

    public CallRecordImpl(UUID uuid, UUID conversationUuid, UUID senderUuid, long sentTime, long expiryTime, State state, int endReason) {
        super(uuid, MessageType.CALL, conversationUuid, senderUuid, sentTime, expiryTime, state, false);
        this.endReason = endReason;
    }

    @Override
    public int getEndReason() {
        return endReason;
    }
}
