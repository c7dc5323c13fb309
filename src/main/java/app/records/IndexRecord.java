/*
 * Wraps a FlatBuffers table with no fields: getRootAs and reset only locate it in a buffer, while
 * startTable with zero slots followed by endTable writes an empty table and returns its offset for
 * a parent to store.
 */
package app.records;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class IndexRecord extends Table {
    public static IndexRecord getRootAs(ByteBuffer b) {
        return getRootAs(b, new IndexRecord());
    }

    public static IndexRecord getRootAs(ByteBuffer b, IndexRecord o) {
        b.order(ByteOrder.LITTLE_ENDIAN);
        return o.reset(b.getInt(b.position()) + b.position(), b);
    }

    public IndexRecord reset(int i, ByteBuffer b) {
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
