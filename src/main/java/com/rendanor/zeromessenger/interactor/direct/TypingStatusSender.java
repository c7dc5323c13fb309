/*
 * Sends a contact a typing on/off notice: each call queues, through the shared MessageSender, a
 * no-expiry message of type byte 1 carrying the encoded toggle.
 */
package com.rendanor.zeromessenger.interactor.direct;

import com.rendanor.zeromessenger.interactor.MessageSender;
import com.rendanor.zeromessenger.protocol.messages.NotificationToggleEncoder;

import java.util.UUID;

/**
 * Tells the contact of a direct conversation whether I am typing
 */
public class TypingStatusSender {
    private final MessageSender messageSender;

    public TypingStatusSender(MessageSender messageSender) {
        this.messageSender = messageSender;
    }

    public void sendTyping(UUID contactUuid, boolean typing) {
        // A fresh random uuid per call makes two calls with the same flag two separate messages.
        messageSender.queueMessageWithoutExpiry(contactUuid, UUID.randomUUID(), (byte) 1, NotificationToggleEncoder.encodeNotificationToggle(typing));
    }
}
