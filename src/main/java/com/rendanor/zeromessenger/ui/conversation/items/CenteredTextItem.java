/*
 * Conversation entry showing a line of text, identified by its text and timestamp together.
 */
package com.rendanor.zeromessenger.ui.conversation.items;

import java.util.UUID;

public class CenteredTextItem extends ChatItem {
    public String text;
    private final long timestamp;

    public CenteredTextItem(UUID senderUuid, String text, long timestamp) {
        this.text = text;
        this.timestamp = timestamp;
    }

    @Override
    public int getItemId() {
        // For text "Hi" and timestamp 5 the id is the hash of "Hi5", so the same text at another
        // time gets a different id.
        return (text + timestamp).hashCode();
    }

    @Override
    public ViewType getType() {
        return ViewType.CENTERED_TEXT;
    }
}
