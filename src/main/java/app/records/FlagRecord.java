/*
 * Wraps a FlatBuffers table holding one boolean in slot 0, read through getEnabled or its alias
 * isEnabled and written between startTable and endTable.
 */
package app.records;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class FlagRecord extends Table {
    public static FlagRecord getRootAs(ByteBuffer b) {
        return getRootAs(b, new FlagRecord());
    }

    public static FlagRecord getRootAs(ByteBuffer b, FlagRecord o) {
        b.order(ByteOrder.LITTLE_ENDIAN);
        return o.reset(b.getInt(b.position()) + b.position(), b);
    }

    public FlagRecord reset(int i, ByteBuffer b) {
        init(i, b);
        return this;
    }

    public void init(int i, ByteBuffer b) {
        this.bb_pos = i;
        this.bb = b;
    }

    public boolean getEnabled() {
        int o = this.__offset(4);
        // An absent field reads as false and any nonzero stored byte reads as true; addEnabled
        // passes false as the default, so writing false leaves the field out and it still reads
        // back false.
        return o != 0 && this.bb.get(o + this.bb_pos) != 0;
    }

    public static void startTable(FlatBufferBuilder builder) {
        builder.startObject(1);
    }

    public static void addEnabled(FlatBufferBuilder builder, boolean enabled) {
        builder.addBoolean(0, enabled, false);
    }

    public static int endTable(FlatBufferBuilder builder) {
        return builder.endObject();
    }

    public boolean isEnabled() {
        return getEnabled();
    }
}
