/*
 * Serializes three UUIDs, a 16-bit value, a text and two longs into one FlatBuffer table. It then
 * hands the finished bytes, together with the constant byte 99, to RtcMessageHelper.wrap and
 * returns the result.
 */
package com.rendanor.zeromessenger.protocol.messages;

import com.google.flatbuffers.FlatBufferBuilder;

import records.ConversationDetailsTable;
import app.schema.Uuid;

import com.rendanor.zeromessenger.protocol.RtcMessageHelper;

import java.util.UUID;

public class ConversationDetailsMessage {

    /**
     * A null text or a null UUID throws before any bytes are produced, because each one is
     * dereferenced while the buffer is built.
     */
    public static byte[] encode(UUID dstUuid, UUID groupConversationUuid, UUID conversationUuid, int shortValue, String text, long firstLong, long secondLong) {

        final FlatBufferBuilder builder = new FlatBufferBuilder(0);

        // Strings have to be built before the table is started
        final int textRef = builder.createString(text);

        ConversationDetailsTable.startTable(builder);

        // Each UUID is written as its least significant half first and its most significant half
        // second, so a reader must put it back together in that order.
        final int uuid0Ref = Uuid.createUuid(builder, dstUuid.getLeastSignificantBits(), dstUuid.getMostSignificantBits());
        ConversationDetailsTable.addSlot0Int(builder, uuid0Ref);

        final int uuid1Ref = Uuid.createUuid(builder, groupConversationUuid.getLeastSignificantBits(), groupConversationUuid.getMostSignificantBits());
        ConversationDetailsTable.addSlot1Int(builder, uuid1Ref);

        final int uuid2Ref = Uuid.createUuid(builder, conversationUuid.getLeastSignificantBits(), conversationUuid.getMostSignificantBits());
        ConversationDetailsTable.addSlot2Int(builder, uuid2Ref);

        // The cast keeps only the low 16 bits, so 70000 is stored as 4464 and 40000 as -25536.
        ConversationDetailsTable.addSlot3Short(builder, (short)shortValue);
        ConversationDetailsTable.addSlot4Int(builder, textRef);
        ConversationDetailsTable.addSlot5Long(builder, firstLong);
        ConversationDetailsTable.addSlot6Long(builder, secondLong);

        final int table = ConversationDetailsTable.endTable(builder);

        builder.finish(table);

        // sizedByteArray returns only the part of the buffer that holds data, not its unused
        // capacity.
        return RtcMessageHelper.wrap((byte) 99, builder.sizedByteArray());
    }

}
