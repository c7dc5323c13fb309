/*
 * Reads one list entry from a table position the caller supplies, and writes one with the usual
 * start, add, end sequence; endTable fails unless the message uuid in slot 0 was added.
 */
package records;

import app.records.TimestampStruct;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;

/**
 * One revoked message in the revoke messages control payload ({@link app.records.ListRecord}, type 17):
 * message uuid at slot 0, expiry at slot 1.
 */
public final class MessageRecord extends Table {
    /**
     * Repoints this same instance at another table, so one object can walk every entry of a vector
     * without new allocations.
     */
    public MessageRecord reset(int i, ByteBuffer b) {
        this.bb_pos = i;
        this.bb = b;
        return this;
    }

    public TimestampStruct getMessageId() {
        int o = __offset(4);
        return o != 0 ? new TimestampStruct().wrap(this.bb_pos + o, this.bb) : null;
    }

    public long getExpiry() {
        int o = __offset(6);
        return o != 0 ? this.bb.getLong(this.bb_pos + o) : 0;
    }

    public static void startTable(FlatBufferBuilder builder) {
        builder.startObject(2);
    }

    public static void addUuid(FlatBufferBuilder builder, int uuid) {
        builder.addStruct(0, uuid, 0);
    }

    public static void addExpiry(FlatBufferBuilder builder, long expiry) {
        builder.addLong(1, expiry, 0L);
    }

    public static int endTable(FlatBufferBuilder builder) {
        int o = builder.endObject();
        builder.required(o, 4);
        return o;
    }
}
