/*
 * Binds a "user removed from group" row by handing the item to the row's UserRemovedFromGroupView,
 * which loads and shows the text itself.
 */
package com.rendanor.zeromessenger.ui.conversation.viewholders;

import android.view.ViewGroup;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.ui.conversation.items.UserRemovedFromGroupItem;

public class UserRemovedFromGroupViewHolder extends ConversationViewHolder<UserRemovedFromGroupItem> {
    public UserRemovedFromGroupViewHolder(ViewGroup parent) {
        super(parent, R.layout.view_user_removed_from_group);
    }

    /**
     * The layout's root must be a UserRemovedFromGroupView or the cast throws; listener and
     * centeredText are ignored.
     */
    @Override
    public void bind(Object listener, UserRemovedFromGroupItem item, String centeredText) {
        ((UserRemovedFromGroupView) itemView).bindItem(item);
    }
}
