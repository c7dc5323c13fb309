package com.rendanor.zeromessenger.protocol.messages;

import app.records.SessionRecord;
import app.schema.Uuid;

import com.rendanor.zeromessenger.wire.RtcMessageHelper;

import e.c.b.a_2;

import java.util.UUID;

public class TypingEncoder {

    public static byte[] encodeTyping(UUID messageUuid, String messageTime, long timeNow, long expiryTime) {
        a_2 fbb = new a_2(0);
        int messageTimeOffset = fbb.a(messageTime);
        SessionRecord.startTable(fbb);
        SessionRecord.addExpires(fbb, expiryTime);
        SessionRecord.addChild(fbb, Uuid.createUuid(fbb, messageUuid.getLeastSignificantBits(), messageUuid.getMostSignificantBits()));
        SessionRecord.addUpdated(fbb, timeNow);
        SessionRecord.addToken(fbb, messageTimeOffset);
        int requestOffset = SessionRecord.endTable(fbb);
        fbb.d(requestOffset);
        return RtcMessageHelper.wrapMessage((byte) 3, fbb.f());
    }
}
