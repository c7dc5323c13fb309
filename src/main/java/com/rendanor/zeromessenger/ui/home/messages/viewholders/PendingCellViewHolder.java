/*
 * View holder for the invitation cell layout that passes only the pending conversation's UUID to
 * its root PendingCellView.
 */
package com.rendanor.zeromessenger.ui.home.messages.viewholders;

import android.view.ViewGroup;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.data.model.GroupConversation;
import com.rendanor.zeromessenger.ui.ClickableViewHolder;

public class PendingCellViewHolder extends ClickableViewHolder {

    public PendingCellViewHolder(ViewGroup parent) {
        super(parent, R.layout.view_holder_invitation_cell);
    }

    /**
     * A null conversation throws NullPointerException, and itemView must be a PendingCellView.
     */
    public void bind(GroupConversation pendingConversation) {
        ((PendingCellView) itemView).setConversationUuid(pendingConversation.getConversationUuid());
    }
}
