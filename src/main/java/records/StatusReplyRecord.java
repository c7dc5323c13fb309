package records;

import app.records.KeyRecord;

/**
 * Reader of the status reply (type 121): an empty table, as {@link KeyRecord}.
 */
public class StatusReplyRecord extends KeyRecord {
}
