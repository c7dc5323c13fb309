package com.rendanor.zeromessenger.wire.protocol.messages;

import app.records.TimestampStruct;

import com.rendanor.zeromessenger.protocol.messages.ContactEncoder;

/**
 * Acknowledges a group message (type 113), as {@link ContactEncoder} writes it.
 */
public class GroupAckEncoder {

    /**
     * Shares its layout with ContactEncoder.encodeContact, so a change there changes this ack too.
     */
    public static byte [] encode(TimestampStruct messageId) {
        return ContactEncoder.encodeContact(messageId);
    }
}
