/*
 * Encodes a SessionRecord with a UUID, a string time and two long times, wrapped with type byte 3.
 */
package com.rendanor.zeromessenger.protocol.messages;

import app.records.SessionRecord;
import app.schema.Uuid;

import com.rendanor.zeromessenger.wire.RtcMessageHelper;

import com.google.flatbuffers.FlatBufferBuilder;

import java.util.UUID;

public class TypingEncoder {

    public static byte[] encodeTyping(UUID messageUuid, String messageTime, long timeNow, long expiryTime) {
        FlatBufferBuilder fbb = new FlatBufferBuilder(0);
        // messageTime is a string, so it must be created before startTable.
        int messageTimeOffset = fbb.createString(messageTime);
        SessionRecord.startTable(fbb);
        // The arguments map to fields as follows: expiryTime to Expires, messageUuid to Child,
        // timeNow to Updated and messageTime to Token. Add order is free.
        SessionRecord.addExpires(fbb, expiryTime);
        SessionRecord.addChild(fbb, Uuid.createUuid(fbb, messageUuid.getLeastSignificantBits(), messageUuid.getMostSignificantBits()));
        SessionRecord.addUpdated(fbb, timeNow);
        SessionRecord.addToken(fbb, messageTimeOffset);
        int requestOffset = SessionRecord.endTable(fbb);
        fbb.finish(requestOffset);
        return RtcMessageHelper.wrapMessage((byte) 3, fbb.sizedByteArray());
    }
}
