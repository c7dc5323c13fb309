/*
 * Shows one text message inside the bottom sheet. It builds a sent-message view holder on the
 * given container, binds the message into it wrapped as a sent item, and returns the holder's root
 * view.
 */
package com.rendanor.zeromessenger.ui.conversation.bottomsheets.p2p;

import android.view.View;
import android.view.ViewGroup;

import com.rendanor.zeromessenger.data.model.Message;
import com.rendanor.zeromessenger.data.model.TextMessage;
import com.rendanor.zeromessenger.ui.conversation.items.SentMessageItem;
import com.rendanor.zeromessenger.ui.conversation.viewholders.BottomSheetSentMessageViewHolder;

public class IncomingTextMessageBottomSheetDialogFragment extends DirectMessageBottomSheetDialogFragment {

    @Override
    protected View createMessageView(Message m, ViewGroup messageContainer) {
        BottomSheetSentMessageViewHolder itemViewHolder = new BottomSheetSentMessageViewHolder(messageContainer);
        // The caller must pass a TextMessage, since any other Message subtype throws
        // ClassCastException at this cast.
        itemViewHolder.bind(this, new SentMessageItem(((TextMessage) m)), "");
        return itemViewHolder.itemView;
    }
}
