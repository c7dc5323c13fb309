/*
 * Immutable record of an encrypted queued message: queue, comm and recipient UUIDs, a one-byte
 * type code, the ciphertext, and expiry and timestamp values. Equality compares every field, and
 * the ciphertext is compared by content.
 */
package com.rendanor.zeromessenger.data.model;

import java.util.Arrays;
import java.util.UUID;

public class QueuedMessage extends BaseModel {

    private final UUID mQueueUuid;
    private final UUID mCommUuid;
    private final UUID mToUuid;
    private final byte mMessageType;
    private final byte[] mEncrypted;
    private final long mExpiry;
    private final long mTimestamp;

    public QueuedMessage(final UUID queueUuid, final UUID commUuid,
                         final UUID toUuid, final byte messageType, final byte[] encrypted,
                         final long expiry, final long timestamp) {
        mQueueUuid = queueUuid;
        mCommUuid = commUuid;
        mToUuid = toUuid;
        mMessageType = messageType;
        mEncrypted = encrypted;
        mExpiry = expiry;
        mTimestamp = timestamp;
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof QueuedMessage)) {
            return false;
        }
        final QueuedMessage queuedMessage = (QueuedMessage) obj;
        // All seven fields must match. Arrays.equals compares the ciphertext byte by byte, so two
        // separately built copies with equal bytes are equal. A null UUID field on this side
        // throws NullPointerException.
        return mQueueUuid.equals(queuedMessage.mQueueUuid)
            && mCommUuid.equals(queuedMessage.mCommUuid)
            && mToUuid.equals(queuedMessage.mToUuid)
            && mMessageType == queuedMessage.mMessageType
            && Arrays.equals(mEncrypted, queuedMessage.mEncrypted)
            && mExpiry == queuedMessage.mExpiry
            && mTimestamp == queuedMessage.mTimestamp;
    }

    public UUID getCommUuid() {
        return mCommUuid;
    }

    public byte[] getEncrypted() {
        // Returns the stored array itself, so changing it alters this message and what equals
        // reports.
        return mEncrypted;
    }

    public long getExpiry() {
        return mExpiry;
    }

    public byte getMessageType() {
        return mMessageType;
    }

    public UUID getQueueUuid() {
        return mQueueUuid;
    }

    public long getTimestamp() {
        return mTimestamp;
    }

    public UUID getToUuid() {
        return mToUuid;
    }
}
