package app.records;

import e.c.b.a_2;
import e.c.b.c_2;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class NodeRecord extends c_2 {
    public static NodeRecord getRootAs(ByteBuffer b) {
        return getRootAs(b, new NodeRecord());
    }

    public static NodeRecord getRootAs(ByteBuffer b, NodeRecord o) {
        b.order(ByteOrder.LITTLE_ENDIAN);
        return o.reset(b.getInt(b.position()) + b.position(), b);
    }

    public NodeRecord reset(int i, ByteBuffer b) {
        init(i, b);
        return this;
    }

    public void init(int i, ByteBuffer b) {
        this.a = i;
        this.b = b;
    }

    public TimestampStruct getRight() {
        return getRight(new TimestampStruct());
    }

    public TimestampStruct getRight(TimestampStruct obj) {
        int o = this.b(4);
        return o != 0 ? obj.wrap(this.a + o, this.b) : null;
    }

    public String getName() {
        int o = b(8);
        return o != 0 ? c((this.a + o)) : null;
    }

    public TimestampStruct getLeft() {
        return getLeft(new TimestampStruct());
    }

    public TimestampStruct getLeft(TimestampStruct obj) {
        int o = this.b(6);
        return o != 0 ? obj.wrap(this.a + o, this.b) : null;
    }

    public static void startTable(a_2 builder) {
        builder.h(3);
    }

    public static void addRight(a_2 builder, int right) {
        builder.c(0, right, 0);
    }

    public static void addLeft(a_2 builder, int left) {
        builder.c(1, left, 0);
    }

    public static void addName(a_2 builder, int name) {
        builder.b(2, name, 0);
    }

    public static int endTable(a_2 builder) {
        int o = builder.a();
        builder.b(o, 4);
        builder.b(o, 6);
        builder.b(o, 8);
        return o;
    }
}
