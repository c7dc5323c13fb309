package app.records;

import e.c.b.a_2;
import e.c.b.c_2;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class SessionRecord extends c_2 {
    public static SessionRecord getRootAs(ByteBuffer b) {
        return getRootAs(b, new SessionRecord());
    }

    public static SessionRecord getRootAs(ByteBuffer b, SessionRecord o) {
        b.order(ByteOrder.LITTLE_ENDIAN);
        return o.reset(b.getInt(b.position()) + b.position(), b);
    }

    public SessionRecord reset(int i, ByteBuffer b) {
        init(i, b);
        return this;
    }

    public void init(int i, ByteBuffer b) {
        this.a = i;
        this.b = b;
    }

    public long getUpdated() {
        int o = b(8);
        return o != 0 ? this.b.getLong((this.a + o)) : 0;
    }

    public String getToken() {
        int o = b(6);
        return o != 0 ? c((this.a + o)) : null;
    }

    public TimestampStruct getChild() {
        return getChild(new TimestampStruct());
    }

    public TimestampStruct getChild(TimestampStruct obj) {
        int o = this.b(4);
        return o != 0 ? obj.wrap(this.a + o, this.b) : null;
    }

    public long getExpires() {
        int o = b(10);
        return o != 0 ? this.b.getLong((this.a + o)) : 0;
    }

    public static void startTable(a_2 builder) {
        builder.h(4);
    }

    public static void addToken(a_2 builder, int token) {
        builder.b(1, token, 0);
    }

    public static void addUpdated(a_2 builder, long updated) {
        builder.a(2, updated, 0);
    }

    public static void addChild(a_2 builder, int child) {
        builder.c(0, child, 0);
    }

    public static void addExpires(a_2 builder, long expires) {
        builder.a(3, expires, 0L);
    }

    public static int endTable(a_2 builder) {
        int o = builder.a();
        builder.b(o, 4);
        builder.b(o, 6);
        return o;
    }
}
