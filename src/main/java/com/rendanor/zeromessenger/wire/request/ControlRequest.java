package com.rendanor.zeromessenger.wire.request;

import app.schema.Counter;
import app.schema.Option;
import app.schema.Uuid;

import com.google.flatbuffers.FlatBufferBuilder;
import com.rendanor.zeromessenger.wire.RtcMessageHelper;

import java.util.UUID;

/**
 * Leaves a control payload with the server for a contact, kept until {@code expiry} or until the contact
 * acknowledges its delivery (Srv 99, {@link MessageFrameEncoder}).
 */
public class ControlRequest {

    public static final byte CONTROL = 9;
    public static final byte CONTROL_REPLY = 10;

    public static byte [] encode(UUID requestUuid, UUID toUuid, long expiry, byte [] payload) {
        FlatBufferBuilder fbb = new FlatBufferBuilder(0);
        int payloadOffset = fbb.createByteVector(payload);
        Counter.startCounter(fbb);
        Counter.addLimit(fbb, Uuid.createUuid(fbb, requestUuid.getLeastSignificantBits(), requestUuid.getMostSignificantBits()));
        Counter.addBase(fbb, Uuid.createUuid(fbb, toUuid.getLeastSignificantBits(), toUuid.getMostSignificantBits()));
        Counter.addTotal(fbb, expiry);
        Counter.addStep(fbb, payloadOffset);
        int requestOffset = Counter.endCounter(fbb);
        fbb.finish(requestOffset);
        return RtcMessageHelper.wrapMessage(CONTROL, fbb.sizedByteArray());
    }
}
