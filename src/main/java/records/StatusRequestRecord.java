package records;

import app.records.KeyRecord;

/**
 * Reader of the status sync request (type 120): an empty table, as {@link KeyRecord}.
 */
public class StatusRequestRecord extends KeyRecord {
}
