package app.records;

import e.c.b.a_2;
import e.c.b.c_2;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class FrameRecord extends c_2 {
    public static FrameRecord getRootAs(ByteBuffer b) {
        return getRootAs(b, new FrameRecord());
    }

    public static FrameRecord getRootAs(ByteBuffer b, FrameRecord o) {
        b.order(ByteOrder.LITTLE_ENDIAN);
        return o.reset(b.getInt(b.position()) + b.position(), b);
    }

    public FrameRecord reset(int i, ByteBuffer b) {
        init(i, b);
        return this;
    }

    public void init(int i, ByteBuffer b) {
        this.a = i;
        this.b = b;
    }

    public long getId() {
        int o = b(4);
        return o != 0 ? ((long) this.b.getInt((this.a + o))) & 4294967295L : 0;
    }

    public long getTimestamp() {
        int o = b(6);
        return o != 0 ? ((long) this.b.getInt((this.a + o))) & 4294967295L : 0;
    }

    public ByteBuffer getData() {
        return this.a(8, 1);
    }

    public int getDataLength() {
        int o = this.b(8);
        return o != 0 ? this.e(o) : 0;
    }

    public long getSequence() {
        int o = b(10);
        return o != 0 ? ((long) this.b.getInt((this.a + o))) & 4294967295L : 0;
    }

    public ByteBuffer getTags() {
        return this.a(12, 1);
    }

    public int getTagsLength() {
        int o = this.b(12);
        return o != 0 ? this.e(o) : 0;
    }

    public ByteBuffer getExtras() {
        return this.a(14, 1);
    }

    public int getExtrasLength() {
        int o = this.b(14);
        return o != 0 ? this.e(o) : 0;
    }

    public static void addId(a_2 builder, long id) {
        builder.a(0, (int) id, 0);
    }

    public static void addTimestamp(a_2 builder, long timestamp) {
        builder.a(1, (int) timestamp, 0);
    }

    public static void addData(a_2 builder, int data) {
        builder.b(2, data, 0);
    }

    public static void addSequence(a_2 builder, long sequence) {
        builder.a(3, (int) sequence, 0);
    }

    public static void addTags(a_2 builder, int tags) {
        builder.b(4, tags, 0);
    }

    public static void addExtras(a_2 builder, int extras) {
        builder.b(5, extras, 0);
    }

    public static int endFrame(a_2 builder) {
        int o = builder.a();
        builder.b(o, 8);              // Data
        builder.b(o, 12);             // Tags
        builder.b(o, 14);             // Extras
        return o;
    }

    public static int createFrame(a_2 builder, long id, long timestamp, int data, long sequence, int tags, int extras) {
        builder.h(6);                 // .StartTable
        addExtras(builder, extras);
        addTags(builder, tags);
        addSequence(builder, sequence);
        addData(builder, data);
        addTimestamp(builder, timestamp);
        addId(builder, id);
        return endFrame(builder);
    }
}
