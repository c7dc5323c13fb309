/*
 * Text message in a direct conversation: a MessageType.TEXT message whose text is set once in the
 * constructor. Outgoing and incoming messages come from the two factories, which differ only in
 * state. The constructor can also be called directly to restore any state and read flag.
 */
package com.rendanor.zeromessenger.data.model;

import java.util.UUID;

public class DirectTextMessageImpl extends DirectMessageImpl implements TextMessage {
    private String mText;

    public DirectTextMessageImpl(UUID uuid,
                                 UUID conversationUuid,
                                 long sentTime,
                                 long expiryTime,
                                 UUID senderUuid,
                                 String text,
                                 boolean isRead,
                                 State state) {
        super(uuid, MessageType.TEXT, conversationUuid, senderUuid, sentTime, expiryTime, state, isRead);
        mText = text;
    }

    @Override
    public String getText() {
        return mText;
    }

    /**
     * For a message the local user is sending: state Pending and isRead false, with the sender and
     * times taken as given.
     */
    public static DirectTextMessageImpl newPendingMessage(UUID uuid,
                                                          UUID conversationUuid,
                                                          long sentTime,
                                                          long expiryTime,
                                                          UUID senderUuid,
                                                          String text) {
        return new DirectTextMessageImpl(uuid, conversationUuid, sentTime, expiryTime,
                senderUuid, text, false, State.Pending);
    }

    /**
     * For a message that arrived: state Received and isRead false, so it starts unread.
     */
    public static DirectTextMessageImpl newReceivedMessage(UUID uuid,
                                                           UUID conversationUuid,
                                                           long sentTime,
                                                           long expiryTime,
                                                           UUID senderUuid,
                                                           String text) {
        return new DirectTextMessageImpl(uuid, conversationUuid, sentTime, expiryTime,
                senderUuid, text, false, State.Received);
    }
}
