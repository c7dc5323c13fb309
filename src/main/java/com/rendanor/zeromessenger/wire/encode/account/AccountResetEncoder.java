package com.rendanor.zeromessenger.wire.encode.account;

import app.records.TagRecord;

import com.rendanor.zeromessenger.wire.RtcMessageHelper;

import e.c.b.a_2;

public class AccountResetEncoder {

    public static byte [] encodeAccountReset() {
        a_2 fbb = new a_2(0);
        TagRecord.startTable(fbb);
        int requestOffset = TagRecord.endTable(fbb);
        fbb.d(requestOffset);
        return RtcMessageHelper.wrapMessage((byte) 23, fbb.f());
    }
}
