/*
 * Immutable holder pairing a request UUID and a recipient UUID with a raw byte payload.
 */
package com.rendanor.zeromessenger.data.model;

import java.util.UUID;

public class QueuedControlMessage extends BaseModel {

    private final UUID mRequestUuid;
    private final UUID mToUuid;
    private final byte[] mPayload;

    public QueuedControlMessage(final UUID requestUuid, final UUID toUuid,
                                final byte[] payload) {
        mRequestUuid = requestUuid;
        mToUuid = toUuid;
        // The array is stored as given, so later changes by the caller or through getPayload show
        // through this object.
        mPayload = payload;
    }

    public byte[] getPayload() {
        return mPayload;
    }

    public UUID getRequestUuid() {
        return mRequestUuid;
    }

    public UUID getToUuid() {
        return mToUuid;
    }

}
