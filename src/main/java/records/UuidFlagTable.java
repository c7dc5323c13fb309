package records;

/**
 * Writer of the group live in chat status (type 109), as {@link GroupTypingRecord}.
 */
public class UuidFlagTable extends GroupTypingRecord {
}
