/*
 * Reads and builds the type 1 payload table. getRootAs positions a reader at the root table, the
 * accessors find fields by vtable offset, and the static methods write the three slots between
 * startTable and endTable, which makes all three required.
 */
package records;

import app.records.TimestampStruct;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The invite accepted control payload (type 1): invitation uuid at slot 0 ({@link #contactUuid}), the
 * acceptor's own uuid at slot 1 ({@link #selfUuid}) and the first session message at slot 2. Written as
 * {@link UuidPairBytesTable}.
 */
public class DeliveryRecord extends Table {
    public static DeliveryRecord getRootAs(ByteBuffer b) {
        b.order(ByteOrder.LITTLE_ENDIAN);
        DeliveryRecord record = new DeliveryRecord();
        // The 4 bytes at the buffer's position hold the root table's offset relative to that
        // position.
        record.bb_pos = b.getInt(b.position()) + b.position();
        record.bb = b;
        return record;
    }

    /**
     * Slot 1 is vtable offset 6; absent gives null.
     */
    public TimestampStruct selfUuid() {
        int o = __offset(6);
        return o != 0 ? new TimestampStruct().wrap(this.bb_pos + o, this.bb) : null;
    }

    /**
     * Slot 0 is vtable offset 4.
     */
    public TimestampStruct contactUuid() {
        int o = __offset(4);
        return o != 0 ? new TimestampStruct().wrap(this.bb_pos + o, this.bb) : null;
    }

    public ByteBuffer tokenAsByteBuffer() {
        // Slot 2 at vtable offset 8 as a byte vector with 1-byte elements.
        return __vector_as_bytebuffer(8, 1);
    }

    public int tokenLength() {
        int o = __offset(8);
        return o != 0 ? __vector_len(o) : 0;
    }

    public static void startTable(FlatBufferBuilder builder) {
        builder.startObject(3);
    }

    public static void addSlot0Int(FlatBufferBuilder builder, int value) {
        // addStruct stores the struct inline, so value must be the offset of a struct built right
        // before this call while the table is open.
        builder.addStruct(0, value, 0);
    }

    public static void addSlot1Int(FlatBufferBuilder builder, int value) {
        builder.addStruct(1, value, 0);
    }

    public static void addSlot2Int(FlatBufferBuilder builder, int value) {
        // Slot 2 takes the offset of a vector created before startTable.
        builder.addOffset(2, value, 0);
    }

    public static int endTable(FlatBufferBuilder builder) {
        int o = builder.endObject();
        // required takes vtable offsets (4, 6, 8 for slots 0 to 2) and fails the build when one of
        // them is missing.
        builder.required(o, 4);
        builder.required(o, 6);
        builder.required(o, 8);
        return o;
    }
}
