/*
 * Group-start notice of type GROUP_STARTED that holds participant pairs and expires a fixed hour
 * after it was sent; unlike the other group messages, its constructor takes no expiry time.
 */
package com.rendanor.zeromessenger.data.model;

import android.support.v4.util.Pair;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public final class GroupStartedMessageImpl extends GroupMessageImpl implements GroupStartedMessage {
    private final List<Pair<String, Integer>> mParticipants;

    public GroupStartedMessageImpl(UUID uuid,
                                   UUID conversationUuid,
                                   int senderId,
                                   long sentTime,
                                   State state,
                                   boolean isRead,
                                   int readBy,
                                   Collection<Pair<String, Integer>> participants) {
        // Expiry is sentTime plus 3,600,000 ms, so sentTime 1,000 gives 3,601,000.
        super(uuid,
                MessageType.GROUP_STARTED,
                conversationUuid,
                senderId,
                sentTime,
                sentTime + TimeUnit.MILLISECONDS.convert(1L, TimeUnit.HOURS),
                state,
                isRead,
                readBy);

        // Copies the collection, so later changes by the caller don't alter it; getParticipants
        // returns this copy itself, and callers can modify it.
        mParticipants = new ArrayList<>(participants);
    }

    public List<Pair<String, Integer>> getParticipants() {
        return mParticipants;
    }
}
