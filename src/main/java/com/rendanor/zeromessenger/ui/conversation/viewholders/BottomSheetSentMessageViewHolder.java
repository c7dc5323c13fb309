/*
 * Holds a sent message in a bottom sheet: it only picks the bottom-sheet sent-message layout and
 * adds nothing else to BaseMessageViewHolder.
 */
package com.rendanor.zeromessenger.ui.conversation.viewholders;

import android.view.ViewGroup;

import com.rendanor.zeromessenger.R;

public class BottomSheetSentMessageViewHolder extends BaseMessageViewHolder {

    public BottomSheetSentMessageViewHolder(ViewGroup parent) {
        super(parent, R.layout.view_holder_bottom_sheet_sent_message);
    }
}
