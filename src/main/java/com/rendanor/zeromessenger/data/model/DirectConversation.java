/*
 * Conversation with one other contact, whose UUID it exposes.
 */
package com.rendanor.zeromessenger.data.model;

import java.util.UUID;

public interface DirectConversation extends Conversation {

    UUID getOtherContactUuid();
}
