package records;

import app.records.KeyRecord;

/**
 * Writer of the going offline notice (type 124): an empty table, as {@link KeyRecord}.
 */
public class ListRequestTable extends KeyRecord {
}
