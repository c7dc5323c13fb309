/*
 * Encodes a StringLongTable holding two UUIDs, an icecookie string, two ints and two long
 * timestamps, then passes the finished buffer to wrapMessage with type byte 65. Slots 0 to 6 take
 * the arguments in parameter order.
 */
package com.rendanor.zeromessenger.protocol.messages;

import app.records.StringLongTable;
import app.schema.Uuid;

import com.rendanor.zeromessenger.wire.RtcMessageHelper;

import com.google.flatbuffers.FlatBufferBuilder;

import java.util.UUID;

public class CallEncoder {

    public static byte [] encodeCall(UUID subjectSelfUuid, UUID subjectPeerUuid, String icecookie, int action, int count, long createdTime, long sentTime) {
        FlatBufferBuilder fbb = new FlatBufferBuilder(0);
        // The string comes first, since only structs and scalars may be written while the table is
        // open.
        int icecookieOffset = fbb.createString(icecookie);
        StringLongTable.startTable(fbb);
        // Each UUID is written as a struct, with its least significant half given first and its
        // most significant half second.
        StringLongTable.addSlot0Int(fbb, Uuid.createUuid(fbb, subjectSelfUuid.getLeastSignificantBits(), subjectSelfUuid.getMostSignificantBits()));
        StringLongTable.addSlot1Int(fbb, Uuid.createUuid(fbb, subjectPeerUuid.getLeastSignificantBits(), subjectPeerUuid.getMostSignificantBits()));
        StringLongTable.addSlot2Int(fbb, icecookieOffset);
        StringLongTable.addSlot3Int(fbb, action);
        StringLongTable.addSlot4Int(fbb, count);
        StringLongTable.addSlot5Long(fbb, createdTime);
        StringLongTable.addSlot6Long(fbb, sentTime);
        int requestOffset = StringLongTable.endTable(fbb);
        fbb.finish(requestOffset);
        return RtcMessageHelper.wrapMessage((byte) 65, fbb.sizedByteArray());
    }
}
