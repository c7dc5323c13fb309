/*
 * Binds an incoming text message on top of the shared BaseMessageViewHolder binding. A group
 * message is tinted by its sender's group-contact id, chosen from a colour array, while a
 * one-to-one message uses a fixed grey. Long press on the bubble or time label is enabled only for
 * group senders that have a contact UUID and a non-zero id. It then reports the message UUID to
 * the listener passed to bind.
 */
package com.rendanor.zeromessenger.ui.conversation.viewholders;

import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.data.model.GroupContact;
import com.rendanor.zeromessenger.ui.conversation.items.ReceivedGroupMessageItem;
import com.rendanor.zeromessenger.ui.conversation.items.TextMessageItem;

import java.util.UUID;

public class ReceivedMessageViewHolder extends BaseMessageViewHolder {
    int mGhostGreyish;
    int[] mOtherParticipantColors;

    public ReceivedMessageViewHolder(ViewGroup parent) {
        super(parent, R.layout.view_holder_received_message);
    }

    @Override
    public void bind(Object l, TextMessageItem item, String searchTerm) {
        super.bind(l, item, searchTerm);
        // Reset first because holders are recycled; without it, a previous group row's listener
        // would stay behind.
        listener3 = null;
        if (item instanceof ReceivedGroupMessageItem) {
            GroupContact sender = ((ReceivedGroupMessageItem) item).sender;
            if (sender.getContactUuid() != null && sender.getGroupContactId() != 0) {
                listener3 = (ReceivedLongClickListener)l;
            }
            // Example: with 8 colours, id 10 gives index 2, so the same sender always gets the
            // same tint.
            int colorNumber = sender.getGroupContactId() % mOtherParticipantColors.length;
            mMessageBubble.setBackgroundTintList(
                    ColorStateList.valueOf(mOtherParticipantColors[colorNumber]));
        } else {
            mMessageBubble.setBackgroundTintList(
                    ColorStateList.valueOf(mGhostGreyish));
        }

        messageUuid = item.message.getMessageUuid();

        // The else branch clears both listeners, so a recycled holder that now shows an ineligible
        // message ignores long presses.
        if(listener3 != null) {
            mMessageBubble.setOnLongClickListener(longClickListener);
            mTimeLeftLabel.setOnLongClickListener(longClickListener);
        }else{
            mMessageBubble.setOnLongClickListener(null);
            mTimeLeftLabel.setOnLongClickListener(null);
        }
    }

    private ReceivedLongClickListener listener3;

    private UUID messageUuid;

    /**
     * One instance is shared by both views; it reads messageUuid and listener3 at press time, so
     * it reports whatever bind stored last.
     */
    private final View.OnLongClickListener longClickListener = new View.OnLongClickListener(){

        @Override
        public boolean onLongClick(View v) {
            listener3.onReceivedMessageLongClick(messageUuid);
            return true;
        }
    };

    public interface ReceivedLongClickListener {
        void onReceivedMessageLongClick(UUID messageUuid);
    }
}
