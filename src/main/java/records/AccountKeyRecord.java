package records;

import app.records.ValueRecord;

import com.google.flatbuffers.FlatBufferBuilder;

/**
 * Writer of the close group control payload (type 21): a {@link ValueRecord} holding the group uuid,
 * read back as {@link GroupRecord}.
 */
public class AccountKeyRecord extends ValueRecord {
    /**
     * Writes ValueRecord's value slot, which GroupRecord reads back as the group uuid.
     */
    public static void addUuid(FlatBufferBuilder builder, int uuid) {
        addValue(builder, uuid);
    }
}
