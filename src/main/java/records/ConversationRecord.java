package records;

import app.records.KeyRecord;

import java.nio.ByteBuffer;

/**
 * Reader of the close direct conversation control payload (type 18), written by {@link AccountMessageRecord}:
 * an empty table, as {@link KeyRecord}.
 */
public class ConversationRecord extends KeyRecord {
    /**
     * Returns the subtype, so callers need no cast from KeyRecord.
     */
    public static ConversationRecord getRootAs(ByteBuffer bb) {
        ConversationRecord record = new ConversationRecord();
        getRootAs(bb, record);
        return record;
    }
}
