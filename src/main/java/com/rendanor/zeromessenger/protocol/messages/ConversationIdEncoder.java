/*
 * Copies a TimestampStruct's low and high longs into a new struct inside a ConversationIdRecord
 * and wraps the result with type byte 112.
 */
package com.rendanor.zeromessenger.protocol.messages;

import records.ConversationIdRecord;
import app.records.TimestampStruct;

import com.rendanor.zeromessenger.wire.RtcMessageHelper;

import com.google.flatbuffers.FlatBufferBuilder;

public class ConversationIdEncoder {

    public static byte [] encodeConversationId(final TimestampStruct uuid) {
        // Only the two long values are carried over; they are written afresh as a struct in this
        // builder.
        return encodeConversationIdValues(uuid.getLow(), uuid.getHigh());
    }

    private static byte [] encodeConversationIdValues(long uuidLow, long uuidHigh) {
        FlatBufferBuilder fbb = new FlatBufferBuilder(0);
        ConversationIdRecord.startTable(fbb);
        ConversationIdRecord.addTimestamp(fbb, TimestampStruct.createTimestamp(fbb, uuidLow, uuidHigh));
        int requestOffset = ConversationIdRecord.endTable(fbb);
        fbb.finish(requestOffset);
        return RtcMessageHelper.wrapMessage((byte) 112, fbb.sizedByteArray());
    }
}
