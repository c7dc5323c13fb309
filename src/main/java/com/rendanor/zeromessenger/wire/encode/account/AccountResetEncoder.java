/*
 * Builds an empty TagRecord table and passes the finished buffer to wrapMessage with type byte 23;
 * nothing from arguments or state is encoded.
 */
package com.rendanor.zeromessenger.wire.encode.account;

import app.records.TagRecord;

import com.rendanor.zeromessenger.wire.RtcMessageHelper;

import com.google.flatbuffers.FlatBufferBuilder;

public class AccountResetEncoder {

    public static byte [] encodeAccountReset() {
        FlatBufferBuilder fbb = new FlatBufferBuilder(0);
        TagRecord.startTable(fbb);
        int requestOffset = TagRecord.endTable(fbb);
        fbb.finish(requestOffset);
        return RtcMessageHelper.wrapMessage((byte) 23, fbb.sizedByteArray());
    }
}
