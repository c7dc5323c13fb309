/*
 * ButterKnife binding that finds the message_bubble TextView for UserScreenRecordedViewHolder.
 * unbind clears the field and drops the target, so a second unbind throws IllegalStateException.
 */
package com.rendanor.zeromessenger.ui.conversation.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendanor.zeromessenger.R;

public class UserScreenRecordedViewHolder_ViewBinding implements Unbinder {
    private UserScreenRecordedViewHolder target;

    public UserScreenRecordedViewHolder_ViewBinding(UserScreenRecordedViewHolder target, View source) {
        this.target = target;

        // Fails if the layout lacks R.id.message_bubble or if it is not a TextView.
        target.mMessageBubble = Utils.findRequiredViewAsType(source, R.id.message_bubble, "field 'mMessageBubble'", TextView.class);
    }

    @Override
    public void unbind() {
        UserScreenRecordedViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMessageBubble = null;
    }
}
