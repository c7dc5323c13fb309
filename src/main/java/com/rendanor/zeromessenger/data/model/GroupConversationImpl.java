/*
 * Group conversation whose conversation UUID is the group UUID. The host, local member id and
 * nickname, group name, started flag and members all come from the constructor. Only the host UUID
 * and the member list lack setters. setMyGroupContactId exists on this class but not on
 * GroupConversation, so calling it needs the concrete type.
 */
package com.rendanor.zeromessenger.data.model;

import java.util.List;
import java.util.UUID;

public class GroupConversationImpl extends ConversationImpl implements GroupConversation {

    private UUID mHostContactUuid;
    private int mMyGroupContactId;
    private String mMyNickname;
    private String mGroupName;
    private boolean mHasStarted;
    /**
     * Holds the list passed in rather than a copy, and getContacts returns that same list, so
     * edits made by either side show in both; a null list stays null.
     */
    private List<GroupContact> mGroupContacts;

    public GroupConversationImpl(UUID groupUuid,
                                 UUID hostContactUuid,
                                 int myGroupContactId,
                                 String myNickname,
                                 String groupName,
                                 boolean hasStarted,
                                 List<GroupContact> contacts) {
        super(groupUuid);

        mHostContactUuid = hostContactUuid;
        mMyGroupContactId = myGroupContactId;
        mMyNickname = myNickname;
        mGroupName = groupName;
        mHasStarted = hasStarted;
        mGroupContacts = contacts;
    }

    public List<GroupContact> getContacts() {
        return mGroupContacts;
    }

    @Override
    public String getGroupName() {
        return mGroupName;
    }

    @Override
    public UUID getHostContactUuid() {
        return mHostContactUuid;
    }

    @Override
    public int getMyGroupContactId() {
        return mMyGroupContactId;
    }

    @Override
    public String getMyNickname() {
        return mMyNickname;
    }

    @Override
    public boolean hasStarted() {
        return mHasStarted;
    }

    @Override
    public void setGroupName(String name) {
        mGroupName = name;
    }

    @Override
    public void setHasStarted(boolean hasStarted) {
        mHasStarted = hasStarted;
    }

    public void setMyGroupContactId(int myGroupContactId) {
        mMyGroupContactId = myGroupContactId;
    }

    @Override
    public void setMyNickname(String nickname) {
        mMyNickname = nickname;
    }
}
