/*
 * Builds and reads a two-slot FlatBuffers table: a required TimestampStruct in slot 0 and an int
 * in slot 1. Writers call startTable, then addSlot0Int with the offset just returned by
 * createTimestamp, then addSlot1Int, then endTable. Readers wrap a buffer with fromBuffer and use
 * getConversationId and getStatus, which delegate to getStructAt4 and getIntValue. Every field is
 * found through the vtable rather than at a fixed position.
 */
package app.records;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class IntOnlyTable extends Table {
    public static IntOnlyTable fromBuffer(ByteBuffer bb) {
        return fromBufferInto(bb, new IntOnlyTable());
    }

    public void init(int position, ByteBuffer byteBuffer) {
        this.bb_pos = position;
        this.bb = byteBuffer;
    }

    public static IntOnlyTable fromBufferInto(ByteBuffer byteBuffer, IntOnlyTable intOnlyTable) {
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        // The buffer starts with the relative offset of the root table.
        return intOnlyTable.wrap((byteBuffer.getInt(byteBuffer.position()) + byteBuffer.position()), byteBuffer);
    }

    public int getIntValue() {
        // Vtable offset 6 is slot 1, the field that addSlot1Int writes.
        int offset = __offset(6);
        if (offset != 0) {
            return this.bb.getInt((offset + this.bb_pos));
        }
        return 0;
    }

    public static void startTable(FlatBufferBuilder builder) {
        builder.startObject(2);
    }

    public static void addSlot1Int(FlatBufferBuilder builder, int value) {
        // A value of 0 equals the default and is normally not written; getIntValue then reads the
        // missing field back as 0, so the result is the same.
        builder.addInt(1, value, 0);
    }

    public IntOnlyTable wrap(int position, ByteBuffer byteBuffer) {
        init(position, byteBuffer);
        return this;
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
        // Records the offset of the struct just written inline. The builder throws unless that
        // struct is the most recent thing written.
        builder.addStruct(0, value, 0);
    }

    public static int endTable(FlatBufferBuilder builder) {
        int tableOffset = builder.endObject();
        // Only slot 0 is enforced, so slot 1 may be absent.
        builder.required(tableOffset, 4);
        return tableOffset;
    }

    public TimestampStruct getConversationId() {
        // Allocates a new struct accessor on every call, and returns null if slot 0 is absent.
        return getStructAt4();
    }

    public int getStatus() {
        return getIntValue();
    }
}
