/*
 * Encodes a UUID and a boolean into one FlatBuffer table and returns it wrapped by
 * RtcMessageHelper with the constant byte 97. The layout matches UuidFlagMessage; only the table
 * class and the constant differ.
 */
package com.rendanor.zeromessenger.protocol.messages;

import com.google.flatbuffers.FlatBufferBuilder;

import records.UuidFlagAckTable;
import app.schema.Uuid;

import com.rendanor.zeromessenger.protocol.RtcMessageHelper;

import java.util.UUID;

public class UuidFlagAckMessage {

    public static byte[] encode(UUID uuid, boolean flag) {

        final FlatBufferBuilder builder = new FlatBufferBuilder(0);

        UuidFlagAckTable.startTable(builder);

        // The least significant half of the UUID goes first; a null UUID throws before anything is
        // returned.
        final int rtUuidRef = Uuid.createUuid(builder, uuid.getLeastSignificantBits(), uuid.getMostSignificantBits());

        UuidFlagAckTable.addSlot0Int(builder, rtUuidRef);
        UuidFlagAckTable.addSlot1Bool(builder, flag);

        final int table = UuidFlagAckTable.endTable(builder);

        builder.finish(table);

        return RtcMessageHelper.wrap((byte) 97, builder.sizedByteArray());
    }

}
