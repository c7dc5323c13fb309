/*
 * Wraps a FlatBuffers table with an inline TimestampStruct in slot 0, a string token in slot 1 and
 * two 64-bit values in slots 2 and 3. endTable requires the struct and the token; the two longs
 * are optional and read as 0 when absent.
 */
package app.records;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class SessionRecord extends Table {
    public static SessionRecord getRootAs(ByteBuffer b) {
        return getRootAs(b, new SessionRecord());
    }

    public static SessionRecord getRootAs(ByteBuffer b, SessionRecord o) {
        b.order(ByteOrder.LITTLE_ENDIAN);
        return o.reset(b.getInt(b.position()) + b.position(), b);
    }

    public SessionRecord reset(int i, ByteBuffer b) {
        init(i, b);
        return this;
    }

    public void init(int i, ByteBuffer b) {
        this.bb_pos = i;
        this.bb = b;
    }

    public long getUpdated() {
        int o = __offset(8);
        // Slot 2 sits at vtable offset 8; an absent value and a written 0 both read as 0, since
        // addUpdated skips the default.
        return o != 0 ? this.bb.getLong((this.bb_pos + o)) : 0;
    }

    public String getToken() {
        int o = __offset(6);
        return o != 0 ? __string((this.bb_pos + o)) : null;
    }

    public TimestampStruct getChild() {
        return getChild(new TimestampStruct());
    }

    public TimestampStruct getChild(TimestampStruct obj) {
        int o = this.__offset(4);
        return o != 0 ? obj.wrap(this.bb_pos + o, this.bb) : null;
    }

    public long getExpires() {
        int o = __offset(10);
        return o != 0 ? this.bb.getLong((this.bb_pos + o)) : 0;
    }

    public static void startTable(FlatBufferBuilder builder) {
        builder.startObject(4);
    }

    public static void addToken(FlatBufferBuilder builder, int token) {
        // The string must be created before startTable, since the builder cannot build it while
        // the table is open; an offset of 0 is skipped and then fails the check in endTable.
        builder.addOffset(1, token, 0);
    }

    public static void addUpdated(FlatBufferBuilder builder, long updated) {
        builder.addLong(2, updated, 0);
    }

    public static void addChild(FlatBufferBuilder builder, int child) {
        builder.addStruct(0, child, 0);
    }

    public static void addExpires(FlatBufferBuilder builder, long expires) {
        builder.addLong(3, expires, 0L);
    }

    public static int endTable(FlatBufferBuilder builder) {
        int o = builder.endObject();
        builder.required(o, 4);
        builder.required(o, 6);
        return o;
    }
}
