/*
 * View holder that inflates the conversation cell layout and hands each bound item to its root
 * cell view.
 */
package com.rendanor.zeromessenger.ui.home.messages.viewholders;

import android.view.ViewGroup;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.ui.ClickableViewHolder;
import com.rendanor.zeromessenger.ui.home.messages.ConversationItem;

public class ConversationCellViewHolder extends ClickableViewHolder {

    public ConversationCellViewHolder(ViewGroup parent) {
        super(parent, R.layout.view_conversation_cell);
    }

    public void bind(ConversationItem model) {
        // The cast throws ClassCastException unless itemView is a ConversationCellView.
        ConversationCellView cellView = (ConversationCellView) itemView;
        cellView.setViewModel(model);
    }
}
