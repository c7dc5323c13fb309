/*
 * Holds control messages waiting to be sent, as a map keyed by UUID; implementations add, remove
 * and hand out the whole map.
 */
package com.rendanor.zeromessenger.data;

import com.rendanor.zeromessenger.data.model.QueuedControlMessage;

import java.util.Map;
import java.util.UUID;

public interface QueuedControlMessageStore {
    Map<UUID, QueuedControlMessage> getQueuedMessages();
    void add(QueuedControlMessage message);
    void remove(QueuedControlMessage message);
}
