/*
 * Screenshot notice in a group, typed GROUP_SCREENSHOT and in state Received. Its read mask starts
 * with just the sender's bit, e.g. senderId 0 gives 1.
 */
package com.rendanor.zeromessenger.data.model;

import java.util.UUID;

public class GroupScreenshotMessageImpl extends GroupMessageImpl implements ScreenshotMessage {

    public GroupScreenshotMessageImpl(UUID uuid,
                                      UUID conversationUuid,
                                      long sentTime,
                                      long expiryTime,
                                      int senderId,
                                      boolean isRead) {
        super(uuid, MessageType.GROUP_SCREENSHOT, conversationUuid, senderId, sentTime, expiryTime,
                Message.State.Received, isRead, 1 << senderId);
    }
}
