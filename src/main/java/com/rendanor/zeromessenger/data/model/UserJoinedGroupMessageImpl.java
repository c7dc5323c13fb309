/*
 * Builds a USER_JOINED_GROUP group message whose expiry is always one hour after its sent time.
 */
package com.rendanor.zeromessenger.data.model;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class UserJoinedGroupMessageImpl extends GroupMessageImpl implements UserJoinedGroupMessage {

    public UserJoinedGroupMessageImpl(final UUID messageUuid, final UUID conversationUuid,
                                      final int originalSecret, final long sentTime,
                                      final State state, final boolean isRead,
                                      final int fromId) {
        // TimeUnit turns one hour into 3,600,000 ms, so a sentTime of 1,000 gives an expiry of
        // 3,601,000.
        super(messageUuid, MessageType.USER_JOINED_GROUP, conversationUuid, originalSecret, sentTime,
              sentTime + TimeUnit.MILLISECONDS.convert(1, TimeUnit.HOURS),
              state, isRead, fromId);
    }

}
