/*
 * Base for each direct message kind. It passes the shared fields to MessageImpl and adds a sender
 * UUID fixed at construction. Subclasses choose the MessageType, and this constructor takes
 * senderUuid before the times, unlike the buzz, media, text and screen subclasses.
 */
package com.rendanor.zeromessenger.data.model;

import java.util.UUID;

public class DirectMessageImpl extends MessageImpl implements DirectMessage {

    private final UUID mSenderUuid;

    public DirectMessageImpl(UUID uuid,
                             MessageType type,
                             UUID conversationUuid,
                             UUID senderUuid,
                             long sentTime, long expiryTime,
                             State state, boolean isRead) {
        super(uuid, type, conversationUuid, sentTime, expiryTime, state, isRead);
        mSenderUuid = senderUuid;
    }

    @Override
    public UUID getSenderUuid() {
        return mSenderUuid;
    }
}
