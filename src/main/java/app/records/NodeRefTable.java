package app.records;

import e.c.b.a_2;
import e.c.b.c_2;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class NodeRefTable extends c_2 {
    public static NodeRefTable fromBuffer(ByteBuffer bb) {
        return fromBufferInto(bb, new NodeRefTable());
    }

    public void init(int position, ByteBuffer byteBuffer) {
        this.a = position;
        this.b = byteBuffer;
    }

    public static NodeRefTable fromBufferInto(ByteBuffer byteBuffer, NodeRefTable nodeRefTable) {
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        // The buffer starts with the relative offset of the root table.
        return nodeRefTable.wrap((byteBuffer.getInt(byteBuffer.position()) + byteBuffer.position()), byteBuffer);
    }

    public TimestampStruct getStructAt6() {
        return readStructAt6(new TimestampStruct());
    }

    public NodeRefTable wrap(int position, ByteBuffer byteBuffer) {
        init(position, byteBuffer);
        return this;
    }

    public TimestampStruct readStructAt6(TimestampStruct timestampStruct) {
        int offset = b(6);
        if (offset != 0) {
            timestampStruct.wrap((offset + this.a), this.b);
        } else {
            timestampStruct = null;
        }
        return timestampStruct;
    }

    public static void addSlot6Reset(a_2 builder) {
        builder.h(2);
    }

    public TimestampStruct getStructAt4() {
        return readStructAt4(new TimestampStruct());
    }

    public static void addSlot1Int(a_2 builder, int value) {
        builder.c(1, value, 0);
    }

    public TimestampStruct readStructAt4(TimestampStruct timestampStruct) {
        int offset = b(4);
        if (offset != 0) {
            timestampStruct.wrap((offset + this.a), this.b);
        } else {
            timestampStruct = null;
        }
        return timestampStruct;
    }

    public static void addSlot0Int(a_2 builder, int value) {
        builder.c(0, value, 0);
    }

    public static int endTable(a_2 builder) {
        int tableOffset = builder.a();
        builder.b(tableOffset, 4);
        builder.b(tableOffset, 6);
        return tableOffset;
    }
}
