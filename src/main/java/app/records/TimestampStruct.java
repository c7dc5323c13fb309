/*
 * Reads and writes a 16-byte FlatBuffers struct made of two little-endian longs: low at byte 0 and
 * high at byte 8. Tables either wrap it at a field position for reading, or call createTimestamp
 * inside an open table and pass the returned offset straight to an add call.
 */
package app.records;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Struct;
import java.nio.ByteBuffer;

public final class TimestampStruct extends Struct {
    public TimestampStruct wrap(int position, ByteBuffer byteBuffer) {
        init(position, byteBuffer);
        return this;
    }

    public void init(int position, ByteBuffer byteBuffer) {
        this.bb_pos = position;
        this.bb = byteBuffer;
    }

    public long getHigh() {
        // Reads relative to bb_pos only, because a struct has no vtable and its fields are at
        // fixed positions.
        return this.bb.getLong((this.bb_pos + 8));
    }

    public long getLow() {
        return this.bb.getLong((this.bb_pos + 0));
    }

    public static int createTimestamp(FlatBufferBuilder builder, long low, long high) {
        // Aligns to 8 bytes and reserves all 16 bytes at once, so the two putLong calls need no
        // further padding.
        builder.prep(8, 16);
        // The builder writes back to front, so the field at offset 8 goes first.
        builder.putLong(high);
        builder.putLong(low);
        // The returned offset must go to the matching addSlotNInt call before anything else is
        // written.
        return builder.offset();
    }
}
