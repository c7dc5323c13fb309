/*
 * Conversation contract, identified by its UUID.
 */
package com.rendanor.zeromessenger.data.model;

import java.util.UUID;

public interface Conversation {
    UUID getConversationUuid();

    @Override
    boolean equals(Object other);
}
