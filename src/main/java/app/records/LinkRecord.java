package app.records;

import e.c.b.a_2;
import e.c.b.c_2;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class LinkRecord extends c_2 {
    public static LinkRecord getRootAs(ByteBuffer b) {
        return getRootAs(b, new LinkRecord());
    }

    public static LinkRecord getRootAs(ByteBuffer b, LinkRecord o) {
        b.order(ByteOrder.LITTLE_ENDIAN);
        return o.reset(b.getInt(b.position()) + b.position(), b);
    }

    public LinkRecord reset(int i, ByteBuffer b) {
        init(i, b);
        return this;
    }

    public void init(int i, ByteBuffer b) {
        this.a = i;
        this.b = b;
    }

    public ByteBuffer getItems() {
        return this.a(6, 1);
    }

    public int getItemsLength() {
        int o = this.b(6);
        return o != 0 ? this.e(o) : 0;
    }

    public TimestampStruct getChild() {
        return getChild(new TimestampStruct());
    }

    public TimestampStruct getChild(TimestampStruct obj) {
        int o = this.b(4);
        return o != 0 ? obj.wrap(this.a + o, this.b) : null;
    }

    public static void startTable(a_2 builder) {
        builder.h(2);
    }

    public static void addChild(a_2 builder, int child) {
        builder.c(0, child, 0);
    }

    public static void addItems(a_2 builder, int items) {
        builder.b(1, items, 0);
    }

    public static int endTable(a_2 builder) {
        int o = builder.a();
        builder.b(o, 4);
        return o;
    }
}
