/*
 * Reads and builds the group text table. getRootAs positions a reader at the root table, the
 * getters find fields by vtable offset, and the static methods write seven slots between
 * startTable and endTable. Slots 0 to 2 are inline uuid structs, slot 3 is a short, slot 4 a
 * string offset, and slots 5 and 6 are longs; only the three structs are required.
 */
package records;

import app.records.TimestampStruct;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The group text message (type 99): ack uuid, conversation uuid, message uuid, sender's group contact id,
 * text, sent and expiry time. Written as {@link ConversationDetailsTable}.
 */
public class GroupTextRecord extends Table {
    public static GroupTextRecord getRootAs(ByteBuffer b) {
        b.order(ByteOrder.LITTLE_ENDIAN);
        GroupTextRecord record = new GroupTextRecord();
        // The root offset in the first 4 bytes is relative to the buffer's position.
        record.bb_pos = b.getInt(b.position()) + b.position();
        record.bb = b;
        return record;
    }

    /**
     * The vtable offset is 4 + 2 × slot, so slot 2 (message id) is 8; a missing field gives null.
     */
    private TimestampStruct getUuid(int vtableOffset) {
        int o = __offset(vtableOffset);
        return o != 0 ? new TimestampStruct().wrap(this.bb_pos + o, this.bb) : null;
    }

    public TimestampStruct getAckId() {
        return getUuid(4);
    }

    public TimestampStruct getConversationId() {
        return getUuid(6);
    }

    public TimestampStruct getMessageId() {
        return getUuid(8);
    }

    /**
     * With default 0 the builder leaves out a zero short, so a written 0 and a missing field both
     * read as 0.
     */
    public short getSenderId() {
        int o = __offset(10);
        return o != 0 ? this.bb.getShort(this.bb_pos + o) : 0;
    }

    public String getText() {
        int o = __offset(12);
        // __string follows the stored offset to a length-prefixed UTF-8 string; an absent text
        // gives null.
        return o != 0 ? __string(this.bb_pos + o) : null;
    }

    public long getSentTime() {
        int o = __offset(14);
        // As with the sender id, a missing value and a written 0 both read as 0.
        return o != 0 ? this.bb.getLong(this.bb_pos + o) : 0;
    }

    public long getExpiryTime() {
        int o = __offset(16);
        return o != 0 ? this.bb.getLong(this.bb_pos + o) : 0;
    }

    public static void startTable(FlatBufferBuilder builder) {
        builder.startObject(7);
    }

    public static void addSlot0Int(FlatBufferBuilder builder, int value) {
        // Inline struct: value must be the offset of a struct created just before this call,
        // inside the open table.
        builder.addStruct(0, value, 0);
    }

    public static void addSlot1Int(FlatBufferBuilder builder, int value) {
        builder.addStruct(1, value, 0);
    }

    public static void addSlot2Int(FlatBufferBuilder builder, int value) {
        builder.addStruct(2, value, 0);
    }

    public static void addSlot3Short(FlatBufferBuilder builder, short value) {
        builder.addShort(3, value, 0);
    }

    public static void addSlot4Int(FlatBufferBuilder builder, int value) {
        // The text must be made with createString before startTable; only its offset is stored
        // here.
        builder.addOffset(4, value, 0);
    }

    public static void addSlot5Long(FlatBufferBuilder builder, long value) {
        builder.addLong(5, value, 0L);
    }

    public static void addSlot6Long(FlatBufferBuilder builder, long value) {
        builder.addLong(6, value, 0L);
    }

    public static int endTable(FlatBufferBuilder builder) {
        int o = builder.endObject();
        // Text, sender id and both times are optional; only the uuid structs at vtable offsets 4,
        // 6 and 8 are required.
        builder.required(o, 4);
        builder.required(o, 6);
        builder.required(o, 8);
        return o;
    }
}
