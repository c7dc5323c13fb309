package com.rendanor.zeromessenger.protocol.messages;

import app.records.KeyRecord;

import com.rendanor.zeromessenger.wire.RtcMessageHelper;

import e.c.b.a_2;

public class HeartbeatEncoder {

    public static byte [] encodeHeartbeat() {
        a_2 fbb = new a_2(0);
        KeyRecord.startTable(fbb);
        int requestOffset = KeyRecord.endTable(fbb);
        fbb.d(requestOffset);
        return RtcMessageHelper.wrapMessage((byte) 123, fbb.f());
    }
}
