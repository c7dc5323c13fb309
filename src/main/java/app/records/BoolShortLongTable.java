/*
 * Reads a FlatBuffers table in place from a little-endian ByteBuffer without copying it.
 * fromBuffer or fromBufferInto find the root table and wrap it. Each getter then looks up its
 * field through the table's vtable with __offset and reads at bb_pos plus that offset. Vtable
 * offsets follow 4 + 2 × slot, so 4 and 6 hold 16-byte TimestampStruct values, 8 a short, 10 a
 * long and 12 a boolean. An absent scalar reads as 0 or false, and an absent struct as null.
 */
package app.records;

import com.google.flatbuffers.Table;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class BoolShortLongTable extends Table {
    public static BoolShortLongTable fromBuffer(ByteBuffer bb) {
        // Allocates a new accessor on each call; fromBufferInto lets one accessor be reused across
        // buffers.
        return fromBufferInto(bb, new BoolShortLongTable());
    }

    public BoolShortLongTable wrap(int position, ByteBuffer byteBuffer) {
        init(position, byteBuffer);
        return this;
    }

    public static BoolShortLongTable fromBufferInto(ByteBuffer byteBuffer, BoolShortLongTable BoolShortLongTable) {
        // This changes the byte order of the caller's own buffer, and every later read depends on
        // it. For example, with position 0 holding the int 12, the table starts at byte 12.
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        // The buffer starts with the relative offset of the root table.
        return BoolShortLongTable.wrap((byteBuffer.getInt(byteBuffer.position()) + byteBuffer.position()), byteBuffer);
    }

    public TimestampStruct getStruct() {
        return readStructAt6(new TimestampStruct());
    }

    public void init(int position, ByteBuffer byteBuffer) {
        this.bb_pos = position;
        this.bb = byteBuffer;
    }

    /**
     * Fills the supplied accessor instead of allocating one. It returns null rather than that
     * object when slot 0's neighbour at offset 6 is absent, so callers must check for null.
     */
    public TimestampStruct readStructAt6(TimestampStruct timestampStruct) {
        int offset = __offset(6);
        if (offset != 0) {
            timestampStruct.wrap((offset + this.bb_pos), this.bb);
        } else {
            timestampStruct = null;
        }
        return timestampStruct;
    }

    public boolean getFlag() {
        int offset = __offset(12);
        // Any nonzero byte counts as true. When the field is absent, the && short-circuits and no
        // byte is read.
        return (offset != 0 && this.bb.get((offset + this.bb_pos)) != 0);
    }

    public short getShortValue() {
        int offset = __offset(8);
        if (offset != 0) {
            return this.bb.getShort((offset + this.bb_pos));
        }
        return 0;
    }

    public long getLongValue() {
        int offset = __offset(10);
        if (offset != 0) {
            return this.bb.getLong((offset + this.bb_pos));
        }
        return 0;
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
}
