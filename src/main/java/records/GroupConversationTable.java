package records;

/**
 * Writer of the group participant list (type 69), read back as {@link ParticipantListRecord}.
 */
public class GroupConversationTable extends ParticipantListRecord {
}
