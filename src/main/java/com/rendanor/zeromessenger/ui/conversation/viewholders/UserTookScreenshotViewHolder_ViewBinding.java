/*
 * ButterKnife binding that finds the message_bubble TextView for UserTookScreenshotViewHolder.
 * unbind clears the field and drops the target, so a second unbind throws IllegalStateException.
 */
package com.rendanor.zeromessenger.ui.conversation.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendanor.zeromessenger.R;

public class UserTookScreenshotViewHolder_ViewBinding implements Unbinder {
    private UserTookScreenshotViewHolder target;

    public UserTookScreenshotViewHolder_ViewBinding(UserTookScreenshotViewHolder target, View source) {
        this.target = target;

        // Fails if the layout lacks R.id.message_bubble or if it is not a TextView.
        target.mMessageBubble = Utils.findRequiredViewAsType(source, R.id.message_bubble, "field 'mMessageBubble'", TextView.class);
    }

    @Override
    public void unbind() {
        UserTookScreenshotViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMessageBubble = null;
    }
}
