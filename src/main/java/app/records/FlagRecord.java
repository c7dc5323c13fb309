package app.records;

import e.c.b.a_2;
import e.c.b.c_2;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class FlagRecord extends c_2 {
    public static FlagRecord getRootAs(ByteBuffer b) {
        return getRootAs(b, new FlagRecord());
    }

    public static FlagRecord getRootAs(ByteBuffer b, FlagRecord o) {
        b.order(ByteOrder.LITTLE_ENDIAN);
        return o.reset(b.getInt(b.position()) + b.position(), b);
    }

    public FlagRecord reset(int i, ByteBuffer b) {
        init(i, b);
        return this;
    }

    public void init(int i, ByteBuffer b) {
        this.a = i;
        this.b = b;
    }

    public boolean getEnabled() {
        int o = this.b(4);
        return o != 0 && this.b.get(o + this.a) != 0;
    }

    public static void startTable(a_2 builder) {
        builder.h(1);
    }

    public static void addEnabled(a_2 builder, boolean enabled) {
        builder.a(0, enabled, false);
    }

    public static int endTable(a_2 builder) {
        return builder.a();
    }
}
