/*
 * Base for conversation list entries: each subclass reports an integer id and a ViewType. Two
 * entries are equal exactly when both match, whatever their other fields hold.
 */
package com.rendanor.zeromessenger.ui.conversation.items;

public abstract class ChatItem {
    public abstract int getItemId();

    public abstract ViewType getType();

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ChatItem))
            return false;

        ChatItem other = (ChatItem) obj;
        if (this.getType() != other.getType())
            return false;

        // Ids are hash codes, so the type check runs first. That keeps a sent item and a received
        // item for the same message UUID from matching.
        return getItemId() == other.getItemId();
    }

    public enum ViewType {
        //Starts from index 0
        CENTERED_TEXT, //Index 0
        SENT_MESSAGE, //Index 1
        RECEIVED_MESSAGE, //Index 2
        RECEIVED_GROUP_MESSAGE, //Index 3
        CALL_RECORD, //Index 4, etc.
        GROUP_STARTED,
        USER_LEFT_GROUP,
        USER_REMOVED_FROM_GROUP,
        USER_TOOK_SCREENSHOT,
        USER_SCREEN_RECORDED,
        CONTACT_NAME,
        USER_JOINED_GROUP,
        SENT_MEDIA,
        RECEIVED_MEDIA
    }
}
