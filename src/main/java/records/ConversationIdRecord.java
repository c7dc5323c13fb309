package records;

import app.records.ValueRecord;

import com.google.flatbuffers.FlatBufferBuilder;

/**
 * Writer of the direct message ack (type 112): a {@link ValueRecord} holding the acked message uuid.
 */
public class ConversationIdRecord extends ValueRecord {
    /**
     * Writes ValueRecord's value slot, which AckRecord reads back.
     */
    public static void addTimestamp(FlatBufferBuilder builder, int timestamp) {
        addValue(builder, timestamp);
    }
}
