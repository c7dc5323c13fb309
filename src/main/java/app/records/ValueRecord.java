package app.records;

import e.c.b.a_2;
import e.c.b.c_2;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class ValueRecord extends c_2 {
    public static ValueRecord getRootAs(ByteBuffer b) {
        return getRootAs(b, new ValueRecord());
    }

    public static ValueRecord getRootAs(ByteBuffer b, ValueRecord o) {
        b.order(ByteOrder.LITTLE_ENDIAN);
        return o.reset(b.getInt(b.position()) + b.position(), b);
    }

    public ValueRecord reset(int i, ByteBuffer b) {
        init(i, b);
        return this;
    }

    public void init(int i, ByteBuffer b) {
        this.a = i;
        this.b = b;
    }

    public TimestampStruct getChild() {
        return getChild(new TimestampStruct());
    }

    public TimestampStruct getChild(TimestampStruct obj) {
        int o = this.b(4);
        return o != 0 ? obj.wrap(this.a + o, this.b) : null;
    }

    public static void startTable(a_2 builder) {
        builder.h(1);
    }

    public static void addValue(a_2 builder, int value) {
        builder.c(0, value, 0);
    }

    public static int endTable(a_2 builder) {
        int o = builder.a();
        builder.b(o, 4);
        return o;
    }
}
