/*
 * Abstract base for media entries holding a MediaMessage, with the message UUID hash as the id.
 * The sent and received subclasses differ only in ViewType.
 */
package com.rendanor.zeromessenger.ui.conversation.items;

import com.rendanor.zeromessenger.data.model.MediaMessage;

public abstract class MediaMessageItem extends ChatItem {
    public MediaMessage message;

    public MediaMessageItem(MediaMessage message) {
        this.message = message;
    }

    @Override
    public int getItemId() {
        return message.getMessageUuid().hashCode();
    }
}
