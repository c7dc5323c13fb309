/*
 * Screen-recording notice in a direct conversation, always built in state Received.
 */
package com.rendanor.zeromessenger.data.model;

import java.util.UUID;

public class DirectScreenRecordingMessageImpl extends DirectMessageImpl implements ScreenRecordingMessage {

    public DirectScreenRecordingMessageImpl(UUID uuid,
                                            UUID conversationUuid,
                                            long sentTime,
                                            long expiryTime,
                                            UUID senderUuid,
                                            boolean isRead,
                                            boolean isStart) {
        // isStart picks the type: true gives SCREEN_RECORDING_STARTED and false gives
        // SCREEN_RECORDING_ENDED; the caller supplies only the read flag.
        super(uuid, isStart ? MessageType.SCREEN_RECORDING_STARTED : MessageType.SCREEN_RECORDING_ENDED,
                conversationUuid, senderUuid, sentTime, expiryTime, Message.State.Received, isRead);
    }
}
