package com.rendanor.zeromessenger.protocol.messages;

import app.records.StringTable;
import app.records.TimestampStruct;

import com.rendanor.zeromessenger.wire.RtcMessageHelper;

import e.c.b.a_2;

import java.util.UUID;

public class ContactRemoveEncoder {

    public static byte [] encodeContactRemove(UUID from, UUID to, String note) {
        a_2 fbb = new a_2(0);
        int noteOffset = fbb.a(note);
        StringTable.startTable(fbb);
        StringTable.addSlot0Int(fbb, TimestampStruct.createTimestamp(fbb, from.getLeastSignificantBits(), from.getMostSignificantBits()));
        StringTable.addSlot1Int(fbb, TimestampStruct.createTimestamp(fbb, to.getLeastSignificantBits(), to.getMostSignificantBits()));
        StringTable.addSlot2Int(fbb, noteOffset);
        int requestOffset = StringTable.endTable(fbb);
        fbb.d(requestOffset);
        return RtcMessageHelper.wrapMessage((byte) 73, fbb.f());
    }
}
