/*
 * Member of a group: a fixed UUID and group id, plus a mutable nickname and acceptance flag.
 */
package com.rendanor.zeromessenger.data.model;

import java.util.UUID;

public interface GroupContact {
    UUID getContactUuid();
    int getGroupContactId();
    String getNickname();
    boolean hasAccepted();
    void setHasAccepted(boolean hasAccepted);
    void setNickname(String nickname);
}
