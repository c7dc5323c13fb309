package records;

import app.records.EventRecord;

import java.nio.ByteBuffer;

/**
 * Reader of the screen recording notice (type 9): an {@link EventRecord} with a flag at slot 2.
 */
public class ScreenRecordingRecord extends EventRecord {
    public static ScreenRecordingRecord getRootAs(ByteBuffer bb) {
        ScreenRecordingRecord record = new ScreenRecordingRecord();
        getRootAs(bb, record);
        return record;
    }

    public boolean getFlag() {
        // vtable offset 8 is slot 2. An absent byte and a byte of 0 both read as false.
        int o = __offset(8);
        return o != 0 && this.bb.get(this.bb_pos + o) != 0;
    }
}
