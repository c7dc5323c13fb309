/*
 * Fills a text-message row. bind copies the message text into the bubble and passes its expiry
 * time to the countdown label. The matching binding class sets both view fields before bind runs.
 */
package com.rendanor.zeromessenger.ui.conversation.viewholders;

import android.view.ViewGroup;
import android.widget.TextView;

import com.rendanor.zeromessenger.ui.conversation.items.TextMessageItem;
import com.rendanor.zeromessenger.ui.view.TimeLeftTextView;

public class BaseMessageViewHolder extends ConversationViewHolder<TextMessageItem> {
    TextView mMessageBubble;

    TimeLeftTextView mTimeLeftLabel;

    public BaseMessageViewHolder(ViewGroup parent, int res) {
        super(parent, res);
    }

    @Override
    public void bind(Object param, TextMessageItem messageItem, String conversationId) {
        mMessageBubble.setText(messageItem.message.getText());
        mTimeLeftLabel.setExpiryTime(messageItem.message.getExpiryTime());
    }

}
