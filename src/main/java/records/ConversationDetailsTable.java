package records;

/**
 * Writer of the group text message (type 99), read back as {@link GroupTextRecord}.
 */
public class ConversationDetailsTable extends GroupTextRecord {
}
