package app.records;

import e.c.b.c_2;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class BoolShortLongTable extends c_2 {
    public static BoolShortLongTable fromBuffer(ByteBuffer bb) {
        return fromBufferInto(bb, new BoolShortLongTable());
    }

    public BoolShortLongTable wrap(int position, ByteBuffer byteBuffer) {
        init(position, byteBuffer);
        return this;
    }

    public static BoolShortLongTable fromBufferInto(ByteBuffer byteBuffer, BoolShortLongTable BoolShortLongTable) {
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        // The buffer starts with the relative offset of the root table.
        return BoolShortLongTable.wrap((byteBuffer.getInt(byteBuffer.position()) + byteBuffer.position()), byteBuffer);
    }

    public TimestampStruct getStruct() {
        return readStructAt6(new TimestampStruct());
    }

    public void init(int position, ByteBuffer byteBuffer) {
        this.a = position;
        this.b = byteBuffer;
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

    public boolean getFlag() {
        int offset = b(12);
        return (offset != 0 && this.b.get((offset + this.a)) != 0);
    }

    public short getShortValue() {
        int offset = b(8);
        if (offset != 0) {
            return this.b.getShort((offset + this.a));
        }
        return 0;
    }

    public long getLongValue() {
        int offset = b(10);
        if (offset != 0) {
            return this.b.getLong((offset + this.a));
        }
        return 0;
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
}
