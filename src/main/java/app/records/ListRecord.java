package app.records;

import e.c.b.a_2;
import e.c.b.c_2;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class ListRecord extends c_2 {
    public static ListRecord getRootAs(ByteBuffer b) {
        return getRootAs(b, new ListRecord());
    }

    public static ListRecord getRootAs(ByteBuffer b, ListRecord o) {
        b.order(ByteOrder.LITTLE_ENDIAN);
        return o.reset(b.getInt(b.position()) + b.position(), b);
    }

    public ListRecord reset(int i, ByteBuffer b) {
        init(i, b);
        return this;
    }

    public void init(int i, ByteBuffer b) {
        this.a = i;
        this.b = b;
    }

    public ItemStruct getItem(int index) {
        return this.getItem(new ItemStruct(), index);
    }

    public ItemStruct getItem(ItemStruct obj, int index) {
        int o = this.b(4);
        return o != 0 ? obj.reset(this.a(this.d(o) + 4 * index), this.b) : null;
    }

    public int getItemsLength() {
        int o = this.b(4);
        return o != 0 ? this.e(o) : 0;
    }

    public static void startTable(a_2 builder) {
        builder.h(1);
    }

    public static void addItems(a_2 builder, int items) {
        builder.b(0, items, 0);
    }

    public static int createItemsVector(a_2 builder, int[] items) {
        builder.d(4, items.length, 4);
        int i = items.length - 1;

        while (i >= 0) {
            builder.c(items[i]);
            --i;
        }

        return builder.b();
    }

    public static int endTable(a_2 builder) {
        int o = builder.a();
        builder.b(o, 4);
        return o;
    }
}
