/*
 * Encodes two UUIDs, a 16-bit value and a long into one FlatBuffer table and returns it wrapped by
 * RtcMessageHelper with the constant byte 103.
 */
package com.rendanor.zeromessenger.protocol.messages;

import com.google.flatbuffers.FlatBufferBuilder;

import app.records.ShortLongTable;
import app.schema.Uuid;

import com.rendanor.zeromessenger.protocol.RtcMessageHelper;

import java.util.UUID;

public class UuidPairLongMessage {

    public static byte[] encode(UUID uuid, UUID uuid2, int shortValue, long longValue) {

        final FlatBufferBuilder builder = new FlatBufferBuilder(0);

        ShortLongTable.startTable(builder);

        final int uuidRef = Uuid.createUuid(builder, uuid.getLeastSignificantBits(), uuid.getMostSignificantBits());
        ShortLongTable.addSlot0Int(builder, uuidRef);

        final int uuidRef2 = Uuid.createUuid(builder, uuid2.getLeastSignificantBits(), uuid2.getMostSignificantBits());
        ShortLongTable.addSlot1Int(builder, uuidRef2);

        // Only the low 16 bits of shortValue survive the cast, so 65537 becomes 1 and 32768
        // becomes -32768; the long is stored whole.
        ShortLongTable.addSlot2Short(builder, (short)shortValue);
        ShortLongTable.addSlot3Long(builder, longValue);

        final int table = ShortLongTable.endTable(builder);
        builder.finish(table);

        return RtcMessageHelper.wrap((byte) 103, builder.sizedByteArray());
    }

}
