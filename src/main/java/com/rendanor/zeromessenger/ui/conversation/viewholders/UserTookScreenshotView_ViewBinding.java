/*
 * ButterKnife binding that sets UserTookScreenshotView's message bubble from the inflated layout.
 * unbind clears the target, so a second call throws IllegalStateException.
 */
package com.rendanor.zeromessenger.ui.conversation.viewholders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendanor.zeromessenger.R;

public class UserTookScreenshotView_ViewBinding implements Unbinder {
    private UserTookScreenshotView target;

    public UserTookScreenshotView_ViewBinding(UserTookScreenshotView target, View source) {
        this.target = target;

        // Fails if R.id.message_bubble is missing or is not a BubbleTextView.
        target.mMessageBubble = Utils.findRequiredViewAsType(source, R.id.message_bubble, "field 'mMessageBubble'", BubbleTextView.class);
    }

    @Override
    public void unbind() {
        UserTookScreenshotView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMessageBubble = null;
    }
}
