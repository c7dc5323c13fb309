package records;

/**
 * Writer of the invite accepted control payload (type 1), read back as {@link DeliveryRecord}.
 */
public class UuidPairBytesTable extends DeliveryRecord {
}
