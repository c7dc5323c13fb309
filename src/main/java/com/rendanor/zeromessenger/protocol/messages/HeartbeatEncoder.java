/*
 * Produces a KeyRecord table with no fields, finished and passed to wrapMessage with type byte
 * 123; nothing is read from arguments or state.
 */
package com.rendanor.zeromessenger.protocol.messages;

import app.records.KeyRecord;

import com.rendanor.zeromessenger.wire.RtcMessageHelper;

import com.google.flatbuffers.FlatBufferBuilder;

public class HeartbeatEncoder {

    public static byte [] encodeHeartbeat() {
        FlatBufferBuilder fbb = new FlatBufferBuilder(0);
        KeyRecord.startTable(fbb);
        int requestOffset = KeyRecord.endTable(fbb);
        fbb.finish(requestOffset);
        return RtcMessageHelper.wrapMessage((byte) 123, fbb.sizedByteArray());
    }
}
