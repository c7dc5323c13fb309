package app.records;

import e.c.b.a_2;
import e.c.b.c_2;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class ByteTable extends c_2 {
    public static ByteTable fromBuffer(ByteBuffer bb) {
        return fromBufferInto(bb, new ByteTable());
    }

    public void init(int position, ByteBuffer byteBuffer) {
        this.a = position;
        this.b = byteBuffer;
    }

    public static ByteTable fromBufferInto(ByteBuffer byteBuffer, ByteTable byteTable) {
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        // The buffer starts with the relative offset of the root table.
        return byteTable.wrap((byteBuffer.getInt(byteBuffer.position()) + byteBuffer.position()), byteBuffer);
    }

    public TimestampStruct getStruct() {
        return readStructAt6(new TimestampStruct());
    }

    public ByteTable wrap(int position, ByteBuffer byteBuffer) {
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

    public static void startTable(a_2 builder) {
        builder.h(3);
    }

    public static void addSlot1Int(a_2 builder, int value) {
        builder.c(1, value, 0);
    }

    public static void addSlot2Byte(a_2 builder, byte value) {
        builder.a(2, value, 0);
    }

    public TimestampStruct getStructAt4() {
        return readStructAt4(new TimestampStruct());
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
