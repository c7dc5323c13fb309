/*
 * A list row that inflates the pending-conversation layout and passes a group conversation, a
 * nudge listener and the admin flag straight to its PendingConversationView; the holder adds no
 * logic of its own.
 */
package com.rendanor.zeromessenger.ui.conversation.viewholders;

import android.view.ViewGroup;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.data.model.GroupConversation;
import com.rendanor.zeromessenger.ui.ClickableViewHolder;
import com.rendanor.zeromessenger.ui.view.GroupContactPendingView;
import com.rendanor.zeromessenger.ui.view.PendingConversationView;

public class PendingConversationViewHolder extends ClickableViewHolder {
    PendingConversationView mPendingConversationView;

    public PendingConversationViewHolder(ViewGroup parent) {
        super(parent, R.layout.view_holder_pending_conversation);
    }

    public void bindConversation(GroupConversation conversation,
                                 GroupContactPendingView.NudgeListener listener,
                                 boolean adminAndCanMakePin) {
        // Requires the view binding to have set mPendingConversationView first; all three
        // arguments are forwarded unchanged.
        mPendingConversationView.bindConversation(conversation, listener, adminAndCanMakePin);
    }
}
