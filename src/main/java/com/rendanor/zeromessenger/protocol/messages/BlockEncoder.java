package com.rendanor.zeromessenger.protocol.messages;

import app.records.GroupRecord;
import app.schema.Uuid;

import com.rendanor.zeromessenger.wire.RtcMessageHelper;

import e.c.b.a_2;

import java.util.UUID;

public class BlockEncoder {

    public static byte [] encodeBlock(UUID from, UUID to, String note) {
        a_2 fbb = new a_2(0);
        int noteOffset = fbb.a(note);
        GroupRecord.startTable(fbb);
        GroupRecord.addRight(fbb, Uuid.createUuid(fbb, from.getLeastSignificantBits(), from.getMostSignificantBits()));
        GroupRecord.addLeft(fbb, Uuid.createUuid(fbb, to.getLeastSignificantBits(), to.getMostSignificantBits()));
        GroupRecord.addName(fbb, noteOffset);
        int requestOffset = GroupRecord.endTable(fbb);
        fbb.d(requestOffset);
        return RtcMessageHelper.wrapMessage((byte) 67, fbb.f());
    }
}
