package records;

import app.records.KeyRecord;

/**
 * Reader of the going offline notice (type 124): an empty table, as {@link KeyRecord}.
 */
public class StatusPingRecord extends KeyRecord {
}
