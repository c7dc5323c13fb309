package app.records;

import e.c.b.a_2;
import e.c.b.c_2;

import java.nio.ByteBuffer;

public final class ItemRecord extends c_2 {

    public ItemRecord reset(int i, ByteBuffer b) {
        init(i, b);
        return this;
    }

    public void init(int i, ByteBuffer b) {
        this.a = i;
        this.b = b;
    }

    public int getCount() {
        int o = b(4);
        return o != 0 ? this.b.getInt((this.a + o)) : 0;
    }

    public String getName() {
        int o = b(8);
        return o != 0 ? c((this.a + o)) : null;
    }

    public boolean getActive() {
        int o = this.b(6);
        return o != 0 && this.b.get(o + this.a) != 0;
    }

    public static void startTable(a_2 builder) {
        builder.h(3);
    }

    public static void addCount(a_2 builder, int count) {
        builder.a(0, count, 0);
    }

    public static void addName(a_2 builder, int name) {
        builder.b(2, name, 0);
    }

    public static void addActive(a_2 builder, boolean active) {
        builder.a(1, active, false);
    }

    public static int endTable(a_2 builder) {
        return builder.a();
    }
}
