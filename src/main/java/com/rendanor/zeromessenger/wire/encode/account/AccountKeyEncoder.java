package com.rendanor.zeromessenger.wire.encode.account;

import records.AccountKeyRecord;
import app.schema.Uuid;

import com.rendanor.zeromessenger.wire.RtcMessageHelper;

import e.c.b.a_2;

import java.util.UUID;

public class AccountKeyEncoder {

    public static byte [] encodeAccountKey(UUID selfUuid) {
        a_2 fbb = new a_2(0);
        AccountKeyRecord.startTable(fbb);
        AccountKeyRecord.addUuid(fbb, Uuid.createUuid(fbb, selfUuid.getLeastSignificantBits(), selfUuid.getMostSignificantBits()));
        int requestOffset = AccountKeyRecord.endTable(fbb);
        fbb.d(requestOffset);
        return RtcMessageHelper.wrapMessage((byte) 21, fbb.f());
    }
}
