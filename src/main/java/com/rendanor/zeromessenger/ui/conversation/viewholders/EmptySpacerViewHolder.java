/*
 * Fills a conversation row with the empty spacer layout so the row only takes up space; no case in
 * ConversationViewHolder.create returns this holder.
 */
package com.rendanor.zeromessenger.ui.conversation.viewholders;

import android.view.ViewGroup;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.ui.conversation.items.MediaMessageItem;

public class EmptySpacerViewHolder extends ConversationViewHolder<MediaMessageItem> {

    public EmptySpacerViewHolder(ViewGroup parent) {
        super(parent, R.layout.view_holder_empty_spacer);
    }

    @Override
    public void bind(Object listener, MediaMessageItem item, String centeredText) {
        // Nothing to do here
    }

}
