/*
 * Encodes a ShortLongBoolTable carrying two UUIDs, a short id, a creation time and a ready flag,
 * wrapped with type byte 71. There are no strings or vectors, so every field is added inside the
 * open table.
 */
package com.rendanor.zeromessenger.protocol.messages;

import app.records.ShortLongBoolTable;
import app.schema.Uuid;

import com.rendanor.zeromessenger.wire.RtcMessageHelper;

import com.google.flatbuffers.FlatBufferBuilder;

import java.util.UUID;

public class CallOfferEncoder {

    public static byte [] encodeCallOffer(UUID subjectSelfUuid, UUID subjectPeerUuid, int id, long createdTime, boolean isReady) {
        FlatBufferBuilder fbb = new FlatBufferBuilder(0);
        ShortLongBoolTable.startTable(fbb);
        ShortLongBoolTable.addSlot0Int(fbb, Uuid.createUuid(fbb, subjectSelfUuid.getLeastSignificantBits(), subjectSelfUuid.getMostSignificantBits()));
        ShortLongBoolTable.addSlot1Int(fbb, Uuid.createUuid(fbb, subjectPeerUuid.getLeastSignificantBits(), subjectPeerUuid.getMostSignificantBits()));
        // The cast keeps only the low 16 bits, so an id of 70000 is written as 4464; ids survive
        // unchanged only from -32768 to 32767.
        ShortLongBoolTable.addSlot2Short(fbb, (short)id);
        ShortLongBoolTable.addSlot3Long(fbb, createdTime);
        ShortLongBoolTable.addSlot4Boolean(fbb, isReady);
        int requestOffset = ShortLongBoolTable.endTable(fbb);
        fbb.finish(requestOffset);
        return RtcMessageHelper.wrapMessage((byte) 71, fbb.sizedByteArray());
    }
}
