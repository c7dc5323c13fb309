/*
 * Encodes an AccountKeyRecord containing a single UUID struct and wraps it with type byte 21.
 */
package com.rendanor.zeromessenger.wire.encode.account;

import records.AccountKeyRecord;
import app.schema.Uuid;

import com.rendanor.zeromessenger.wire.RtcMessageHelper;

import com.google.flatbuffers.FlatBufferBuilder;

import java.util.UUID;

public class AccountKeyEncoder {

    public static byte [] encodeAccountKey(UUID selfUuid) {
        FlatBufferBuilder fbb = new FlatBufferBuilder(0);
        AccountKeyRecord.startTable(fbb);
        // The UUID is split into least then most significant longs, the same argument order every
        // createUuid call here uses.
        AccountKeyRecord.addUuid(fbb, Uuid.createUuid(fbb, selfUuid.getLeastSignificantBits(), selfUuid.getMostSignificantBits()));
        int requestOffset = AccountKeyRecord.endTable(fbb);
        fbb.finish(requestOffset);
        return RtcMessageHelper.wrapMessage((byte) 21, fbb.sizedByteArray());
    }
}
