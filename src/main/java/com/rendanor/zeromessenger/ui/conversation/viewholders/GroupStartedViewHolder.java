/*
 * Builds the announcement shown when a group starts. Each participant's nickname is HTML-escaped
 * and placed in a format string together with that participant's colour. The pieces are then
 * joined and shown as HTML in the bubble. The binding class fills the colour array before bind
 * runs.
 */
package com.rendanor.zeromessenger.ui.conversation.viewholders;

import android.text.Html;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.ui.conversation.items.GroupStartedItem;

class GroupStartedViewHolder extends ConversationViewHolder<GroupStartedItem> {

    BubbleTextView mMessageBubble;

    int[] mOtherParticipantColors;

    GroupStartedViewHolder(ViewGroup parent) {
        super(parent, R.layout.view_holder_user_left_group);
    }

    @Override
    public void bind(Object param, GroupStartedItem item, String conversationId) {
        StringBuilder join_details = new StringBuilder();
        int participantCount = item.message.getParticipants().size();
        for (int i = 0; i < participantCount; i++) {
            int participant_format;
            // The first entry uses the first format, the final entry the last format, and any
            // entry in between the middle one. A lone participant gets only the first format.
            if (i == 0) {
                participant_format = R.string.first_user_joined_group_format;
            } else {
                if (i == participantCount - 1) {
                    participant_format = R.string.last_user_joined_group_format;
                } else {
                    participant_format = R.string.middle_user_joined_group_format;
                }
            }
            String nickname = htmlEncodeNickname(item.message.getParticipants().get(i).first);
            int groupId = item.message.getParticipants().get(i).second;
            // Masking drops the alpha byte, so a colour of 0xFF12AB34 formats as #12AB34.
            join_details.append(getStringRes(participant_format, String.format("#%06X", (0xFFFFFF & mOtherParticipantColors[groupId % mOtherParticipantColors.length])), nickname));
        }

        mMessageBubble.setText(Html.fromHtml(getStringRes(R.string.group_started, join_details.toString())));
    }

    private static String htmlEncodeNickname(String nickname) {
        return nickname == null ? null : TextUtils.htmlEncode(nickname);
    }
}
