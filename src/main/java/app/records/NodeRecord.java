/*
 * Wraps a FlatBuffers table with inline TimestampStruct fields in slots 0 and 1 and a string in
 * slot 2, all required by endTable. Readers find the table with getRootAs and read right, left and
 * name at vtable offsets 4, 6 and 8, the same slots addRight, addLeft and addName write.
 */
package app.records;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class NodeRecord extends Table {
    public static NodeRecord getRootAs(ByteBuffer b) {
        return getRootAs(b, new NodeRecord());
    }

    public static NodeRecord getRootAs(ByteBuffer b, NodeRecord o) {
        b.order(ByteOrder.LITTLE_ENDIAN);
        return o.reset(b.getInt(b.position()) + b.position(), b);
    }

    public NodeRecord reset(int i, ByteBuffer b) {
        init(i, b);
        return this;
    }

    public void init(int i, ByteBuffer b) {
        this.bb_pos = i;
        this.bb = b;
    }

    public TimestampStruct getRight() {
        return getRight(new TimestampStruct());
    }

    public TimestampStruct getRight(TimestampStruct obj) {
        int o = this.__offset(4);
        // Inline struct: it starts at the table position plus the field offset, with no extra
        // offset to follow; null when absent.
        return o != 0 ? obj.wrap(this.bb_pos + o, this.bb) : null;
    }

    public String getName() {
        int o = __offset(8);
        // The slot holds an offset to a string that __string follows and decodes; null when the
        // field is absent.
        return o != 0 ? __string((this.bb_pos + o)) : null;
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
        // The struct must be the last thing written to the builder before this call, so each
        // struct is built right before its add.
        builder.addStruct(0, right, 0);
    }

    public static void addLeft(FlatBufferBuilder builder, int left) {
        builder.addStruct(1, left, 0);
    }

    public static void addName(FlatBufferBuilder builder, int name) {
        builder.addOffset(2, name, 0);
    }

    public static int endTable(FlatBufferBuilder builder) {
        int o = builder.endObject();
        builder.required(o, 4);
        builder.required(o, 6);
        builder.required(o, 8);
        return o;
    }
}
