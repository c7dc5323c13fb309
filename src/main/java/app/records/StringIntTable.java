/*
 * Builds and reads a five-slot FlatBuffers table. Slots 0 and 1 hold required TimestampStruct
 * values, slot 2 a required string, slot 3 an int and slot 4 an optional string. Strings must be
 * created before startTable. After that, each struct is written with createTimestamp right before
 * its add call, and endTable checks slots 0 through 2. Getters resolve each field through the
 * vtable at 4 + 2 × slot, returning null for missing strings or structs and 0 for a missing int.
 */
package app.records;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class StringIntTable extends Table {
    public static StringIntTable fromBuffer(ByteBuffer bb) {
        return fromBufferInto(bb, new StringIntTable());
    }

    public void init(int position, ByteBuffer byteBuffer) {
        this.bb_pos = position;
        this.bb = byteBuffer;
    }

    public String getFirstText() {
        // Offset 8 is slot 2. It is always present in tables finished by this class's endTable.
        int offset = __offset(8);
        if (offset != 0) {
            return __string((offset + this.bb_pos));
        }
        return null;
    }

    public String getSecondText() {
        // Offset 12 is slot 4, which endTable does not enforce, so null is a normal result here.
        int offset = __offset(12);
        if (offset != 0) {
            return __string((offset + this.bb_pos));
        }
        return null;
    }

    public TimestampStruct getStructAt6() {
        return readStructAt6(new TimestampStruct());
    }

    public static StringIntTable fromBufferInto(ByteBuffer byteBuffer, StringIntTable stringIntTable) {
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        // The buffer starts with the relative offset of the root table.
        return stringIntTable.wrap((byteBuffer.getInt(byteBuffer.position()) + byteBuffer.position()), byteBuffer);
    }

    public static void addSlot2Int(FlatBufferBuilder builder, int value) {
        // Takes a string offset produced before startTable. Slot 2 must be set or endTable throws.
        builder.addOffset(2, value, 0);
    }

    public static void addSlot4Int(FlatBufferBuilder builder, int value) {
        // Slot 4 is optional, and passing 0 leaves it absent, so getSecondText returns null.
        builder.addOffset(4, value, 0);
    }

    public static void addSlot1Int(FlatBufferBuilder builder, int value) {
        builder.addStruct(1, value, 0);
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

    public StringIntTable wrap(int position, ByteBuffer byteBuffer) {
        init(position, byteBuffer);
        return this;
    }

    public int getIntValue() {
        // Offset 10 is slot 3, written by addSlot3Int.
        int offset = __offset(10);
        if (offset != 0) {
            return this.bb.getInt((offset + this.bb_pos));
        }
        return 0;
    }

    public static void startTable(FlatBufferBuilder builder) {
        // Five slots give vtable offsets 4 through 12.
        builder.startObject(5);
    }

    public TimestampStruct getStructAt4() {
        return readStructAt4(new TimestampStruct());
    }

    public static void addSlot3Int(FlatBufferBuilder builder, int value) {
        // A zero int is omitted by default and reads back as 0.
        builder.addInt(3, value, 0);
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

    public static int endTable(FlatBufferBuilder builder) {
        int tableOffset = builder.endObject();
        builder.required(tableOffset, 4);
        builder.required(tableOffset, 6);
        // Enforces slots 0, 1 and 2 only. The int and the second string stay optional.
        builder.required(tableOffset, 8);
        return tableOffset;
    }
}
