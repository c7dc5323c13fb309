/*
 * Sends a read receipt for one direct message: markRead encodes that message's UUID and queues it
 * to the message's sender under a fresh random UUID, with type byte 5 and no expiry.
 */
package com.rendanor.zeromessenger.interactor.direct;

import com.rendanor.zeromessenger.data.model.DirectMessage;
import com.rendanor.zeromessenger.interactor.MessageSender;
import com.rendanor.zeromessenger.protocol.messages.ReadReceiptEncoder;

import java.util.UUID;

/**
 * Tells the sender of a direct message that I have seen it
 */
public class SeenSender {
    private final MessageSender messageSender;

    public SeenSender(MessageSender messageSender) {
        this.messageSender = messageSender;
    }

    public void markRead(DirectMessage message) {
        messageSender.queueMessageWithoutExpiry(message.getSenderUuid(), UUID.randomUUID(), (byte) 5, ReadReceiptEncoder.encodeReadReceipt(message.getMessageUuid()));
    }
}
