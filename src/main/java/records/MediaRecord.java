/*
 * Reads and writes the media message as a six-slot FlatBuffers table, viewing the caller's buffer
 * in place rather than copying it. getRootAs positions a reader once, and each getter then finds
 * its slot through the table's vtable, returning null or 0 for a slot never written. Writers call
 * startTable, the add methods and endTable in that order; each add method fills the slot that the
 * getter of the same slot reads back, whatever their names.
 */
package records;

import app.records.TimestampStruct;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The media message (type 13): message uuid, caption (the media url), data (the media key), media type,
 * sent and expiry time. Written as {@link GroupMessageRecord}.
 */
public class MediaRecord extends Table {
    public static MediaRecord getRootAs(ByteBuffer b) {
        return getRootAs(b, new MediaRecord());
    }

    /**
     * The four bytes at the buffer's position hold the root table's offset from that position, so
     * at position 16 a stored 24 puts bb_pos at 40; switching the buffer to little endian is a
     * side effect on the caller's buffer.
     */
    protected static <T extends MediaRecord> T getRootAs(ByteBuffer b, T record) {
        b.order(ByteOrder.LITTLE_ENDIAN);
        record.bb_pos = b.getInt(b.position()) + b.position();
        record.bb = b;
        return record;
    }

    public TimestampStruct getChild() {
        int o = __offset(4);
        return o != 0 ? new TimestampStruct().wrap(this.bb_pos + o, this.bb) : null;
    }

    public String getCaption() {
        int o = __offset(6);
        return o != 0 ? __string(this.bb_pos + o) : null;
    }

    public ByteBuffer getData() {
        return __vector_as_bytebuffer(8, 1);
    }

    public int getDataLength() {
        int o = __offset(8);
        return o != 0 ? __vector_len(o) : 0;
    }

    public int getMediaType() {
        int o = __offset(10);
        return o != 0 ? this.bb.getInt(this.bb_pos + o) : 0;
    }

    public long getSentTime() {
        int o = __offset(12);
        return o != 0 ? this.bb.getLong(this.bb_pos + o) : 0;
    }

    public long getExpiryTime() {
        int o = __offset(14);
        return o != 0 ? this.bb.getLong(this.bb_pos + o) : 0;
    }

    public static void startTable(FlatBufferBuilder builder) {
        builder.startObject(6);
    }

    /**
     * The struct must be written just before this call while the table is open, and an offset
     * equal to the default 0 adds nothing.
     */
    public static void addGroupUuid(FlatBufferBuilder builder, int groupUuid) {
        builder.addStruct(0, groupUuid, 0);
    }

    public static void addText(FlatBufferBuilder builder, int text) {
        builder.addOffset(1, text, 0);
    }

    public static void addData(FlatBufferBuilder builder, int data) {
        builder.addOffset(2, data, 0);
    }

    public static void addKind(FlatBufferBuilder builder, int kind) {
        builder.addInt(3, kind, 0);
    }

    public static void addSentAt(FlatBufferBuilder builder, long sentAt) {
        builder.addLong(4, sentAt, 0L);
    }

    public static void addCreatedAt(FlatBufferBuilder builder, long createdAt) {
        builder.addLong(5, createdAt, 0L);
    }

    public static int endTable(FlatBufferBuilder builder) {
        int o = builder.endObject();
        builder.required(o, 4);
        return o;
    }
}
