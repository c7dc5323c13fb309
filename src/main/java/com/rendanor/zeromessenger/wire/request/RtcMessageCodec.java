/*
 * Encodes the upload request (type 50), which carries only the request uuid, and parses a reply
 * frame into its Bundle2 table. decode does not check the type byte; it skips the first byte of
 * any frame, so the caller is expected to have matched type 51 first, for example with
 * RtcMessageHelper.hasType.
 */
package com.rendanor.zeromessenger.wire.request;

import app.schema.Bundle2;
import app.schema.SizeWriter;
import app.schema.Uuid;

import com.google.flatbuffers.FlatBufferBuilder;
import com.rendanor.zeromessenger.wire.RtcMessageHelper;

import java.nio.ByteBuffer;
import java.util.UUID;

import okio.ByteString;

/**
 * Asks the server for an upload slot and reads its reply (Srv 51: upload url and authorization).
 */
public class RtcMessageCodec {

    public static final byte UPLOAD = 50;
    public static final byte UPLOAD_REPLY = 51;

    public static byte [] encode(UUID requestUuid) {
        FlatBufferBuilder fbb = new FlatBufferBuilder(0);
        SizeWriter.startSize(fbb);
        // Least significant half first, as in the other request encoders.
        SizeWriter.addWidth(fbb, Uuid.createUuid(fbb, requestUuid.getLeastSignificantBits(), requestUuid.getMostSignificantBits()));
        int requestOffset = SizeWriter.endSize(fbb);
        fbb.finish(requestOffset);
        return RtcMessageHelper.wrapMessage(UPLOAD, fbb.sizedByteArray());
    }

    public static Bundle2 decode(ByteString frame) {
        ByteBuffer buffer = frame.asByteBuffer();
        buffer.get(); // skip type byte
        return Bundle2.getRootBundle(buffer.slice());
    }
}
