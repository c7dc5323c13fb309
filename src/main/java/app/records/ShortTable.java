/*
 * Builds and reads a three-slot FlatBuffers table. Slots 0 and 1 hold required TimestampStruct
 * values and slot 2 holds a short. getConversationId, getMessageId and getValue are aliases for
 * the slot 0, slot 1 and slot 2 getters. Writers call startTable, then the add calls (each struct
 * created with createTimestamp just before its add), then endTable.
 */
package app.records;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class ShortTable extends Table {
    public static ShortTable fromBuffer(ByteBuffer bb) {
        return fromBufferInto(bb, new ShortTable());
    }

    public short getShortValue() {
        // Offset 8 is slot 2. The read takes 2 bytes of the 4-byte int written by addSlot2Short,
        // which in little-endian order is the low half.
        int offset = __offset(8);
        if (offset != 0) {
            return this.bb.getShort((offset + this.bb_pos));
        }
        return 0;
    }

    public static ShortTable fromBufferInto(ByteBuffer byteBuffer, ShortTable shortTable) {
        // Changes the caller's buffer to little-endian before resolving the root offset.
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        // The buffer starts with the relative offset of the root table.
        return shortTable.wrap((byteBuffer.getInt(byteBuffer.position()) + byteBuffer.position()), byteBuffer);
    }

    public TimestampStruct getStruct() {
        return readStructAt6(new TimestampStruct());
    }

    public void init(int position, ByteBuffer byteBuffer) {
        this.bb_pos = position;
        this.bb = byteBuffer;
    }

    public ShortTable wrap(int position, ByteBuffer byteBuffer) {
        init(position, byteBuffer);
        return this;
    }

    public TimestampStruct readStructAt6(TimestampStruct timestampStruct) {
        int offset = __offset(6);
        if (offset != 0) {
            timestampStruct.wrap((offset + this.bb_pos), this.bb);
        } else {
            timestampStruct = null;
        }
        return timestampStruct;
    }

    public static void startTable(FlatBufferBuilder builder) {
        // Three slots give vtable offsets 4, 6 and 8.
        builder.startObject(3);
    }

    public static void addSlot1Int(FlatBufferBuilder builder, int value) {
        // The value is a struct offset from createTimestamp, and it must be the last thing written
        // or the builder throws.
        builder.addStruct(1, value, 0);
    }

    public static void addSlot0Int(FlatBufferBuilder builder, int value) {
        builder.addStruct(0, value, 0);
    }

    public static void addSlot2Short(FlatBufferBuilder builder, short value) {
        // Stored as a 4-byte int. Any short value survives, because the low 2 bytes are read back.
        builder.addInt(2, value, 0);
    }

    public TimestampStruct getStructAt4() {
        return readStructAt4(new TimestampStruct());
    }

    public TimestampStruct readStructAt4(TimestampStruct timestampStruct) {
        int offset = __offset(4);
        if (offset != 0) {
            timestampStruct.wrap((offset + this.bb_pos), this.bb);
        } else {
            timestampStruct = null;
        }
        return timestampStruct;
    }

    public static int endTable(FlatBufferBuilder builder) {
        int tableOffset = builder.endObject();
        // Both struct slots are enforced, and the builder throws an AssertionError if either is
        // missing.
        builder.required(tableOffset, 4);
        builder.required(tableOffset, 6);
        return tableOffset;
    }

    public TimestampStruct getConversationId() {
        return getStructAt4();
    }

    public TimestampStruct getMessageId() {
        // Reads slot 1 (offset 6) and returns null when it is absent.
        return getStruct();
    }

    public short getValue() {
        // Returns 0 when slot 2 is absent, which is also the case when 0 was written without
        // forced defaults.
        return getShortValue();
    }
}
