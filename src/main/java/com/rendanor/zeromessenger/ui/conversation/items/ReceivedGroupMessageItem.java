/*
 * Received text message in a group that also carries the sending GroupContact. It keeps the
 * parent's message-UUID id but has its own ViewType, so it never equals a plain
 * ReceivedMessageItem.
 */
package com.rendanor.zeromessenger.ui.conversation.items;

import com.rendanor.zeromessenger.data.model.GroupContact;
import com.rendanor.zeromessenger.data.model.TextMessage;

public class ReceivedGroupMessageItem extends ReceivedMessageItem {
    public GroupContact sender;

    public ReceivedGroupMessageItem(TextMessage message, GroupContact sender) {
        super(message);
        this.sender = sender;
    }

    @Override
    public ViewType getType() {
        return ViewType.RECEIVED_GROUP_MESSAGE;
    }
}
