package app.records;

import e.c.b.a_2;
import e.c.b.c_2;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class TagRecord extends c_2 {
    public static TagRecord getRootAs(ByteBuffer b) {
        return getRootAs(b, new TagRecord());
    }

    public static TagRecord getRootAs(ByteBuffer b, TagRecord o) {
        b.order(ByteOrder.LITTLE_ENDIAN);
        return o.reset(b.getInt(b.position()) + b.position(), b);
    }

    public TagRecord reset(int i, ByteBuffer b) {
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
