package app.records;

import e.c.b.a_2;
import e.c.b.c_2;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class KeyRecord extends c_2 {
    public static KeyRecord getRootAs(ByteBuffer b) {
        return getRootAs(b, new KeyRecord());
    }

    public static KeyRecord getRootAs(ByteBuffer b, KeyRecord o) {
        b.order(ByteOrder.LITTLE_ENDIAN);
        return o.reset(b.getInt(b.position()) + b.position(), b);
    }

    public KeyRecord reset(int i, ByteBuffer b) {
        init(i, b);
        return this;
    }

    public void init(int i, ByteBuffer b) {
        this.a = i;
        this.b = b;
    }

    public static void startTable(a_2 builder) {
        builder.h(0);
    }

    public static int endTable(a_2 builder) {
        return builder.a();
    }
}
