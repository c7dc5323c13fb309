/*
 * Encodes one boolean in a FlagRecord and wraps it with type byte 11; nothing else is read or
 * stored.
 */
package com.rendanor.zeromessenger.protocol.messages;

import app.records.FlagRecord;

import com.rendanor.zeromessenger.wire.RtcMessageHelper;

import com.google.flatbuffers.FlatBufferBuilder;

public class PresenceEncoder {

    public static byte[] encodePresence(boolean enable) {
        FlatBufferBuilder fbb = new FlatBufferBuilder(0);
        FlagRecord.startTable(fbb);
        // As with any scalar, a value equal to the schema default is not stored and reads back as
        // that default.
        FlagRecord.addEnabled(fbb, enable);
        int requestOffset = FlagRecord.endTable(fbb);
        fbb.finish(requestOffset);
        return RtcMessageHelper.wrapMessage((byte) 11, fbb.sizedByteArray());
    }
}
