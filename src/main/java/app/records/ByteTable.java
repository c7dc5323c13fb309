/*
 * Builds and reads a three-slot FlatBuffers table. Slots 0 and 1 hold inline 16-byte
 * TimestampStruct values and slot 2 holds a small integer. Writing takes the order startTable, the
 * add calls, then endTable, which checks that both structs are present. Reading goes through
 * fromBuffer and the struct getters, which resolve vtable offsets 4 and 6 to positions inside the
 * table.
 */
package app.records;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class ByteTable extends Table {
    public static ByteTable fromBuffer(ByteBuffer bb) {
        return fromBufferInto(bb, new ByteTable());
    }

    public void init(int position, ByteBuffer byteBuffer) {
        this.bb_pos = position;
        this.bb = byteBuffer;
    }

    public static ByteTable fromBufferInto(ByteBuffer byteBuffer, ByteTable byteTable) {
        // Switches the caller's buffer to little-endian before reading the 4-byte root offset
        // stored at its current position.
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        // The buffer starts with the relative offset of the root table.
        return byteTable.wrap((byteBuffer.getInt(byteBuffer.position()) + byteBuffer.position()), byteBuffer);
    }

    public TimestampStruct getStruct() {
        return readStructAt6(new TimestampStruct());
    }

    public ByteTable wrap(int position, ByteBuffer byteBuffer) {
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
        // The three slots map to vtable offsets 4, 6 and 8.
        builder.startObject(3);
    }

    public static void addSlot1Int(FlatBufferBuilder builder, int value) {
        // The value must be the offset that TimestampStruct.createTimestamp returned just before
        // this call, because the builder throws if anything else was written in between. Passing 0
        // leaves the slot unset.
        builder.addStruct(1, value, 0);
    }

    public static void addSlot2Byte(FlatBufferBuilder builder, byte value) {
        // The byte is widened to int and stored as 4 bytes. Because the default is 0, a zero value
        // is skipped unless the builder forces defaults.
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

    public static void addSlot0Int(FlatBufferBuilder builder, int value) {
        builder.addStruct(0, value, 0);
    }

    public static int endTable(FlatBufferBuilder builder) {
        int tableOffset = builder.endObject();
        // required throws an AssertionError when vtable offset 4 (slot 0) is missing, and the next
        // line does the same for offset 6 (slot 1). Both structs must therefore be added before
        // endTable.
        builder.required(tableOffset, 4);
        builder.required(tableOffset, 6);
        return tableOffset;
    }
}
