package app.records;

import e.c.b.a_2;
import e.c.b.c_2;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class SettingRecord extends c_2 {
    public static SettingRecord getRootAs(ByteBuffer b) {
        return getRootAs(b, new SettingRecord());
    }

    public static SettingRecord getRootAs(ByteBuffer b, SettingRecord o) {
        b.order(ByteOrder.LITTLE_ENDIAN);
        return o.reset(b.getInt(b.position()) + b.position(), b);
    }

    public SettingRecord reset(int i, ByteBuffer b) {
        init(i, b);
        return this;
    }

    public void init(int i, ByteBuffer b) {
        this.a = i;
        this.b = b;
    }

    public byte getFlag() {
        int o = b(8);
        return o != 0 ? this.b.get((this.a + o)) : 0;
    }

    public TimestampStruct getRight() {
        return getRight(new TimestampStruct());
    }

    public TimestampStruct getRight(TimestampStruct obj) {
        int o = this.b(4);
        return o != 0 ? obj.wrap(this.a + o, this.b) : null;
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

    public static void addFlag(a_2 builder, byte flag) {
        builder.a(2, flag, 0);
    }

    public static void addLeft(a_2 builder, int left) {
        builder.c(1, left, 0);
    }

    public static int endTable(a_2 builder) {
        int o = builder.a();
        builder.b(o, 4);          // Right
        builder.b(o, 6);          // Left
        return o;
    }
}
