/*
 * Encodes a UUID and an int limit into one FlatBuffer table and returns it wrapped by
 * RtcMessageHelper with the constant byte 98.
 */
package com.rendanor.zeromessenger.protocol.messages;

import com.google.flatbuffers.FlatBufferBuilder;

import records.UuidLimitTable;
import app.schema.Uuid;

import com.rendanor.zeromessenger.protocol.RtcMessageHelper;

import java.util.UUID;

public class UuidLimitMessage {

    public static byte[] encode(UUID uuid, int limit) {

        final FlatBufferBuilder builder = new FlatBufferBuilder(0);

        UuidLimitTable.startTable(builder);

        // The UUID is written inside the open table, least significant half first; the limit is
        // stored as a full int with no range check.
        final int perspectiveRef = Uuid.createUuid(builder, uuid.getLeastSignificantBits(), uuid.getMostSignificantBits());
        UuidLimitTable.addSlot0Int(builder, perspectiveRef);
        UuidLimitTable.addSlot1Int(builder, limit);

        final int table = UuidLimitTable.endTable(builder);

        builder.finish(table);

        return RtcMessageHelper.wrap((byte) 98, builder.sizedByteArray());
    }

}
