package records;

import app.records.KeyRecord;

/**
 * Writer of the close direct conversation control payload (type 18): an empty table, as {@link KeyRecord}.
 */
public class AccountMessageRecord extends KeyRecord {
}
