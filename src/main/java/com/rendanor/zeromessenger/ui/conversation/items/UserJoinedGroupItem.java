/*
 * Conversation entry for a user joining a group, pairing the join message with the GroupContact
 * involved. Its id is the message UUID hash, so equality follows the message.
 */
package com.rendanor.zeromessenger.ui.conversation.items;

import com.rendanor.zeromessenger.data.model.GroupContact;
import com.rendanor.zeromessenger.data.model.UserJoinedGroupMessage;

public class UserJoinedGroupItem extends ChatItem {
    public UserJoinedGroupMessage message;
    public GroupContact contact;

    public UserJoinedGroupItem(UserJoinedGroupMessage message, GroupContact contact) {
        this.message = message;
        this.contact = contact;
    }

    @Override
    public int getItemId() {
        return message.getMessageUuid().hashCode();
    }

    @Override
    public ViewType getType() {
        return ViewType.USER_JOINED_GROUP;
    }
}
