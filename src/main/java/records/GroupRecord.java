package records;

import app.records.TimestampStruct;
import app.records.ValueRecord;

import java.nio.ByteBuffer;

/**
 * Reader of the close group control payload (type 21), written by {@link AccountKeyRecord}.
 */
public class GroupRecord extends ValueRecord {
    public static GroupRecord getRootAs(ByteBuffer bb) {
        GroupRecord record = new GroupRecord();
        getRootAs(bb, record);
        return record;
    }

    public TimestampStruct getGroupId() {
        // Returns the base's child struct, which this payload carries as the group uuid.
        return getChild();
    }
}
