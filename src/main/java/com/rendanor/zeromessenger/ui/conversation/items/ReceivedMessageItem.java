/*
 * Text message entry tagged RECEIVED_MESSAGE, taking its message storage and UUID-based id from
 * TextMessageItem.
 */
package com.rendanor.zeromessenger.ui.conversation.items;

import com.rendanor.zeromessenger.data.model.TextMessage;

public class ReceivedMessageItem extends TextMessageItem {

    public ReceivedMessageItem(TextMessage message) {
        super(message);
    }

    @Override
    public ViewType getType() {
        return ViewType.RECEIVED_MESSAGE;
    }
}
