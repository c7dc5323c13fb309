/*
 * Builds and reads a FlatBuffers table holding exactly two inline TimestampStruct fields, in slots
 * 0 and 1, and both are required. Each struct is written with createTimestamp between startTable
 * and endTable, immediately followed by its addSlotNInt call. Readers locate the table with
 * fromBuffer and read the two structs through vtable offsets 4 and 6.
 */
package app.records;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class NodeRefTable extends Table {
    public static NodeRefTable fromBuffer(ByteBuffer bb) {
        return fromBufferInto(bb, new NodeRefTable());
    }

    public void init(int position, ByteBuffer byteBuffer) {
        this.bb_pos = position;
        this.bb = byteBuffer;
    }

    public static NodeRefTable fromBufferInto(ByteBuffer byteBuffer, NodeRefTable nodeRefTable) {
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        // The buffer starts with the relative offset of the root table.
        return nodeRefTable.wrap((byteBuffer.getInt(byteBuffer.position()) + byteBuffer.position()), byteBuffer);
    }

    public TimestampStruct getStructAt6() {
        // Allocates a fresh accessor per call. Use readStructAt6 to reuse one.
        return readStructAt6(new TimestampStruct());
    }

    public NodeRefTable wrap(int position, ByteBuffer byteBuffer) {
        init(position, byteBuffer);
        return this;
    }

    public TimestampStruct readStructAt6(TimestampStruct timestampStruct) {
        // Offset 6 is slot 1. Field positions are relative to the table start, so the struct lies
        // at bb_pos plus the stored offset.
        int offset = __offset(6);
        if (offset != 0) {
            timestampStruct.wrap((offset + this.bb_pos), this.bb);
        } else {
            timestampStruct = null;
        }
        return timestampStruct;
    }

    public static void startTable(FlatBufferBuilder builder) {
        // Reserves two vtable slots, at offsets 4 and 6.
        builder.startObject(2);
    }

    public TimestampStruct getStructAt4() {
        return readStructAt4(new TimestampStruct());
    }

    public static void addSlot1Int(FlatBufferBuilder builder, int value) {
        // The builder throws unless value is the offset of the struct written right before this
        // call. A value of 0 skips the slot.
        builder.addStruct(1, value, 0);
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
        // Both checks throw an AssertionError when either struct is missing, so a table that
        // passes endTable always yields non-null structs.
        builder.required(tableOffset, 6);
        return tableOffset;
    }
}
