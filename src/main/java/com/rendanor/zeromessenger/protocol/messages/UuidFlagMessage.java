/*
 * Encodes a UUID and a boolean into one FlatBuffer table and returns it wrapped by
 * RtcMessageHelper with the constant byte 109. The layout matches UuidFlagAckMessage apart from
 * the table class and the constant.
 */
package com.rendanor.zeromessenger.protocol.messages;

import com.google.flatbuffers.FlatBufferBuilder;

import records.UuidFlagTable;
import app.schema.Uuid;

import com.rendanor.zeromessenger.protocol.RtcMessageHelper;

import java.util.UUID;

public class UuidFlagMessage {

    public static byte[] encode(UUID uuid, boolean flag) {

        final FlatBufferBuilder builder = new FlatBufferBuilder(0);

        UuidFlagTable.startTable(builder);

        // The UUID is written inside the open table, least significant half first.
        final int rtUuidRef = Uuid.createUuid(builder, uuid.getLeastSignificantBits(), uuid.getMostSignificantBits());

        UuidFlagTable.addSlot0Int(builder, rtUuidRef);
        UuidFlagTable.addSlot1Bool(builder, flag);

        final int table = UuidFlagTable.endTable(builder);

        builder.finish(table);

        return RtcMessageHelper.wrap((byte) 109, builder.sizedByteArray());
    }

}
