package com.rendanor.zeromessenger.protocol.messages;

import records.MessageDeleteRecord;
import app.schema.Uuid;

import com.rendanor.zeromessenger.wire.RtcMessageHelper;

import e.c.b.a_2;

import java.util.UUID;

public class MessageDeleteEncoder {

    public static byte [] encodeMessageDelete(UUID messageUuid, long expiryTime) {
        a_2 fbb = new a_2(0);
        MessageDeleteRecord.startTable(fbb);
        MessageDeleteRecord.addUuid(fbb, Uuid.createUuid(fbb, messageUuid.getLeastSignificantBits(), messageUuid.getMostSignificantBits()));
        MessageDeleteRecord.addTime(fbb, expiryTime);
        int requestOffset = MessageDeleteRecord.endTable(fbb);
        fbb.d(requestOffset);
        return RtcMessageHelper.wrapMessage((byte) 15, fbb.f());
    }

}
