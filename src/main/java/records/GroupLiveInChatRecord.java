package records;

/**
 * Reader of the group live in chat status (type 109), as {@link GroupTypingRecord}.
 */
public class GroupLiveInChatRecord extends GroupTypingRecord {
}
