/*
 * Encodes a StringTable holding the from and to UUIDs as TimestampStruct values plus a note
 * string, wrapped with type byte 73. Each UUID's least significant bits fill the struct's first
 * field.
 */
package com.rendanor.zeromessenger.protocol.messages;

import app.records.StringTable;
import app.records.TimestampStruct;

import com.rendanor.zeromessenger.wire.RtcMessageHelper;

import com.google.flatbuffers.FlatBufferBuilder;

import java.util.UUID;

public class ContactRemoveEncoder {

    public static byte [] encodeContactRemove(UUID from, UUID to, String note) {
        FlatBufferBuilder fbb = new FlatBufferBuilder(0);
        // The note is built ahead of startTable because a string cannot be created while a table
        // is open.
        int noteOffset = fbb.createString(note);
        StringTable.startTable(fbb);
        StringTable.addSlot0Int(fbb, TimestampStruct.createTimestamp(fbb, from.getLeastSignificantBits(), from.getMostSignificantBits()));
        StringTable.addSlot1Int(fbb, TimestampStruct.createTimestamp(fbb, to.getLeastSignificantBits(), to.getMostSignificantBits()));
        StringTable.addSlot2Int(fbb, noteOffset);
        int requestOffset = StringTable.endTable(fbb);
        fbb.finish(requestOffset);
        return RtcMessageHelper.wrapMessage((byte) 73, fbb.sizedByteArray());
    }
}
