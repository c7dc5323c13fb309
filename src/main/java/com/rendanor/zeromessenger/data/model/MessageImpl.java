/*
 * Holds one message's identity, type, conversation, sent and expiry times, delivery state and read
 * flag. The UUID, type and conversation are fixed at construction, while state and the read flag
 * change later through setState and markRead. Equality is decided by the message UUID alone.
 */
package com.rendanor.zeromessenger.data.model;

import java.util.UUID;

public class MessageImpl extends BaseModel implements Message {

    private final UUID mMessageUuid;
    private final MessageType mMessageType;
    private final UUID mConversationUuid;
    private long mSentTime;
    private long mExpiryTime;
    private State mState;
    private boolean mIsRead;

    public MessageImpl(final UUID messageUuid, final MessageType messageType,
                       final UUID conversationUuid, final long sentTime,
                       final long expiryTime, final State state, final boolean isRead) {
        mMessageUuid = messageUuid;
        mMessageType = messageType;
        mConversationUuid = conversationUuid;
        mSentTime = sentTime;
        mExpiryTime = expiryTime;
        mState = state;
        mIsRead = isRead;
    }

    /**
     * Two messages are equal when their UUIDs match, even across different Message implementations
     * or with differing state; a null UUID on this object throws NullPointerException.
     */
    public boolean equals(Object obj) {
        return obj instanceof Message
                && getMessageUuid().equals(((Message) obj).getMessageUuid());
    }

    @Override
    public UUID getConversationUuid() {
        return mConversationUuid;
    }

    @Override
    public long getExpiryTime() {
        return mExpiryTime;
    }

    @Override
    public UUID getMessageUuid() {
        return mMessageUuid;
    }

    @Override
    public long getSentTime() {
        return mSentTime;
    }

    @Override
    public State getState() {
        return mState;
    }

    @Override
    public MessageType getType() {
        return mMessageType;
    }

    @Override
    public boolean isRead() {
        return mIsRead;
    }

    /**
     * Only ever sets the flag to true; nothing in this class sets it back to false.
     */
    @Override
    public void markRead() {
        mIsRead = true;
    }

    @Override
    public void setState(State state) {
        mState = state;
    }

}
