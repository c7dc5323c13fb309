package records;

import app.records.IntTable;

/**
 * Writer of the group typing count (type 98): an {@link IntTable}, conversation uuid at slot 0, count at slot 1.
 */
public class UuidLimitTable extends IntTable {
}
