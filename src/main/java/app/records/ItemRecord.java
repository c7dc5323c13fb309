/*
 * Views a FlatBuffers table holding an int count in slot 0, a boolean in slot 1 and a string in
 * slot 2. It has no getRootAs, so it is positioned by reset with a table offset already found in a
 * buffer.
 */
package app.records;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;

public final class ItemRecord extends Table {

    public ItemRecord reset(int i, ByteBuffer b) {
        init(i, b);
        return this;
    }

    public void init(int i, ByteBuffer b) {
        this.bb_pos = i;
        this.bb = b;
    }

    public int getCount() {
        int o = __offset(4);
        // An absent count reads as 0, the same default that addCount skips writing.
        return o != 0 ? this.bb.getInt((this.bb_pos + o)) : 0;
    }

    public String getName() {
        int o = __offset(8);
        return o != 0 ? __string((this.bb_pos + o)) : null;
    }

    public boolean getActive() {
        int o = this.__offset(6);
        // Slot 1 sits at vtable offset 6; an absent field or a zero byte reads as false.
        return o != 0 && this.bb.get(o + this.bb_pos) != 0;
    }

    public static void startTable(FlatBufferBuilder builder) {
        builder.startObject(3);
    }

    public static void addCount(FlatBufferBuilder builder, int count) {
        builder.addInt(0, count, 0);
    }

    public static void addName(FlatBufferBuilder builder, int name) {
        builder.addOffset(2, name, 0);
    }

    public static void addActive(FlatBufferBuilder builder, boolean active) {
        builder.addBoolean(1, active, false);
    }

    public static int endTable(FlatBufferBuilder builder) {
        return builder.endObject();
    }
}
