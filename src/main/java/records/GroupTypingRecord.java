package records;

import app.records.TimestampStruct;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * A member's group status sent to the host: conversation uuid and a flag. Typing (type 97, written as
 * {@link UuidFlagAckTable}) and live in chat (type 109, written as {@link UuidFlagTable}, read as
 * {@link GroupLiveInChatRecord}).
 */
public class GroupTypingRecord extends Table {
    public static GroupTypingRecord getRootAs(ByteBuffer b) {
        b.order(ByteOrder.LITTLE_ENDIAN);
        GroupTypingRecord record = new GroupTypingRecord();
        record.bb_pos = b.getInt(b.position()) + b.position();
        record.bb = b;
        return record;
    }

    public TimestampStruct getConversationId() {
        int o = __offset(4);
        return o != 0 ? new TimestampStruct().wrap(this.bb_pos + o, this.bb) : null;
    }

    /**
     * The member's flag as the group store keeps it: 1 on, 0 off.
     */
    public int getStatus() {
        // Reads one byte, which addSlot1Bool writes as 1 or 0. False is not written at all, so an
        // absent field also reads 0.
        int o = __offset(6);
        return o != 0 ? this.bb.get(this.bb_pos + o) : 0;
    }

    public static void startTable(FlatBufferBuilder builder) {
        builder.startObject(2);
    }

    /**
     * Slot 0 is the conversation uuid struct, and endTable requires it.
     */
    public static void addSlot0Int(FlatBufferBuilder builder, int value) {
        builder.addStruct(0, value, 0);
    }

    public static void addSlot1Bool(FlatBufferBuilder builder, boolean value) {
        builder.addBoolean(1, value, false);
    }

    public static int endTable(FlatBufferBuilder builder) {
        int o = builder.endObject();
        builder.required(o, 4);
        return o;
    }
}
