package com.rendanor.zeromessenger.protocol.messages;

import app.records.HeaderRecord;
import app.schema.Uuid;

import com.rendanor.zeromessenger.wire.RtcMessageHelper;

import e.c.b.a_2;

import java.util.UUID;

public class ReadReceiptEncoder {

    public static byte [] encodeReadReceipt(UUID selfUuid) {
        a_2 fbb = new a_2(0);
        HeaderRecord.startTable(fbb);
        HeaderRecord.addValue(fbb, Uuid.createUuid(fbb, selfUuid.getLeastSignificantBits(), selfUuid.getMostSignificantBits()));
        int requestOffset = HeaderRecord.endTable(fbb);
        fbb.d(requestOffset);
        return RtcMessageHelper.wrapMessage((byte) 5, fbb.f());
    }
}
