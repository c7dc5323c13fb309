/*
 * Binds an outgoing text message. The base binding fills the shared bubble, then the status view
 * is pointed at the message UUID and the bubble gets a fixed blue tint. The first bind argument is
 * kept as the SentLongClickListener that onLongClickCell notifies.
 */
package com.rendanor.zeromessenger.ui.conversation.viewholders;

import android.content.res.ColorStateList;
import android.view.ViewGroup;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.ui.conversation.items.TextMessageItem;
import com.rendanor.zeromessenger.ui.view.SentMessageStatusView;

import java.util.UUID;

public class SentMessageViewHolder extends BaseMessageViewHolder {
    SentMessageStatusView mStatusView;
    int mGhostBlue;

    public SentMessageViewHolder(ViewGroup parent) {
        super(parent, R.layout.view_holder_sent_message);
    }

    /**
     * The view binding attaches this to both the bubble and the time label; returning true
     * consumes the press.
     */
    boolean onLongClickCell() {
        listener4.onMessageLongClick(messageUuid);
        return true;
    }

    @Override
    public void bind(Object l, TextMessageItem item, String searchTerm) {
        super.bind(l, item, searchTerm);
        listener4 = (SentLongClickListener)l;
        // No status listener is passed, so status changes are not reported back to this holder.
        mStatusView.bindMessage(item.message.getMessageUuid(), null);
        messageUuid = item.message.getMessageUuid();
        mMessageBubble.setBackgroundTintList(
                ColorStateList.valueOf(mGhostBlue));
    }

    private SentLongClickListener listener4;

    private UUID messageUuid;

    public interface SentLongClickListener {
        void onMessageLongClick(UUID messageUuid);
    }
}
