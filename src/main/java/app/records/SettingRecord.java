/*
 * Wraps a FlatBuffers table with inline TimestampStruct fields in slots 0 and 1, both required by
 * endTable, and a signed byte in slot 2. Getters read right at vtable offset 4, left at 6 and flag
 * at 8, the slots the add methods write.
 */
package app.records;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class SettingRecord extends Table {
    public static SettingRecord getRootAs(ByteBuffer b) {
        return getRootAs(b, new SettingRecord());
    }

    public static SettingRecord getRootAs(ByteBuffer b, SettingRecord o) {
        b.order(ByteOrder.LITTLE_ENDIAN);
        return o.reset(b.getInt(b.position()) + b.position(), b);
    }

    public SettingRecord reset(int i, ByteBuffer b) {
        init(i, b);
        return this;
    }

    public void init(int i, ByteBuffer b) {
        this.bb_pos = i;
        this.bb = b;
    }

    public byte getFlag() {
        int o = __offset(8);
        // The byte comes back signed, so a stored 255 reads as -1; an absent flag reads as 0, and
        // addFlag skips writing 0.
        return o != 0 ? this.bb.get((this.bb_pos + o)) : 0;
    }

    public TimestampStruct getRight() {
        return getRight(new TimestampStruct());
    }

    public TimestampStruct getRight(TimestampStruct obj) {
        int o = this.__offset(4);
        return o != 0 ? obj.wrap(this.bb_pos + o, this.bb) : null;
    }

    public TimestampStruct getLeft() {
        return getLeft(new TimestampStruct());
    }

    public TimestampStruct getLeft(TimestampStruct obj) {
        int o = this.__offset(6);
        return o != 0 ? obj.wrap(this.bb_pos + o, this.bb) : null;
    }

    public static void startTable(FlatBufferBuilder builder) {
        builder.startObject(3);
    }

    public static void addRight(FlatBufferBuilder builder, int right) {
        // Each struct must be the last thing written to the builder before its add call, so build
        // one, add it, then build the next.
        builder.addStruct(0, right, 0);
    }

    public static void addFlag(FlatBufferBuilder builder, byte flag) {
        builder.addByte(2, flag, 0);
    }

    public static void addLeft(FlatBufferBuilder builder, int left) {
        builder.addStruct(1, left, 0);
    }

    public static int endTable(FlatBufferBuilder builder) {
        int o = builder.endObject();
        builder.required(o, 4);          // Right
        builder.required(o, 6);          // Left
        return o;
    }
}
