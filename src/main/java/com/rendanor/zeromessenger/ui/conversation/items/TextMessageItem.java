/*
 * Abstract base for text message entries: subclasses pick a ViewType, and the id comes from the
 * wrapped message's UUID.
 */
package com.rendanor.zeromessenger.ui.conversation.items;

import com.rendanor.zeromessenger.data.model.TextMessage;

public abstract class TextMessageItem extends ChatItem {
    public TextMessage message;

    public TextMessageItem(TextMessage message) {
        this.message = message;
    }

    @Override
    public int getItemId() {
        return message.getMessageUuid().hashCode();
    }
}
