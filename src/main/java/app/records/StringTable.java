package app.records;

import e.c.b.a_2;
import e.c.b.c_2;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class StringTable extends c_2 {
    public static StringTable fromBuffer(ByteBuffer bb) {
        return fromBufferInto(bb, new StringTable());
    }

    public void init(int position, ByteBuffer byteBuffer) {
        this.a = position;
        this.b = byteBuffer;
    }

    public TimestampStruct getStruct() {
        return readStructAt6(new TimestampStruct());
    }

    public static StringTable fromBufferInto(ByteBuffer byteBuffer, StringTable stringTable) {
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        // The buffer starts with the relative offset of the root table.
        return stringTable.wrap((byteBuffer.getInt(byteBuffer.position()) + byteBuffer.position()), byteBuffer);
    }

    public static void addSlot1Int(a_2 builder, int value) {
        builder.c(1, value, 0);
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

    public StringTable wrap(int position, ByteBuffer byteBuffer) {
        init(position, byteBuffer);
        return this;
    }

    public String getText() {
        int offset = b(8);
        if (offset != 0) {
            return c((offset + this.a));
        }
        return null;
    }

    public static void startTable(a_2 builder) {
        builder.h(3);
    }

    public static void addSlot2Int(a_2 builder, int value) {
        builder.b(2, value, 0);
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
        builder.b(tableOffset, 8);
        return tableOffset;
    }
}
