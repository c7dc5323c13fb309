package com.rendanor.zeromessenger.protocol.messages;

import records.GroupMessageRecord;
import app.schema.Uuid;

import com.rendanor.zeromessenger.wire.RtcMessageHelper;

import e.c.b.a_2;

import java.util.UUID;

public class GroupMessageEncoder {

    public static byte [] encodeGroupMessage(UUID messageUuid, String text, byte [] data, int kind, long expiryTime, long sentTime) {
        a_2 fbb = new a_2(0);
        int textOffset = fbb.a(text);
        int dataOffset = fbb.a(data);
        GroupMessageRecord.startTable(fbb);
        GroupMessageRecord.addSentAt(fbb, sentTime);
        GroupMessageRecord.addGroupUuid(fbb, Uuid.createUuid(fbb, messageUuid.getLeastSignificantBits(), messageUuid.getMostSignificantBits()));
        GroupMessageRecord.addCreatedAt(fbb, expiryTime);
        GroupMessageRecord.addKind(fbb, kind);
        GroupMessageRecord.addText(fbb, textOffset);
        GroupMessageRecord.addData(fbb, dataOffset);
        int requestOffset = GroupMessageRecord.endTable(fbb);
        fbb.d(requestOffset);
        return RtcMessageHelper.wrapMessage((byte) 13, fbb.f());
    }

}
