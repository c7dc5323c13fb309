/*
 * Entry for a screen-recording event, holding the message, the user's UUID and name, a duration in
 * seconds and an isSelf flag. Identity comes from the message UUID.
 */
package com.rendanor.zeromessenger.ui.conversation.items;

import com.rendanor.zeromessenger.data.model.Message;

import java.util.UUID;

public class UserScreenRecordedItem extends ChatItem {
    public Message message;
    public UUID userUuid;
    public int durationSeconds;
    public String userName;
    public boolean isSelf;

    public UserScreenRecordedItem(Message message, UUID userUuid, int durationSeconds, String userName, boolean isSelf) {
        this.message = message;
        this.userUuid = userUuid;
        this.durationSeconds = durationSeconds;
        this.userName = userName;
        this.isSelf = isSelf;
    }

    @Override
    public int getItemId() {
        // The duration, user name and isSelf flag play no part in equality; only the message UUID
        // and the type count.
        return message.getMessageUuid().hashCode();
    }

    @Override
    public ViewType getType() {
        return ViewType.USER_SCREEN_RECORDED;
    }
}
