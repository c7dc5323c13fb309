/*
 * Wraps a FlatBuffers table whose one required field, slot 0, is a vector of offsets to
 * MessageRecord tables. createItemsVector writes the vector, addItems stores it between startTable
 * and endTable, and getItem reads it back one element at a time.
 */
package app.records;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import records.MessageRecord;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class ListRecord extends Table {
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
        this.bb_pos = i;
        this.bb = b;
    }

    public MessageRecord getItem(int index) {
        return this.getItem(new MessageRecord(), index);
    }

    public MessageRecord getItem(MessageRecord obj, int index) {
        int o = this.__offset(4);
        // __vector gives the start of the elements, and each is a 4-byte offset, so index 2 reads
        // at start plus 8 and __indirect follows it to the table; there is no bounds check, so
        // index must stay below getItemsLength.
        return o != 0 ? obj.reset(this.__indirect(this.__vector(o) + 4 * index), this.bb) : null;
    }

    public int getItemsLength() {
        int o = this.__offset(4);
        return o != 0 ? this.__vector_len(o) : 0;
    }

    public static void startTable(FlatBufferBuilder builder) {
        builder.startObject(1);
    }

    public static void addItems(FlatBufferBuilder builder, int items) {
        builder.addOffset(0, items, 0);
    }

    public static int createItemsVector(FlatBufferBuilder builder, int[] items) {
        builder.startVector(4, items.length, 4);
        int i = items.length - 1;

        // The builder writes back to front, so adding from the last element keeps items[0] first;
        // an empty array gives a zero-length vector.
        while (i >= 0) {
            builder.addOffset(items[i]);
            --i;
        }

        return builder.endVector();
    }

    public static int endTable(FlatBufferBuilder builder) {
        int o = builder.endObject();
        builder.required(o, 4);
        return o;
    }
}
