/*
 * Packs two UUIDs and a raw byte payload into one FlatBuffer table and returns it wrapped by
 * RtcMessageHelper with the constant byte 1.
 */
package com.rendanor.zeromessenger.protocol.messages;

import com.google.flatbuffers.FlatBufferBuilder;

import records.UuidPairBytesTable;
import app.schema.Uuid;

import com.rendanor.zeromessenger.protocol.RtcMessageHelper;

import java.util.UUID;

public class UuidPairBytesMessage {

    public static byte[] encode(UUID firstUuid, UUID secondUuid, byte[] payload) {

        final FlatBufferBuilder builder = new FlatBufferBuilder(0);

        // The byte vector must be created before startTable, because a vector cannot be built
        // while a table is open. An empty array gives a zero-length vector; a null array throws.
        final int payloadRef = builder.createByteVector(payload);

        UuidPairBytesTable.startTable(builder);

        // Both UUIDs are written least significant half first, and they keep their argument order
        // in slots 0 and 1.
        final int ref1 = Uuid.createUuid(builder, firstUuid.getLeastSignificantBits(), firstUuid.getMostSignificantBits());
        UuidPairBytesTable.addSlot0Int(builder, ref1);

        final int ref2 = Uuid.createUuid(builder, secondUuid.getLeastSignificantBits(), secondUuid.getMostSignificantBits());
        UuidPairBytesTable.addSlot1Int(builder, ref2);

        UuidPairBytesTable.addSlot2Int(builder, payloadRef);

        final int table = UuidPairBytesTable.endTable(builder);

        builder.finish(table);

        return RtcMessageHelper.wrap((byte) 1, builder.sizedByteArray());
    }

}
