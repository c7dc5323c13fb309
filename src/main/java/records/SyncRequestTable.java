package records;

import app.records.KeyRecord;

/**
 * Writer of the status sync request (type 120): an empty table, as {@link KeyRecord}.
 */
public class SyncRequestTable extends KeyRecord {
}
