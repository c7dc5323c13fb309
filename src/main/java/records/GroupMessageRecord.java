package records;

/**
 * Writer of the media message (type 13), read back as {@link MediaRecord}.
 */
public class GroupMessageRecord extends MediaRecord {
}
