/*
 * Entry for a member removed from a group, built on the UserLeftGroupMessage model. Only its
 * USER_REMOVED_FROM_GROUP type keeps it from equalling a UserLeftGroupItem built on the same
 * message.
 */
package com.rendanor.zeromessenger.ui.conversation.items;

import com.rendanor.zeromessenger.data.model.GroupContact;
import com.rendanor.zeromessenger.data.model.UserLeftGroupMessage;

public class UserRemovedFromGroupItem extends ChatItem {
    public UserLeftGroupMessage message;
    public GroupContact contact;

    public UserRemovedFromGroupItem(UserLeftGroupMessage message, GroupContact contact) {
        this.message = message;
        this.contact = contact;
    }

    @Override
    public int getItemId() {
        return message.getMessageUuid().hashCode();
    }

    @Override
    public ViewType getType() {
        return ViewType.USER_REMOVED_FROM_GROUP;
    }
}
