/*
 * Shows a one-line notice that a group member left, with the nickname coloured by the same
 * group-contact-id rule used for their message bubbles.
 */
package com.rendanor.zeromessenger.ui.conversation.viewholders;

import android.text.Html;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.ui.conversation.items.UserLeftGroupItem;

public class UserLeftGroupViewHolder extends ConversationViewHolder<UserLeftGroupItem> {
    BubbleTextView mMessageBubble;
    int[] mOtherParticipantColors;

    public UserLeftGroupViewHolder(ViewGroup parent) {
        super(parent, R.layout.view_holder_user_left_group);
    }

    @Override
    public void bind(Object l, UserLeftGroupItem item, String searchTerm) {
        // The id modulo the array length selects the colour; for example, id 5 with 4 colours
        // gives index 1.
        int colorNumber = item.contact.getGroupContactId() % mOtherParticipantColors.length;
        // The colour is reduced to its RGB part and written as #RRGGBB; the escaped nickname keeps
        // any markup characters from being parsed by Html.fromHtml.
        mMessageBubble.setText(Html.fromHtml(
                getStringRes(R.string.user_left_the_group,
                        String.format("#%06X", (0xFFFFFF & mOtherParticipantColors[colorNumber])),
                        TextUtils.htmlEncode(String.valueOf(item.contact.getNickname())))));
    }
}
