/*
 * Encodes each call signal with MessageEncoders, unwraps it with DirectMessagesWireTest.payload
 * for its type number, and parses the result with the record class named for that type. Message
 * uuid, call uuid and the signal's content must all survive the round trip. The record classes
 * keep the two uuids in different accessors, such as getStructAt4 and getStruct, getRight and
 * getLeft, or getStructAt4 and getStructAt6.
 */
package com.rendanor.zeromessenger.protocol.messages;

import static com.rendanor.zeromessenger.protocol.messages.DirectMessagesWireTest.payload;
import static org.junit.Assert.assertEquals;

import app.records.ByteTable;
import app.records.NodeRecord;
import app.records.SettingRecord;
import app.records.StringByteTable;
import app.records.StringIntTable;

import com.rendanor.zeromessenger.wire.RtcMessageHelper;

import java.util.UUID;

import org.junit.Test;

/**
 * Call signalling (types 21 to 29), written by {@code MessageEncoders} and read as the call transport reads them:
 * the message uuid is acked, the call uuid finds the call.
 */
public class CallSignallingWireTest {

    /**
     * Two different uuids make a swap between the message and call slots show up as a failure.
     */
    private final UUID message = UUID.randomUUID();
    private final UUID call = UUID.randomUUID();

    @Test
    public void everySignalKeepsItsIdsAndContent() {
        ByteTable start = ByteTable.fromBuffer(payload(MessageEncoders.encodeMessageWithTypeAlt(message, call, (byte) 0), 21));
        assertEquals(message, RtcMessageHelper.toUuid(start.getStructAt4()));
        assertEquals(call, RtcMessageHelper.toUuid(start.getStruct()));

        StringByteTable offer = StringByteTable.fromBuffer(payload(MessageEncoders.encodeTextMessageAlt(message, call, "v=0 offer"), 23));
        assertEquals(message, RtcMessageHelper.toUuid(offer.getStructAt4()));
        assertEquals(call, RtcMessageHelper.toUuid(offer.getStruct()));
        assertEquals("v=0 offer", offer.getText());

        NodeRecord answer = NodeRecord.getRootAs(payload(MessageEncoders.encodeTextMessage(message, call, "v=0 answer"), 25));
        assertEquals(message, RtcMessageHelper.toUuid(answer.getRight()));
        assertEquals(call, RtcMessageHelper.toUuid(answer.getLeft()));
        assertEquals("v=0 answer", answer.getName());

        // The int 1 and the two strings are checked separately, so "audio" must come back as the
        // first text and "candidate:1" as the second.
        StringIntTable candidate = StringIntTable.fromBuffer(payload(MessageEncoders.encodeReplyMessage(message, call, 1, "audio", "candidate:1"), 27));
        assertEquals(message, RtcMessageHelper.toUuid(candidate.getStructAt4()));
        assertEquals(call, RtcMessageHelper.toUuid(candidate.getStructAt6()));
        assertEquals("audio", candidate.getFirstText());
        assertEquals(1, candidate.getIntValue());
        assertEquals("candidate:1", candidate.getSecondText());

        // The flag byte 4 given to the encoder must come back from getFlag.
        SettingRecord status = SettingRecord.getRootAs(payload(MessageEncoders.encodeMessageWithType(message, call, (byte) 4), 29));
        assertEquals(message, RtcMessageHelper.toUuid(status.getRight()));
        assertEquals(call, RtcMessageHelper.toUuid(status.getLeft()));
        assertEquals(4, status.getFlag());
    }
}
