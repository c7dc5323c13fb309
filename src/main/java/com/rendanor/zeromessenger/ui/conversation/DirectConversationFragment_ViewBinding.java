/*
 * Reads the dark blue and disabled colours from the bound view's context into the direct
 * conversation fragment's public colour fields, after the base binding has run.
 */
package com.rendanor.zeromessenger.ui.conversation;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.rendanor.zeromessenger.R;

/**
 * Binds the colour resources of the direct conversation fragment
 */

public class DirectConversationFragment_ViewBinding extends BaseConversationFragment_ViewBinding {

    public DirectConversationFragment_ViewBinding(final DirectConversationFragment directConversationFragment, View view) {
        super(directConversationFragment, view);

        Context context = view.getContext();
        // darkBlueColor ends up as the icon tint of the buzz confirmation sheet.
        directConversationFragment.darkBlueColor = ContextCompat.getColor(context, R.color.dark_blue);
        directConversationFragment.mDisabledColor = ContextCompat.getColor(context, R.color.disabled);
    }
}
