/*
 * Message in a direct conversation, carrying the sender's UUID.
 */
package com.rendanor.zeromessenger.data.model;

import java.util.UUID;

public interface DirectMessage extends Message {
    UUID getSenderUuid();
}
