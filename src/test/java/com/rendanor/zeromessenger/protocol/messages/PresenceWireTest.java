/*
 * Checks that each field-less presence encoder writes its expected type byte, from 120 to 124 in
 * turn.
 */
package com.rendanor.zeromessenger.protocol.messages;

import static com.rendanor.zeromessenger.protocol.messages.DirectMessagesWireTest.payload;

import app.records.IndexRecord;
import app.records.KeyRecord;

import org.junit.Test;

import records.StatusPingRecord;
import records.StatusReplyRecord;
import records.StatusRequestRecord;

/**
 * Presence between contacts (types 120 to 124) carries no fields: the type byte is the message.
 */
public class PresenceWireTest {

    @Test
    public void everyPresenceMessageIsReadByItsType() {
        // The parsed records are discarded. The type assertion inside payload is the check that
        // can fail, apart from a getRootAs call that throws.
        StatusRequestRecord.getRootAs(payload(SyncRequestMessage.encode(), 120));
        StatusReplyRecord.getRootAs(payload(StatusRequestMessage.encode(), 121));
        IndexRecord.getRootAs(payload(StatusPingEncoder.encodeStatusPing(), 122));
        KeyRecord.getRootAs(payload(HeartbeatEncoder.encodeHeartbeat(), 123));
        StatusPingRecord.getRootAs(payload(ListRequestMessage.encode(), 124));
    }
}
