/*
 * Reads the participant list from a buffer and writes it back out. Each participant table and then
 * the vector from createContactsVector must be built before startTable, since the builder refuses
 * nested objects. That vector's offset goes to addSlot2Int, and endTable fails unless slots 0 and
 * 1 were both added.
 */
package records;

import app.records.ItemRecord;
import app.records.TimestampStruct;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The group participant list (type 69): ack uuid, conversation uuid and one {@link ItemRecord}
 * (group contact id, accepted, nickname) per participant. Written as {@link GroupConversationTable}.
 */
public class ParticipantListRecord extends Table {
    public static ParticipantListRecord getRootAs(ByteBuffer b) {
        b.order(ByteOrder.LITTLE_ENDIAN);
        ParticipantListRecord record = new ParticipantListRecord();
        record.bb_pos = b.getInt(b.position()) + b.position();
        record.bb = b;
        return record;
    }

    public TimestampStruct getAckId() {
        int o = __offset(4);
        return o != 0 ? new TimestampStruct().wrap(this.bb_pos + o, this.bb) : null;
    }

    public TimestampStruct getConversationId() {
        int o = __offset(6);
        return o != 0 ? new TimestampStruct().wrap(this.bb_pos + o, this.bb) : null;
    }

    /**
     * Each vector element is a four-byte offset resolved by __indirect, so index 2 reads the
     * element 8 bytes past the vector start; nothing checks bounds, so index must stay below
     * getParticipantsLength().
     */
    public ItemRecord getParticipants(int index) {
        int o = __offset(8);
        return o != 0 ? new ItemRecord().reset(__indirect(__vector(o) + 4 * index), this.bb) : null;
    }

    public int getParticipantsLength() {
        int o = __offset(8);
        return o != 0 ? __vector_len(o) : 0;
    }

    /**
     * The builder fills from the back, so elements go in last first: for offsets a, b, c it adds
     * c, b, a, and a reader then sees a at index 0.
     */
    public static int createContactsVector(FlatBufferBuilder builder, int[] contacts) {
        builder.startVector(4, contacts.length, 4);
        for (int i = contacts.length - 1; i >= 0; i--) {
            builder.addOffset(contacts[i]);
        }
        return builder.endVector();
    }

    public static void startTable(FlatBufferBuilder builder) {
        builder.startObject(3);
    }

    public static void addSlot0Int(FlatBufferBuilder builder, int value) {
        builder.addStruct(0, value, 0);
    }

    public static void addSlot1Int(FlatBufferBuilder builder, int value) {
        builder.addStruct(1, value, 0);
    }

    public static void addSlot2Int(FlatBufferBuilder builder, int value) {
        builder.addOffset(2, value, 0);
    }

    public static int endTable(FlatBufferBuilder builder) {
        int o = builder.endObject();
        builder.required(o, 4);
        builder.required(o, 6);
        return o;
    }
}
