/*
 * Screen-recording notice in a group, always in state Received.
 */
package com.rendanor.zeromessenger.data.model;

import java.util.UUID;

public class GroupScreenRecordingMessageImpl extends GroupMessageImpl implements ScreenRecordingMessage {

    public GroupScreenRecordingMessageImpl(UUID uuid,
                                           UUID conversationUuid,
                                           long sentTime,
                                           long expiryTime,
                                           int senderId,
                                           boolean isRead,
                                           boolean isStart) {
        // isStart picks STARTED or ENDED; the read mask starts with only the sender's bit, e.g.
        // senderId 3 gives 8.
        super(uuid, isStart ? MessageType.GROUP_SCREEN_RECORDING_STARTED : MessageType.GROUP_SCREEN_RECORDING_ENDED,
                conversationUuid, senderId, sentTime, expiryTime, Message.State.Received, isRead, 1 << senderId);
    }
}
