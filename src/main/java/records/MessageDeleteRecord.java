package records;

import app.records.EventRecord;

import com.google.flatbuffers.FlatBufferBuilder;

/**
 * Writer of the buzz (type 15): an {@link EventRecord}, message uuid at slot 0, time at slot 1.
 */
public class MessageDeleteRecord extends EventRecord {
    /**
     * Slots 0 and 1 come from the EventRecord base's addChild and addTimestamp.
     */
    public static void addUuid(FlatBufferBuilder builder, int uuid) {
        addChild(builder, uuid);
    }

    public static void addTime(FlatBufferBuilder builder, long time) {
        addTimestamp(builder, time);
    }
}
