/*
 * Wraps a FlatBuffers table with no fields: getRootAs and reset only locate it, and startTable
 * with zero slots then endTable writes an empty table and returns its offset.
 */
package app.records;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class KeyRecord extends Table {
    public static KeyRecord getRootAs(ByteBuffer b) {
        return getRootAs(b, new KeyRecord());
    }

    public static KeyRecord getRootAs(ByteBuffer b, KeyRecord o) {
        b.order(ByteOrder.LITTLE_ENDIAN);
        return o.reset(b.getInt(b.position()) + b.position(), b);
    }

    public KeyRecord reset(int i, ByteBuffer b) {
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
