/*
 * Shows a one-line notice that a group member joined, with the member's nickname rendered in a
 * colour chosen by their group-contact id.
 */
package com.rendanor.zeromessenger.ui.conversation.viewholders;

import android.text.Html;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.ui.conversation.items.UserJoinedGroupItem;

public class UserJoinedGroupViewHolder extends ConversationViewHolder<UserJoinedGroupItem> {
    BubbleTextView mMessageBubble;
    int[] mOtherParticipantColors;

    public UserJoinedGroupViewHolder(ViewGroup parent) {
        super(parent, R.layout.view_holder_user_left_group);
    }

    @Override
    public void bind(Object l, UserJoinedGroupItem item, String searchTerm) {
        // Uses the same index rule as received group messages, so the notice matches the member's
        // bubble tint; for example, id 10 with 8 colours picks index 2.
        int colorNumber = item.contact.getGroupContactId() % mOtherParticipantColors.length;
        // Masking with 0xFFFFFF drops the alpha byte so the format yields six hex digits, for
        // example 0xFF3366CC becomes #3366CC; the nickname is HTML-escaped before Html.fromHtml
        // parses the string.
        mMessageBubble.setText(Html.fromHtml(
                getStringRes(R.string.user_joined_the_group,
                        String.format("#%06X", (0xFFFFFF & mOtherParticipantColors[colorNumber])),
                        TextUtils.htmlEncode(String.valueOf(item.contact.getNickname())))));
    }
}
