/*
 * Adds two bind variants to the conversation cell holder. Each one also shows a filled or unfilled
 * checkbox icon from the checked flag: one variant renders a conversation item, the other a group
 * given only by name.
 */
package com.rendanor.zeromessenger.ui.home.messages.viewholders;

import android.view.ViewGroup;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.data.model.GroupConversation;
import com.rendanor.zeromessenger.ui.home.messages.ConversationItem;

public class GroupConversationViewHolder extends ConversationCellViewHolder {

    public GroupConversationViewHolder(ViewGroup parent) {
        super(parent);
    }

    public void bindSelected(ConversationItem model, boolean checked) {
        // Null goes through the inherited bind before the real model is applied. The icon is set
        // last, so it is the final image whatever setViewModel did.
        super.bind(null);
        ConversationCellView cellView = (ConversationCellView) itemView;
        cellView.setViewModel(model);
        cellView.mIcon.setImageResource(checked ? R.drawable.icon_check_box_filled : R.drawable.icon_check_box_unfilled);
    }

    public void bindGroup(GroupConversation groupConversation, boolean checked) {
        super.bind(null);
        ConversationCellView cellView = (ConversationCellView) itemView;
        // The text rows are filled directly, and the second always shows the no-new-messages
        // string.
        cellView.mTopString.setText(groupConversation.getGroupName());
        cellView.mBottomString.setText(R.string.no_new_messages);
        cellView.mIcon.setImageResource(checked ? R.drawable.icon_check_box_filled : R.drawable.icon_check_box_unfilled);
    }
}
