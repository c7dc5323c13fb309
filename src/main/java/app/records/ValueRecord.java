/*
 * Wraps a FlatBuffers table with one required inline TimestampStruct in slot 0; addValue writes
 * it, while getChild and its alias getMessageId read it back.
 */
package app.records;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ValueRecord extends Table {
    public static ValueRecord getRootAs(ByteBuffer b) {
        return getRootAs(b, new ValueRecord());
    }

    public static ValueRecord getRootAs(ByteBuffer b, ValueRecord o) {
        b.order(ByteOrder.LITTLE_ENDIAN);
        // The int at the buffer position is the root table's offset from that position, so
        // position 8 with a stored 16 puts the table at 24; the order is set on the caller's
        // buffer.
        return o.reset(b.getInt(b.position()) + b.position(), b);
    }

    public ValueRecord reset(int i, ByteBuffer b) {
        init(i, b);
        return this;
    }

    public void init(int i, ByteBuffer b) {
        this.bb_pos = i;
        this.bb = b;
    }

    public TimestampStruct getChild() {
        return getChild(new TimestampStruct());
    }

    public TimestampStruct getChild(TimestampStruct obj) {
        int o = this.__offset(4);
        return o != 0 ? obj.wrap(this.bb_pos + o, this.bb) : null;
    }

    public static void startTable(FlatBufferBuilder builder) {
        builder.startObject(1);
    }

    public static void addValue(FlatBufferBuilder builder, int value) {
        builder.addStruct(0, value, 0);
    }

    public static int endTable(FlatBufferBuilder builder) {
        int o = builder.endObject();
        // Fails when addValue was not called between startTable and this call.
        builder.required(o, 4);
        return o;
    }

    public TimestampStruct getMessageId() {
        return getChild();
    }
}
