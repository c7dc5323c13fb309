/*
 * Writes a UUID and a 32-bit int into one FlatBuffer table and returns the finished bytes wrapped
 * by RtcMessageHelper with the constant byte 111.
 */
package com.rendanor.zeromessenger.protocol.messages;

import com.google.flatbuffers.FlatBufferBuilder;

import app.records.IntTable;
import app.schema.Uuid;

import com.rendanor.zeromessenger.protocol.RtcMessageHelper;

import java.util.UUID;

public class UuidIntMessage {

    public static byte[] encode(UUID uuid, int intValue) {

        final FlatBufferBuilder builder = new FlatBufferBuilder(0);

        IntTable.startTable(builder);

        // The least significant half of the UUID is passed first, and a null UUID throws; intValue
        // is stored without any conversion.
        final int uuidRef = Uuid.createUuid(builder, uuid.getLeastSignificantBits(), uuid.getMostSignificantBits());

        IntTable.addSlot0Int(builder, uuidRef);
        IntTable.addSlot1Int(builder, intValue);

        final int table = IntTable.endTable(builder);

        builder.finish(table);

        return RtcMessageHelper.wrap((byte) 111, builder.sizedByteArray());
    }
}
