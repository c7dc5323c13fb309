package com.rendanor.zeromessenger.wire.request;

import app.schema.Sample;
import app.schema.ScoreWriter;
import app.schema.Uuid;

import com.google.flatbuffers.FlatBufferBuilder;
import com.rendanor.zeromessenger.wire.RtcMessageHelper;

import java.util.UUID;

/**
 * Login step 2: answers the server's challenge ({@link SessionRequests}) with its signature. The reply carries the
 * result and the server's time.
 */
public class AuthenticationRequests {

    public static final byte RESPONSE = 5;
    public static final byte RESPONSE_REPLY = 6;

    public static byte [] encodeResponse(UUID requestUuid, byte [] signature) {
        FlatBufferBuilder fbb = new FlatBufferBuilder(0);
        int signatureOffset = ScoreWriter.createTagsVector(fbb, signature);
        ScoreWriter.startScore(fbb);
        ScoreWriter.addScore(fbb, Uuid.createUuid(fbb, requestUuid.getLeastSignificantBits(), requestUuid.getMostSignificantBits()));
        ScoreWriter.addLevel(fbb, signatureOffset);
        int requestOffset = ScoreWriter.endScore(fbb);
        fbb.finish(requestOffset);
        return RtcMessageHelper.wrapMessage(RESPONSE, fbb.sizedByteArray());
    }
}
