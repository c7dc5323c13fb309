/*
 * Builds a GroupRecord holding two UUIDs and a note string, then wraps it with type byte 67. The
 * from UUID goes into the Right field and the to UUID goes into Left.
 */
package com.rendanor.zeromessenger.protocol.messages;

import app.records.GroupRecord;
import app.schema.Uuid;

import com.rendanor.zeromessenger.wire.RtcMessageHelper;

import com.google.flatbuffers.FlatBufferBuilder;

import java.util.UUID;

public class BlockEncoder {

    public static byte [] encodeBlock(UUID from, UUID to, String note) {
        FlatBufferBuilder fbb = new FlatBufferBuilder(0);
        // The note is created before the table opens, because strings cannot be built inside an
        // open table.
        int noteOffset = fbb.createString(note);
        GroupRecord.startTable(fbb);
        GroupRecord.addRight(fbb, Uuid.createUuid(fbb, from.getLeastSignificantBits(), from.getMostSignificantBits()));
        GroupRecord.addLeft(fbb, Uuid.createUuid(fbb, to.getLeastSignificantBits(), to.getMostSignificantBits()));
        GroupRecord.addName(fbb, noteOffset);
        int requestOffset = GroupRecord.endTable(fbb);
        fbb.finish(requestOffset);
        return RtcMessageHelper.wrapMessage((byte) 67, fbb.sizedByteArray());
    }
}
