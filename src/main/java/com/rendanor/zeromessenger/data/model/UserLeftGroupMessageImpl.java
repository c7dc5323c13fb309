/*
 * Builds a USER_LEFT_GROUP group message that expires one hour after its sent time and carries an
 * immutable wasKicked flag.
 */
package com.rendanor.zeromessenger.data.model;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class UserLeftGroupMessageImpl extends GroupMessageImpl implements UserLeftGroupMessage {

    private final boolean mWasKicked;

    public UserLeftGroupMessageImpl(final UUID messageUuid, final UUID conversationUuid,
                                    final int originalSecret, final long sentTime,
                                    final State state, final boolean isRead,
                                    final int fromId, final boolean wasKicked) {
        // One hour is 3,600,000 ms, so a sentTime of 5,000 gives an expiry of 3,605,000. Java
        // requires the super call to run before mWasKicked is assigned.
        super(messageUuid, MessageType.USER_LEFT_GROUP, conversationUuid, originalSecret, sentTime,
              sentTime + TimeUnit.MILLISECONDS.convert(1, TimeUnit.HOURS),
              state, isRead, fromId);
        mWasKicked = wasKicked;
    }

    @Override
    public boolean getWasKicked() {
        return mWasKicked;
    }

}
