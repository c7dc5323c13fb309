/*
 * Builds an IndexRecord with no fields and passes it to wrapMessage with type byte 122; the method
 * takes no input and keeps no state.
 */
package com.rendanor.zeromessenger.protocol.messages;

import app.records.IndexRecord;

import com.rendanor.zeromessenger.wire.RtcMessageHelper;

import com.google.flatbuffers.FlatBufferBuilder;

public class StatusPingEncoder {

    public static byte[] encodeStatusPing() {
        FlatBufferBuilder fbb = new FlatBufferBuilder(0);
        IndexRecord.startTable(fbb);
        int requestOffset = IndexRecord.endTable(fbb);
        fbb.finish(requestOffset);
        return RtcMessageHelper.wrapMessage((byte) 122, fbb.sizedByteArray());
    }
}
