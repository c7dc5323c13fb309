/*
 * Shows a single centred line whose text comes from the item and is used as a format pattern.
 */
package com.rendanor.zeromessenger.ui.conversation.viewholders;

import android.view.ViewGroup;
import android.widget.TextView;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.ui.conversation.items.CenteredTextItem;

public class CenteredTextViewHolder extends ConversationViewHolder<CenteredTextItem> {
    TextView mTextView;

    public CenteredTextViewHolder(ViewGroup parent) {
        super(parent, R.layout.view_holder_centered_text);
    }

    @Override
    public void bind(Object param, CenteredTextItem centeredTextItem, String s) {
        String text = centeredTextItem.text;

        // The third bind argument fills the pattern: "Joined %s" with "abc" gives "Joined abc".
        mTextView.setText(String.format(text, s));
    }
}
