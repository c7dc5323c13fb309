package com.rendanor.zeromessenger.interactor.direct;

import com.rendanor.zeromessenger.interactor.MessageSender;
import com.rendanor.zeromessenger.protocol.messages.PresenceEncoder;

import java.util.UUID;

/**
 * Tells the contact of a direct conversation whether I am live in the chat
 */
public class OnlineStatusSender {
    private final MessageSender messageSender;

    public OnlineStatusSender(MessageSender messageSender) {
        this.messageSender = messageSender;
    }

    public void updateTyping(UUID contactUuid, boolean inChat) {
        // Each update gets a new random message id and is queued without expiry.
        messageSender.queueMessageWithoutExpiry(contactUuid, UUID.randomUUID(), (byte) 11, PresenceEncoder.encodePresence(inChat));
    }
}
