/*
 * Wraps a FlatBuffers table with an inline TimestampStruct in slot 0, required by endTable, and an
 * optional byte vector in slot 1. getChild and getItems read those slots back through vtable
 * offsets 4 and 6.
 */
package app.records;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class LinkRecord extends Table {
    public static LinkRecord getRootAs(ByteBuffer b) {
        return getRootAs(b, new LinkRecord());
    }

    public static LinkRecord getRootAs(ByteBuffer b, LinkRecord o) {
        b.order(ByteOrder.LITTLE_ENDIAN);
        return o.reset(b.getInt(b.position()) + b.position(), b);
    }

    public LinkRecord reset(int i, ByteBuffer b) {
        init(i, b);
        return this;
    }

    public void init(int i, ByteBuffer b) {
        this.bb_pos = i;
        this.bb = b;
    }

    public ByteBuffer getItems() {
        // Gives a view over the vector's bytes, or null when the field was not added;
        // getItemsLength then returns 0.
        return this.__vector_as_bytebuffer(6, 1);
    }

    public int getItemsLength() {
        int o = this.__offset(6);
        return o != 0 ? this.__vector_len(o) : 0;
    }

    public TimestampStruct getChild() {
        return getChild(new TimestampStruct());
    }

    public TimestampStruct getChild(TimestampStruct obj) {
        int o = this.__offset(4);
        return o != 0 ? obj.wrap(this.bb_pos + o, this.bb) : null;
    }

    public static void startTable(FlatBufferBuilder builder) {
        builder.startObject(2);
    }

    public static void addChild(FlatBufferBuilder builder, int child) {
        builder.addStruct(0, child, 0);
    }

    public static void addItems(FlatBufferBuilder builder, int items) {
        // The vector must be created before startTable, since the builder cannot build it while
        // the table is open; an offset of 0 is skipped.
        builder.addOffset(1, items, 0);
    }

    public static int endTable(FlatBufferBuilder builder) {
        int o = builder.endObject();
        builder.required(o, 4);
        return o;
    }
}
