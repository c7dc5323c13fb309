package records;

import app.records.KeyRecord;

/**
 * Writer of the status reply (type 121): an empty table, as {@link KeyRecord}.
 */
public class StatusRequestTable extends KeyRecord {
}
