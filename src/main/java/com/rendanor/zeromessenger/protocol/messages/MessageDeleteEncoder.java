/*
 * Encodes a MessageDeleteRecord holding a message UUID and a long time, wrapped with type byte 15.
 */
package com.rendanor.zeromessenger.protocol.messages;

import records.MessageDeleteRecord;
import app.schema.Uuid;

import com.rendanor.zeromessenger.wire.RtcMessageHelper;

import com.google.flatbuffers.FlatBufferBuilder;

import java.util.UUID;

public class MessageDeleteEncoder {

    public static byte [] encodeMessageDelete(UUID messageUuid, long expiryTime) {
        FlatBufferBuilder fbb = new FlatBufferBuilder(0);
        MessageDeleteRecord.startTable(fbb);
        MessageDeleteRecord.addUuid(fbb, Uuid.createUuid(fbb, messageUuid.getLeastSignificantBits(), messageUuid.getMostSignificantBits()));
        // The expiryTime argument is stored in the field named Time. The struct and the scalar
        // need no prebuilt offsets, so both go in while the table is open.
        MessageDeleteRecord.addTime(fbb, expiryTime);
        int requestOffset = MessageDeleteRecord.endTable(fbb);
        fbb.finish(requestOffset);
        return RtcMessageHelper.wrapMessage((byte) 15, fbb.sizedByteArray());
    }

}
