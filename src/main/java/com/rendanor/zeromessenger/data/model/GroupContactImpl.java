/*
 * Group member record whose contact UUID and group contact id are final, while the nickname and
 * acceptance flag change through setters. It defines no equals or hashCode, so instances compare
 * by identity.
 */
package com.rendanor.zeromessenger.data.model;

import java.util.UUID;

public class GroupContactImpl implements GroupContact {
    private final UUID mContactUuid;
    /**
     * Per-group id; GroupMessageImpl uses such ids as bit positions in its read mask.
     */
    private final int mGroupContactId;

    private String mNickname;
    private boolean mHasAccepted;

    public GroupContactImpl(int groupContactId, UUID contactUuid, String nickname, boolean hasAccepted) {
        mGroupContactId = groupContactId;
        mContactUuid = contactUuid;
        mNickname = nickname;
        mHasAccepted = hasAccepted;
    }

    public UUID getContactUuid() {
        return mContactUuid;
    }

    @Override
    public int getGroupContactId() {
        return mGroupContactId;
    }

    public String getNickname() {
        return mNickname;
    }

    public boolean hasAccepted() {
        return mHasAccepted;
    }

    public void setHasAccepted(boolean accepted) {
        mHasAccepted = accepted;
    }

    public void setNickname(String nickname) {
        mNickname = nickname;
    }
}
