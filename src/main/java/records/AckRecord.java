package records;

import app.records.ValueRecord;

/**
 * Reader of the direct message ack (type 112), written by {@link ConversationIdRecord}.
 */
public class AckRecord extends ValueRecord {
}
