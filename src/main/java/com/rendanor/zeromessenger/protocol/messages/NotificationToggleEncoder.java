/*
 * Encodes one boolean in a ToggleRecord and wraps it with type byte 1.
 */
package com.rendanor.zeromessenger.protocol.messages;

import app.records.ToggleRecord;

import com.rendanor.zeromessenger.wire.RtcMessageHelper;

import com.google.flatbuffers.FlatBufferBuilder;

public class NotificationToggleEncoder {

    public static byte[] encodeNotificationToggle(boolean enable) {
        FlatBufferBuilder fbb = new FlatBufferBuilder(0);
        ToggleRecord.startTable(fbb);
        // If the value equals the schema default for this field, FlatBuffers skips writing it and
        // readers get the default back.
        ToggleRecord.addEnabled(fbb, enable);
        int requestOffset = ToggleRecord.endTable(fbb);
        fbb.finish(requestOffset);
        return RtcMessageHelper.wrapMessage((byte) 1, fbb.sizedByteArray());
    }
}
