package com.rendanor.zeromessenger.wire.encode.account;

import records.AccountMessageRecord;

import com.rendanor.zeromessenger.wire.RtcMessageHelper;

import e.c.b.a_2;

public class AccountMessageEncoder {

    public static byte [] encodeAccountMessage() {
        a_2 fbb = new a_2(0);
        AccountMessageRecord.startTable(fbb);
        int requestOffset = AccountMessageRecord.endTable(fbb);
        fbb.d(requestOffset);
        return RtcMessageHelper.wrapMessage((byte) 18, fbb.f());
    }
}
