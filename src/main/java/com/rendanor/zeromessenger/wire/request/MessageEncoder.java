package com.rendanor.zeromessenger.wire.request;

import app.schema.MarkWriter;
import app.schema.Uuid;

import com.google.flatbuffers.FlatBufferBuilder;
import com.rendanor.zeromessenger.wire.RtcMessageHelper;

import java.util.UUID;

/**
 * Asks the server to relay an encrypted message to another user, who receives it as Srv 97.
 */
public class MessageEncoder {

    public static final byte MESSAGE = 7;
    public static final byte MESSAGE_REPLY = 8;

    public static byte [] encodeMessage(UUID messageUuid, UUID toUuid, byte [] encrypted) {
        FlatBufferBuilder fbb = new FlatBufferBuilder(0);
        int encryptedOffset = fbb.createByteVector(encrypted);
        MarkWriter.startMark(fbb);
        MarkWriter.addRight(fbb, Uuid.createUuid(fbb, messageUuid.getLeastSignificantBits(), messageUuid.getMostSignificantBits()));
        MarkWriter.addTop(fbb, Uuid.createUuid(fbb, toUuid.getLeastSignificantBits(), toUuid.getMostSignificantBits()));
        MarkWriter.addLeft(fbb, encryptedOffset);
        int requestOffset = MarkWriter.endMark(fbb);
        fbb.finish(requestOffset);
        return RtcMessageHelper.wrapMessage(MESSAGE, fbb.sizedByteArray());
    }

    public static byte [] encode(UUID messageUuid, UUID toUuid, byte [] encrypted) {
        return encodeMessage(messageUuid, toUuid, encrypted);
    }
}
