/*
 * Direct conversation keyed by the other contact's UUID; one value serves as both conversation
 * UUID and getOtherContactUuid.
 */
package com.rendanor.zeromessenger.data.model;

import java.util.UUID;

public class DirectConversationImpl extends ConversationImpl implements DirectConversation {

    public DirectConversationImpl(UUID otherContactUuid) {
        super(otherContactUuid);
    }

    @Override
    public UUID getOtherContactUuid() {
        return getConversationUuid();
    }
}
