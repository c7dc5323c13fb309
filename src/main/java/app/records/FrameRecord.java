/*
 * Reads and writes a FlatBuffers frame table of six slots: three 32-bit numbers exposed as
 * unsigned longs, and three byte vectors. createFrame does the whole write in one call, and
 * endFrame rejects a frame missing any of the vectors. Readers reach the table through getRootAs
 * and read each field by its vtable offset, where slot n sits at 4 + 2n.
 */
package app.records;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class FrameRecord extends Table {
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
        this.bb_pos = i;
        this.bb = b;
    }

    public long getId() {
        int o = __offset(4);
        // The mask yields the unsigned form of the stored 32 bits, so a stored -1 reads as
        // 4294967295; an absent field reads as 0.
        return o != 0 ? ((long) this.bb.getInt((this.bb_pos + o))) & 4294967295L : 0;
    }

    public long getTimestamp() {
        int o = __offset(6);
        return o != 0 ? ((long) this.bb.getInt((this.bb_pos + o))) & 4294967295L : 0;
    }

    public ByteBuffer getData() {
        // Returns a view over the vector's bytes with element size 1, or null when the field is
        // absent; getDataLength then gives 0.
        return this.__vector_as_bytebuffer(8, 1);
    }

    public int getDataLength() {
        int o = this.__offset(8);
        return o != 0 ? this.__vector_len(o) : 0;
    }

    public long getSequence() {
        int o = __offset(10);
        return o != 0 ? ((long) this.bb.getInt((this.bb_pos + o))) & 4294967295L : 0;
    }

    public ByteBuffer getTags() {
        return this.__vector_as_bytebuffer(12, 1);
    }

    public int getTagsLength() {
        int o = this.__offset(12);
        return o != 0 ? this.__vector_len(o) : 0;
    }

    public ByteBuffer getExtras() {
        return this.__vector_as_bytebuffer(14, 1);
    }

    public int getExtrasLength() {
        int o = this.__offset(14);
        return o != 0 ? this.__vector_len(o) : 0;
    }

    public static void addId(FlatBufferBuilder builder, long id) {
        // The long is cut to its low 32 bits, so values above 4294967295 wrap; a value of 0 equals
        // the default and is not written.
        builder.addInt(0, (int) id, 0);
    }

    public static void addTimestamp(FlatBufferBuilder builder, long timestamp) {
        builder.addInt(1, (int) timestamp, 0);
    }

    public static void addData(FlatBufferBuilder builder, int data) {
        builder.addOffset(2, data, 0);
    }

    public static void addSequence(FlatBufferBuilder builder, long sequence) {
        builder.addInt(3, (int) sequence, 0);
    }

    public static void addTags(FlatBufferBuilder builder, int tags) {
        builder.addOffset(4, tags, 0);
    }

    public static void addExtras(FlatBufferBuilder builder, int extras) {
        builder.addOffset(5, extras, 0);
    }

    public static int endFrame(FlatBufferBuilder builder) {
        int o = builder.endObject();
        // A zero vector offset passed to addData, addTags or addExtras equals the default and is
        // skipped, so the matching check here fails.
        builder.required(o, 8);              // Data
        builder.required(o, 12);             // Tags
        builder.required(o, 14);             // Extras
        return o;
    }

    /**
     * The three vectors must be built before this call, because the builder cannot create them
     * while the table is open.
     */
    public static int createFrame(FlatBufferBuilder builder, long id, long timestamp, int data, long sequence, int tags, int extras) {
        builder.startObject(6);                 // .StartTable
        addExtras(builder, extras);
        addTags(builder, tags);
        addSequence(builder, sequence);
        addData(builder, data);
        addTimestamp(builder, timestamp);
        addId(builder, id);
        return endFrame(builder);
    }
}
