package com.rendanor.zeromessenger.protocol.messages;

import app.records.IndexRecord;

import com.rendanor.zeromessenger.wire.RtcMessageHelper;

import e.c.b.a_2;

public class StatusPingEncoder {

    public static byte[] encodeStatusPing() {
        a_2 fbb = new a_2(0);
        IndexRecord.startTable(fbb);
        int requestOffset = IndexRecord.endTable(fbb);
        fbb.d(requestOffset);
        return RtcMessageHelper.wrapMessage((byte) 122, fbb.f());
    }
}
