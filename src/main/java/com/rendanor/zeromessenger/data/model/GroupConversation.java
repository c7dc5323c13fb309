/*
 * Group conversation contract: members, the local user's id and nickname, host, name and started
 * flag; the name, started flag and local nickname are settable.
 */
package com.rendanor.zeromessenger.data.model;

import java.util.List;
import java.util.UUID;

public interface GroupConversation extends Conversation {

    List<GroupContact> getContacts();
    int getMyGroupContactId();
    String getMyNickname();

    String getGroupName();
    UUID getHostContactUuid();

    boolean hasStarted();

    void setGroupName(String name);
    void setHasStarted(boolean hasStarted);
    void setMyNickname(String nickname);
}
