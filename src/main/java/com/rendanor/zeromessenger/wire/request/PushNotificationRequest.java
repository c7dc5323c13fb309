package com.rendanor.zeromessenger.wire.request;

import app.schema.Box;
import app.schema.MetricWriter;
import app.schema.Uuid;

import com.google.flatbuffers.FlatBufferBuilder;
import com.rendanor.zeromessenger.wire.RtcMessageHelper;

import java.util.UUID;

/**
 * Asks the server to push a notification to a contact, whose push token the contact sent encrypted with its push key.
 */
public class PushNotificationRequest {

    public static final byte PUSH = 25;
    public static final byte PUSH_REPLY = 26;

    public static byte [] create(UUID requestUuid, UUID contactUuid, byte [] token) {
        FlatBufferBuilder fbb = new FlatBufferBuilder(0);
        int tokenOffset = fbb.createByteVector(token);
        MetricWriter.startMetric(fbb);
        MetricWriter.addScale(fbb, Uuid.createUuid(fbb, requestUuid.getLeastSignificantBits(), requestUuid.getMostSignificantBits()));
        MetricWriter.addUnit(fbb, Uuid.createUuid(fbb, contactUuid.getLeastSignificantBits(), contactUuid.getMostSignificantBits()));
        MetricWriter.addValue(fbb, tokenOffset);
        int requestOffset = MetricWriter.endMetric(fbb);
        fbb.finish(requestOffset);
        return RtcMessageHelper.wrapMessage(PUSH, fbb.sizedByteArray());
    }
}
