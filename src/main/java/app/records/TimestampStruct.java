package app.records;

import e.c.b.a_2;
import e.c.b.b_2;
import java.nio.ByteBuffer;

public final class TimestampStruct extends b_2 {
    public TimestampStruct wrap(int position, ByteBuffer byteBuffer) {
        init(position, byteBuffer);
        return this;
    }

    public void init(int position, ByteBuffer byteBuffer) {
        this.a = position;
        this.b = byteBuffer;
    }

    public long getHigh() {
        return this.b.getLong((this.a + 8));
    }

    public long getLow() {
        return this.b.getLong((this.a + 0));
    }

    public static int createTimestamp(a_2 builder, long low, long high) {
        builder.a(8, 16);
        // The builder writes back to front, so the field at offset 8 goes first.
        builder.b(high);
        builder.b(low);
        return builder.e();
    }
}
