/*
 * Encodes a GroupMessageRecord with a UUID, text, a byte payload, an int kind and two times,
 * wrapped with type byte 13.
 */
package com.rendanor.zeromessenger.protocol.messages;

import records.GroupMessageRecord;
import app.schema.Uuid;

import com.rendanor.zeromessenger.wire.RtcMessageHelper;

import com.google.flatbuffers.FlatBufferBuilder;

import java.util.UUID;

public class GroupMessageEncoder {

    public static byte [] encodeGroupMessage(UUID messageUuid, String text, byte [] data, int kind, long sentTime, long expiryTime) {
        FlatBufferBuilder fbb = new FlatBufferBuilder(0);
        // Text and data are built before startTable, since strings and vectors cannot be created
        // inside an open table. Their order here does not affect the field slots.
        int textOffset = fbb.createString(text);
        int dataOffset = fbb.createByteVector(data);
        GroupMessageRecord.startTable(fbb);
        // The setters may run in any order because each writes its own slot. messageUuid is stored
        // in GroupUuid and expiryTime in CreatedAt.
        GroupMessageRecord.addSentAt(fbb, sentTime);
        GroupMessageRecord.addGroupUuid(fbb, Uuid.createUuid(fbb, messageUuid.getLeastSignificantBits(), messageUuid.getMostSignificantBits()));
        GroupMessageRecord.addCreatedAt(fbb, expiryTime);
        GroupMessageRecord.addKind(fbb, kind);
        GroupMessageRecord.addText(fbb, textOffset);
        GroupMessageRecord.addData(fbb, dataOffset);
        int requestOffset = GroupMessageRecord.endTable(fbb);
        fbb.finish(requestOffset);
        return RtcMessageHelper.wrapMessage((byte) 13, fbb.sizedByteArray());
    }

}
