/*
 * Entry for a screenshot event holding the message, the user's UUID and name, and a duration in
 * seconds. Unlike the screen-recording entry, it has no isSelf flag, and equality depends only on
 * the message UUID and the type.
 */
package com.rendanor.zeromessenger.ui.conversation.items;

import com.rendanor.zeromessenger.data.model.Message;

import java.util.UUID;

public class UserTookScreenshotItem extends ChatItem {
    public Message message;
    public UUID userUuid;
    public int durationSeconds;
    public String userName;

    public UserTookScreenshotItem(Message message, UUID userUuid, int durationSeconds, String userName) {
        this.message = message;
        this.userUuid = userUuid;
        this.durationSeconds = durationSeconds;
        this.userName = userName;
    }

    @Override
    public int getItemId() {
        return message.getMessageUuid().hashCode();
    }

    @Override
    public ViewType getType() {
        return ViewType.USER_TOOK_SCREENSHOT;
    }
}
