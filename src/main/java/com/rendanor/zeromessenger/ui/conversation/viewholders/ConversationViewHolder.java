/*
 * Base class and factory for the conversation list's view holders. create reads a numeric view
 * type as an index into ChatItem.ViewType and returns the matching holder subclass. Each holder
 * then gets its row data through bind, along with an untyped listener and optional centered text.
 */
package com.rendanor.zeromessenger.ui.conversation.viewholders;

import android.view.ViewGroup;

import com.rendanor.zeromessenger.ui.ClickableViewHolder;
import com.rendanor.zeromessenger.ui.conversation.items.ChatItem;

public abstract class ConversationViewHolder<T extends ChatItem> extends ClickableViewHolder {
    public ConversationViewHolder(ViewGroup parent, int layoutId) {
        super(parent, layoutId);
    }

    /**
     * type must be an ordinal of ChatItem.ViewType, and isGroup reaches only
     * ContactNameViewHolder. A type outside the enum's range, or an enum constant with no case
     * below, ends at the RuntimeException.
     */
    public static ConversationViewHolder create(ViewGroup parent, int type, boolean isGroup) {
        try {
            // For a negative or too-large type, values()[type] throws
            // ArrayIndexOutOfBoundsException, a subclass of IndexOutOfBoundsException. It is
            // swallowed here so that both bad cases end in one error. Example: with N constants,
            // type N is caught and create throws.
            switch (ChatItem.ViewType.values()[type]) {
                case CALL_RECORD:
                    return new CallRecordViewHolder(parent);
                case CENTERED_TEXT:
                    return new CenteredTextViewHolder(parent);
                case CONTACT_NAME:
                    return new ContactNameViewHolder(parent, isGroup);
                case GROUP_STARTED:
                    return new GroupStartedViewHolder(parent);
                // Received messages share one holder, whether they come from a group or not.
                case RECEIVED_GROUP_MESSAGE:
                case RECEIVED_MESSAGE:
                    return new ReceivedMessageViewHolder(parent);
                // The boolean tells ImageMessageViewHolder whether the media was sent (true) or
                // received (false).
                case RECEIVED_MEDIA:
                    return new ImageMessageViewHolder(parent, false);
                case SENT_MEDIA:
                    return new ImageMessageViewHolder(parent, true);
                case SENT_MESSAGE:
                    return new SentMessageViewHolder(parent);
                case USER_JOINED_GROUP:
                    return new UserJoinedGroupViewHolder(parent);
                case USER_LEFT_GROUP:
                    return new UserLeftGroupViewHolder(parent);
                case USER_REMOVED_FROM_GROUP:
                    return new UserRemovedFromGroupViewHolder(parent);
                case USER_TOOK_SCREENSHOT:
                    return new UserTookScreenshotViewHolder(parent);
                case USER_SCREEN_RECORDED:
                    return new UserScreenRecordedViewHolder(parent);
            }
        } catch (IndexOutOfBoundsException ignored) {
        }

        throw new RuntimeException("Invalid type for ConversationViewHolder.viewHolderForType");
    }

    /**
     * Each subclass casts listener to the interface it needs and may ignore centeredText.
     */
    public abstract void bind(Object listener, T item, String centeredText);
}
