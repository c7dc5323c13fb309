package app.records;

import e.c.b.c_2;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class EventRecord extends c_2 {
    public static EventRecord getRootAs(ByteBuffer b) {
        return getRootAs(b, new EventRecord());
    }

    public static EventRecord getRootAs(ByteBuffer b, EventRecord o) {
        b.order(ByteOrder.LITTLE_ENDIAN);
        return o.reset(b.getInt(b.position()) + b.position(), b);
    }

    public EventRecord reset(int i, ByteBuffer b) {
        init(i, b);
        return this;
    }

    public void init(int i, ByteBuffer b) {
        this.a = i;
        this.b = b;
    }

    public long getTimestamp() {
        int o = b(6);
        return o != 0 ? this.b.getLong((this.a + o)) : 0;
    }

    public TimestampStruct getChild() {
        return getChild(new TimestampStruct());
    }

    public TimestampStruct getChild(TimestampStruct obj) {
        int o = this.b(4);
        return o != 0 ? obj.wrap(this.a + o, this.b) : null;
    }

}
