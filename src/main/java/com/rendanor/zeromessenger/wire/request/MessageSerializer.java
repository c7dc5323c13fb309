/*
 * Builds the type 100 acknowledgement, a table whose one field is the resource id of a delivered
 * control message.
 */
package com.rendanor.zeromessenger.wire.request;

import app.schema.OffsetWriter;
import app.schema.Uuid;

import com.google.flatbuffers.FlatBufferBuilder;
import com.rendanor.zeromessenger.wire.RtcMessageHelper;

import java.util.UUID;

/**
 * Acknowledges a delivered control message (Srv 99) so that the server deletes it.
 */
public class MessageSerializer {

    public static final byte CONTROL_ACK = 100;

    public static byte [] serialize(Uuid resourceId) {
        // The struct is first turned into a UUID by RtcMessageHelper.toUuid, then written again
        // least significant half first, like the other request encoders.
        UUID resource = RtcMessageHelper.toUuid(resourceId);
        FlatBufferBuilder fbb = new FlatBufferBuilder(0);
        OffsetWriter.startOffset(fbb);
        OffsetWriter.addOffset(fbb, Uuid.createUuid(fbb, resource.getLeastSignificantBits(), resource.getMostSignificantBits()));
        int requestOffset = OffsetWriter.endOffset(fbb);
        fbb.finish(requestOffset);
        return RtcMessageHelper.wrapMessage(CONTROL_ACK, fbb.sizedByteArray());
    }
}
