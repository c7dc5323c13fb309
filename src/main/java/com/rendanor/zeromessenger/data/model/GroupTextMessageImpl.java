/*
 * Text message in a group, of type GROUP_TEXT, whose text is set once. Both factories start with
 * isRead false and set the read mask so the author's own bit is already marked.
 */
package com.rendanor.zeromessenger.data.model;

import java.util.UUID;

public class GroupTextMessageImpl extends GroupMessageImpl implements TextMessage {
    private String mText;

    public GroupTextMessageImpl(UUID uuid,
                                UUID conversationUuid,
                                long sentTime,
                                long expiryTime,
                                int senderId,
                                String text,
                                boolean isRead,
                                State state, int readBy) {
        super(uuid, MessageType.GROUP_TEXT, conversationUuid, senderId, sentTime, expiryTime,
                state, isRead, readBy);
        mText = text;
    }

    @Override
    public String getText() {
        return mText;
    }

    /**
     * For the local user's outgoing message: state Sending, not Pending as in the direct text
     * factory, and mask 1 << myGroupContactId, so id 2 gives 4 and getReadBy(2) is true at once.
     */
    public static GroupTextMessageImpl newSendingMessage(UUID messageUuid,
                                                         UUID groupUuid,
                                                         long sentTime,
                                                         long expiryTime,
                                                         int myGroupContactId,
                                                         String text) {
        return new GroupTextMessageImpl(messageUuid, groupUuid, sentTime, expiryTime,
                myGroupContactId, text, false, State.Sending, 1 << myGroupContactId);
    }

    /**
     * For an arriving message: state Received, with only the sender's bit set, e.g. senderId 5
     * gives 32; every other member's bit, the local user's included, starts clear.
     */
    public static GroupTextMessageImpl newReceivedMessage(UUID messageUuid,
                                                          UUID groupUuid,
                                                          long sentTime,
                                                          long expiryTime,
                                                          int senderId,
                                                          String text) {
        return new GroupTextMessageImpl(messageUuid, groupUuid, sentTime, expiryTime,
                senderId, text, false, State.Received, 1 << senderId);
    }
}
