/*
 * Encodes a NodeRefTable that pairs a group UUID with the conversation UUID taken from a
 * GroupConversation, wrapped with type byte 68. Both UUIDs are structs written straight into the
 * open table.
 */
package com.rendanor.zeromessenger.protocol.messages;

import app.records.NodeRefTable;
import app.schema.Uuid;

import com.rendanor.zeromessenger.data.model.GroupConversation;
import com.rendanor.zeromessenger.wire.RtcMessageHelper;

import com.google.flatbuffers.FlatBufferBuilder;

import java.util.UUID;

public class GroupConversationEncoder {

    public static byte [] encodeGroupConversation(UUID groupUuid, GroupConversation groupConversation) {
        FlatBufferBuilder fbb = new FlatBufferBuilder(0);
        NodeRefTable.startTable(fbb);
        NodeRefTable.addSlot0Int(fbb, Uuid.createUuid(fbb, groupUuid.getLeastSignificantBits(), groupUuid.getMostSignificantBits()));
        // getConversationUuid is called once for each half. The slot 1 UUID is split into least
        // then most significant bits, like the group UUID in slot 0.
        NodeRefTable.addSlot1Int(fbb, Uuid.createUuid(fbb, groupConversation.getConversationUuid().getLeastSignificantBits(), groupConversation.getConversationUuid().getMostSignificantBits()));
        int requestOffset = NodeRefTable.endTable(fbb);
        fbb.finish(requestOffset);
        return RtcMessageHelper.wrapMessage((byte) 68, fbb.sizedByteArray());
    }
}
