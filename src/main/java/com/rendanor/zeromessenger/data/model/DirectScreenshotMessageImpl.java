/*
 * Screenshot notice in a direct conversation, typed SCREENSHOT and always constructed in state
 * Received, with only the read flag left to the caller.
 */
package com.rendanor.zeromessenger.data.model;

import java.util.UUID;

public class DirectScreenshotMessageImpl extends DirectMessageImpl implements ScreenshotMessage {

    public DirectScreenshotMessageImpl(UUID uuid,
                                       UUID conversationUuid,
                                       long sentTime,
                                       long expiryTime,
                                       UUID senderUuid,
                                       boolean isRead) {
        super(uuid, MessageType.SCREENSHOT, conversationUuid, senderUuid, sentTime, expiryTime, Message.State.Received, isRead);
    }
}
