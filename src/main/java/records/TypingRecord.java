package records;

import app.records.IntTable;

import java.nio.ByteBuffer;

/**
 * Reader of the group typing count (type 98), written by {@link UuidLimitTable}.
 */
public class TypingRecord extends IntTable {
    /**
     * The return type is the IntTable base, so callers read the uuid and count through its
     * accessors.
     */
    public static IntTable getRootAs(ByteBuffer bb) {
        return fromBuffer(bb);
    }
}
