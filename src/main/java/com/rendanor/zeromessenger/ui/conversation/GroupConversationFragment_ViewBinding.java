/*
 * Reads the dark blue, disabled and black icon tint colours from the bound view's context into the
 * group conversation fragment, after the base binding has run.
 */
package com.rendanor.zeromessenger.ui.conversation;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.rendanor.zeromessenger.R;

/**
 * Binds the colour resources of the group conversation fragment
 */

public class GroupConversationFragment_ViewBinding extends BaseConversationFragment_ViewBinding {

    public GroupConversationFragment_ViewBinding(final GroupConversationFragment groupConversationFragment, View view) {
        super(groupConversationFragment, view);

        Context context = view.getContext();
        // darkBlueColor tints the icons of the buzz sheets, while mIconTint tints the leave sheet
        // icon.
        groupConversationFragment.darkBlueColor = ContextCompat.getColor(context, R.color.dark_blue);
        groupConversationFragment.mDisabledColor = ContextCompat.getColor(context, R.color.disabled);
        groupConversationFragment.mIconTint = ContextCompat.getColor(context, R.color.icons_black_tint);
    }
}
