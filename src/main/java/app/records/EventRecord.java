/*
 * Reads and builds a FlatBuffers table with an inline TimestampStruct in slot 0 and a 64-bit
 * timestamp in slot 1. Readers call getRootAs to find the table, then each getter resolves its
 * field through the vtable. Writers call startTable, the add methods, then endTable, which insists
 * that the struct is present.
 */
package app.records;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class EventRecord extends Table {
    public static EventRecord getRootAs(ByteBuffer b) {
        return getRootAs(b, new EventRecord());
    }

    public static EventRecord getRootAs(ByteBuffer b, EventRecord o) {
        b.order(ByteOrder.LITTLE_ENDIAN);
        // The four bytes at the buffer position hold the root table's offset from that position,
        // so with position 0 and a stored 24 the table starts at byte 24; setting little-endian
        // order changes the caller's buffer as well.
        return o.reset(b.getInt(b.position()) + b.position(), b);
    }

    public EventRecord reset(int i, ByteBuffer b) {
        init(i, b);
        return this;
    }

    public void init(int i, ByteBuffer b) {
        this.bb_pos = i;
        this.bb = b;
    }

    public long getTimestamp() {
        int o = __offset(6);
        return o != 0 ? this.bb.getLong((this.bb_pos + o)) : 0;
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

    public static void addTimestamp(FlatBufferBuilder builder, long timestamp) {
        builder.addLong(1, timestamp, 0L);
    }

    public static int endTable(FlatBufferBuilder builder) {
        int o = builder.endObject();
        builder.required(o, 4);
        return o;
    }
}
