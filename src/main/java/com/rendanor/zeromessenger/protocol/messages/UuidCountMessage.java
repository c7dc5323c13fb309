package com.rendanor.zeromessenger.protocol.messages;

import e.c.b.a_2;

import app.records.IntOnlyTable;
import app.schema.Uuid;

import com.rendanor.zeromessenger.protocol.RtcMessageHelper;

import java.util.UUID;

public class UuidCountMessage {

    public static byte[] encode(UUID uuid, int count) {

        final a_2 builder = new a_2(0);

        IntOnlyTable.startTable(builder);

        final int uuidRef = Uuid.createUuid(builder, uuid.getLeastSignificantBits(), uuid.getMostSignificantBits());

        IntOnlyTable.addSlot0Int(builder, uuidRef);
        IntOnlyTable.addSlot1Int(builder, count);

        final int table = IntOnlyTable.endTable(builder);

        builder.d(table);

        return RtcMessageHelper.wrap((byte) 105, builder.f());
    }

}
