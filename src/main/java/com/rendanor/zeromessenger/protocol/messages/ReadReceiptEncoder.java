/*
 * Encodes a HeaderRecord whose only field is the caller's UUID and wraps it with type byte 5.
 */
package com.rendanor.zeromessenger.protocol.messages;

import app.records.HeaderRecord;
import app.schema.Uuid;

import com.rendanor.zeromessenger.wire.RtcMessageHelper;

import com.google.flatbuffers.FlatBufferBuilder;

import java.util.UUID;

public class ReadReceiptEncoder {

    public static byte [] encodeReadReceipt(UUID selfUuid) {
        FlatBufferBuilder fbb = new FlatBufferBuilder(0);
        HeaderRecord.startTable(fbb);
        // The UUID struct is written inline inside the open table, least significant bits first.
        HeaderRecord.addValue(fbb, Uuid.createUuid(fbb, selfUuid.getLeastSignificantBits(), selfUuid.getMostSignificantBits()));
        int requestOffset = HeaderRecord.endTable(fbb);
        fbb.finish(requestOffset);
        return RtcMessageHelper.wrapMessage((byte) 5, fbb.sizedByteArray());
    }
}
