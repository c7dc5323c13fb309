/*
 * Contract every message kind meets: UUID identity, owning conversation, type, sent and expiry
 * times, a read flag with markRead but no unmark, and a settable delivery State.
 */
package com.rendanor.zeromessenger.data.model;

import java.util.UUID;

public interface Message {

    enum State {
        Received,
        Pending,
        Sending,
        Sent,
        Uploading,
        UploadingFailed
    }

    State getState();
    MessageType getType();
    UUID getConversationUuid();
    void setState(State state);
    UUID getMessageUuid();
    long getSentTime();
    long getExpiryTime();
    boolean isRead();
    void markRead();

    @Override
    boolean equals(Object other);
}
