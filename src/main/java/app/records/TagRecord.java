/*
 * Wraps a FlatBuffers table with no fields: getRootAs and reset only locate it, and startTable
 * with zero slots then endTable writes an empty table and returns its offset.
 */
package app.records;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class TagRecord extends Table {
    public static TagRecord getRootAs(ByteBuffer b) {
        return getRootAs(b, new TagRecord());
    }

    public static TagRecord getRootAs(ByteBuffer b, TagRecord o) {
        b.order(ByteOrder.LITTLE_ENDIAN);
        return o.reset(b.getInt(b.position()) + b.position(), b);
    }

    public TagRecord reset(int i, ByteBuffer b) {
        init(i, b);
        return this;
    }

    public void init(int i, ByteBuffer b) {
        this.bb_pos = i;
        this.bb = b;
    }

    public static void startTable(FlatBufferBuilder builder) {
        builder.startObject(0);
    }

    public static int endTable(FlatBufferBuilder builder) {
        return builder.endObject();
    }
}
