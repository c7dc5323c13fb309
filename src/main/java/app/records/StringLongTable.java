/*
 * Builds and reads a seven-slot FlatBuffers table. Slots 0 and 1 hold required TimestampStruct
 * values, slot 2 a required string, slots 3 and 4 ints, and slots 5 and 6 longs. Writers create
 * the string before startTable. They then add each struct immediately after writing it with
 * createTimestamp, add the remaining slots, and call endTable to check slots 0 through 2. Readers
 * find fields through the vtable at 4 + 2 × slot, so slot 3 is at offset 10 and slot 4 at offset
 * 12.
 */
package app.records;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class StringLongTable extends Table {
    public static StringLongTable fromBuffer(ByteBuffer bb) {
        return fromBufferInto(bb, new StringLongTable());
    }

    public void init(int position, ByteBuffer byteBuffer) {
        this.bb_pos = position;
        this.bb = byteBuffer;
    }

    public TimestampStruct getStruct() {
        return readStructAt6(new TimestampStruct());
    }

    public int getIntValueAt12() {
        // Offset 12 is slot 4, written by addSlot4Int. A missing field reads as 0.
        int offset = __offset(12);
        if (offset != 0) {
            return this.bb.getInt((offset + this.bb_pos));
        }
        return 0;
    }

    public int getIntValueAt10() {
        // Offset 10 is slot 3, written by addSlot3Int.
        int offset = __offset(10);
        if (offset != 0) {
            return this.bb.getInt((offset + this.bb_pos));
        }
        return 0;
    }

    public static StringLongTable fromBufferInto(ByteBuffer byteBuffer, StringLongTable stringLongTable) {
        // The caller's buffer is switched to little-endian, which every later read relies on.
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        // The buffer starts with the relative offset of the root table.
        return stringLongTable.wrap((byteBuffer.getInt(byteBuffer.position()) + byteBuffer.position()), byteBuffer);
    }

    public static void addSlot1Int(FlatBufferBuilder builder, int value) {
        builder.addStruct(1, value, 0);
    }

    public static void addSlot4Int(FlatBufferBuilder builder, int value) {
        // A zero int equals the default and is not stored unless defaults are forced.
        builder.addInt(4, value, 0);
    }

    public static void addSlot3Int(FlatBufferBuilder builder, int value) {
        // Like slot 4, a zero int here is skipped and reads back as 0.
        builder.addInt(3, value, 0);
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

    public StringLongTable wrap(int position, ByteBuffer byteBuffer) {
        init(position, byteBuffer);
        return this;
    }

    public String getFirstText() {
        // Follows the relative offset at slot 2 (offset 8) and decodes a new String per call.
        int offset = __offset(8);
        if (offset != 0) {
            return __string((offset + this.bb_pos));
        }
        return null;
    }

    public static void startTable(FlatBufferBuilder builder) {
        // Seven slots give vtable offsets 4 through 16.
        builder.startObject(7);
    }

    public static void addSlot2Int(FlatBufferBuilder builder, int value) {
        // Takes a string offset created before startTable. Passing 0 leaves slot 2 unset, which
        // makes endTable throw.
        builder.addOffset(2, value, 0);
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

    public static void addSlot0Int(FlatBufferBuilder builder, int value) {
        builder.addStruct(0, value, 0);
    }

    public static void addSlot6Long(FlatBufferBuilder builder, long value) {
        // Slot 6 sits at vtable offset 16. A zero long is skipped by default.
        builder.addLong(6, value, 0L);
    }

    public static void addSlot5Long(FlatBufferBuilder builder, long value) {
        // Slot 5 sits at vtable offset 14, and zero is skipped in the same way as for slot 6.
        builder.addLong(5, value, 0L);
    }

    public static int endTable(FlatBufferBuilder builder) {
        int tableOffset = builder.endObject();
        builder.required(tableOffset, 4);
        builder.required(tableOffset, 6);
        // Requires slot 2 as well as both structs. The four numeric slots are optional.
        builder.required(tableOffset, 8);
        return tableOffset;
    }
}
