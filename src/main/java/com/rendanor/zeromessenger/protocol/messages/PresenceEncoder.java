package com.rendanor.zeromessenger.protocol.messages;

import app.records.FlagRecord;

import com.rendanor.zeromessenger.wire.RtcMessageHelper;

import e.c.b.a_2;

public class PresenceEncoder {

    public static byte[] encodePresence(boolean enable) {
        a_2 fbb = new a_2(0);
        FlagRecord.startTable(fbb);
        FlagRecord.addEnabled(fbb, enable);
        int requestOffset = FlagRecord.endTable(fbb);
        fbb.d(requestOffset);
        return RtcMessageHelper.wrapMessage((byte) 11, fbb.f());
    }
}
