/*
 * Builds an AccountMessageRecord with no fields and wraps it with type byte 18; the method takes
 * no input and keeps no state.
 */
package com.rendanor.zeromessenger.wire.encode.account;

import records.AccountMessageRecord;

import com.rendanor.zeromessenger.wire.RtcMessageHelper;

import com.google.flatbuffers.FlatBufferBuilder;

public class AccountMessageEncoder {

    public static byte [] encodeAccountMessage() {
        FlatBufferBuilder fbb = new FlatBufferBuilder(0);
        AccountMessageRecord.startTable(fbb);
        int requestOffset = AccountMessageRecord.endTable(fbb);
        fbb.finish(requestOffset);
        return RtcMessageHelper.wrapMessage((byte) 18, fbb.sizedByteArray());
    }
}
