package records;

import app.records.EventRecord;

import java.nio.ByteBuffer;

/**
 * Reader of the buzz (type 15), written by {@link MessageDeleteRecord}: an {@link EventRecord}.
 */
public class BuzzRecord extends EventRecord {
    /**
     * Returns the subtype, so callers need no cast from EventRecord.
     */
    public static BuzzRecord getRootAs(ByteBuffer bb) {
        BuzzRecord record = new BuzzRecord();
        getRootAs(bb, record);
        return record;
    }
}
