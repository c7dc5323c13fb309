package records;

/**
 * Writer of the group typing status (type 97), as {@link GroupTypingRecord}.
 */
public class UuidFlagAckTable extends GroupTypingRecord {
}
