/*
 * Text message entry tagged SENT_MESSAGE, inheriting its message field and its UUID-based id.
 */
package com.rendanor.zeromessenger.ui.conversation.items;

import com.rendanor.zeromessenger.data.model.TextMessage;

public class SentMessageItem extends TextMessageItem {
    public SentMessageItem(TextMessage message) {
        super(message);
    }

    @Override
    public ViewType getType() {
        return ViewType.SENT_MESSAGE;
    }
}
