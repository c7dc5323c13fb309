/*
 * Group message base that holds the sender's group contact id and an int mask in which bit n marks
 * member n as having read it; marks are only ever added, never cleared.
 */
package com.rendanor.zeromessenger.data.model;

import java.util.UUID;

public class GroupMessageImpl extends MessageImpl implements GroupMessage {

    private final int mSenderId;
    private int mReadBy;

    public GroupMessageImpl(UUID uuid,
                            MessageType type,
                            UUID conversationUuid,
                            int senderId,
                            long sentTime, long expiryTime,
                            State state, boolean isRead, int readBy) {
        super(uuid, type, conversationUuid, sentTime, expiryTime, state, isRead);

        mSenderId = senderId;
        mReadBy = readBy;
    }

    @Override
    public boolean getReadBy(int groupContactId) {
        // Tests bit groupContactId: mReadBy 5 (binary 101) with id 2 gives 5 & 4 = 4, true, while
        // id 1 gives 0, false.
        return (mReadBy & 1 << groupContactId) != 0;
    }

    @Override
    public void markReadBy(int groupContactId) {
        mReadBy |= (1 << groupContactId);
    }

    @Override
    public int getSenderId() {
        return mSenderId;
    }
}
