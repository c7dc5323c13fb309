/*
 * Encodes a UUID and a 32-bit count in one FlatBuffer table and returns it wrapped by
 * RtcMessageHelper with the constant byte 105.
 */
package com.rendanor.zeromessenger.protocol.messages;

import com.google.flatbuffers.FlatBufferBuilder;

import app.records.IntOnlyTable;
import app.schema.Uuid;

import com.rendanor.zeromessenger.protocol.RtcMessageHelper;

import java.util.UUID;

public class UuidCountMessage {

    public static byte[] encode(UUID uuid, int count) {

        final FlatBufferBuilder builder = new FlatBufferBuilder(0);

        IntOnlyTable.startTable(builder);

        // The UUID is written while the table is open, least significant half first; a null UUID
        // throws here.
        final int uuidRef = Uuid.createUuid(builder, uuid.getLeastSignificantBits(), uuid.getMostSignificantBits());

        IntOnlyTable.addSlot0Int(builder, uuidRef);
        // The count is stored unchanged as a full 32-bit int.
        IntOnlyTable.addSlot1Int(builder, count);

        final int table = IntOnlyTable.endTable(builder);

        builder.finish(table);

        return RtcMessageHelper.wrap((byte) 105, builder.sizedByteArray());
    }

}
