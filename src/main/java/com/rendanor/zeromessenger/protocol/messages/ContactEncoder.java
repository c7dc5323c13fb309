/*
 * Re-serializes a TimestampStruct. The public method reads its low and high longs, and the private
 * helper writes them as a new struct into a ValueRecord wrapped with type byte 113.
 */
package com.rendanor.zeromessenger.protocol.messages;

import app.records.TimestampStruct;
import app.records.ValueRecord;

import com.rendanor.zeromessenger.wire.RtcMessageHelper;

import com.google.flatbuffers.FlatBufferBuilder;

public class ContactEncoder {

    public static byte [] encodeContact(final TimestampStruct uuid) {
        // Low is passed before high to match the createTimestamp argument order.
        return encodeContactValues(uuid.getLow(), uuid.getHigh());
    }

    private static byte [] encodeContactValues(long uuidLow, long uuidHigh) {
        FlatBufferBuilder fbb = new FlatBufferBuilder(0);
        ValueRecord.startTable(fbb);
        ValueRecord.addValue(fbb, TimestampStruct.createTimestamp(fbb, uuidLow, uuidHigh));
        int requestOffset = ValueRecord.endTable(fbb);
        fbb.finish(requestOffset);
        return RtcMessageHelper.wrapMessage((byte) 113, fbb.sizedByteArray());
    }
}
