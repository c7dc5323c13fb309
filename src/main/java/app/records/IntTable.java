package app.records;

import e.c.b.a_2;
import e.c.b.c_2;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class IntTable extends c_2 {
    public static IntTable fromBuffer(ByteBuffer bb) {
        return fromBufferInto(bb, new IntTable());
    }

    public void init(int position, ByteBuffer byteBuffer) {
        this.a = position;
        this.b = byteBuffer;
    }

    public static IntTable fromBufferInto(ByteBuffer byteBuffer, IntTable intTable) {
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        // The buffer starts with the relative offset of the root table.
        return intTable.wrap((byteBuffer.getInt(byteBuffer.position()) + byteBuffer.position()), byteBuffer);
    }

    public int getIntValue() {
        int offset = b(6);
        if (offset != 0) {
            return this.b.getInt((offset + this.a));
        }
        return 0;
    }

    public static void startTable(a_2 builder) {
        builder.h(2);
    }

    public IntTable wrap(int position, ByteBuffer byteBuffer) {
        init(position, byteBuffer);
        return this;
    }

    public static void addSlot1Int(a_2 builder, int value) {
        builder.a(1, value, 0);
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
        return tableOffset;
    }
}
