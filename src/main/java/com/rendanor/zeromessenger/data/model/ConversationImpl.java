/*
 * Shared base for conversations, holding a UUID set only in the constructor that drives both
 * equals and hashCode.
 */
package com.rendanor.zeromessenger.data.model;

import java.util.UUID;

public abstract class ConversationImpl extends BaseModel implements Conversation {

    private UUID mConversationUuid;

    public ConversationImpl(UUID conversationUuid) {
        mConversationUuid = conversationUuid;
    }

    @Override
    public UUID getConversationUuid() {
        return mConversationUuid;
    }

    /**
     * Matches any Conversation with the same UUID, so a direct and a group conversation sharing a
     * UUID compare equal; a null UUID throws NullPointerException.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof Conversation &&
                getConversationUuid().equals(((Conversation) other).getConversationUuid());
    }

    @Override
    public int hashCode() {
        return getConversationUuid().hashCode();
    }
}
