/*
 * Encodes two UUIDs and a 16-bit value into one FlatBuffer table and returns it wrapped by
 * RtcMessageHelper with the constant byte 101.
 */
package com.rendanor.zeromessenger.protocol.messages;

import com.google.flatbuffers.FlatBufferBuilder;

import app.records.ShortTable;
import app.schema.Uuid;

import com.rendanor.zeromessenger.protocol.RtcMessageHelper;

import java.util.UUID;

public class UuidPairShortMessage {

    public static byte[] encode(UUID uuid, UUID uuid2, int shortValue) {

        final FlatBufferBuilder builder = new FlatBufferBuilder(0);

        ShortTable.startTable(builder);

        final int uuidRef = Uuid.createUuid(builder, uuid.getLeastSignificantBits(), uuid.getMostSignificantBits());
        ShortTable.addSlot0Int(builder, uuidRef);

        final int uuidRef2 = Uuid.createUuid(builder, uuid2.getLeastSignificantBits(), uuid2.getMostSignificantBits());
        ShortTable.addSlot1Int(builder, uuidRef2);

        // The cast keeps the low 16 bits, so values outside -32768..32767 wrap, for example 70000
        // becomes 4464.
        ShortTable.addSlot2Short(builder, (short)shortValue);

        final int table = ShortTable.endTable(builder);
        builder.finish(table);

        return RtcMessageHelper.wrap((byte) 101, builder.sizedByteArray());
    }

}
