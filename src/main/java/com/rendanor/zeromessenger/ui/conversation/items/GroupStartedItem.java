/*
 * Immutable conversation entry wrapping a group-started message, identified by that message's
 * UUID.
 */
package com.rendanor.zeromessenger.ui.conversation.items;

import com.rendanor.zeromessenger.data.model.GroupStartedMessage;

public final class GroupStartedItem extends ChatItem {
    public final GroupStartedMessage message;

    public GroupStartedItem(GroupStartedMessage message, boolean self) {
        this.message = message;
    }

    @Override
    public int getItemId() {
        // The message reference is final, so the id always reads the UUID of the same message
        // object.
        return message.getMessageUuid().hashCode();
    }

    @Override
    public ViewType getType() {
        return ViewType.GROUP_STARTED;
    }
}
