/*
 * Attaches BaseMessageViewHolder's two view fields to views found by id under the given root, and
 * detaches them on unbind. findRequiredViewAsType throws when a view is missing or has the wrong
 * type.
 */
package com.rendanor.zeromessenger.ui.conversation.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.ui.view.TimeLeftTextView;

public class BaseMessageViewHolder_ViewBinding implements Unbinder {
  private BaseMessageViewHolder target;

  public BaseMessageViewHolder_ViewBinding(BaseMessageViewHolder target, View source) {
    this.target = target;

    target.mMessageBubble = Utils.findRequiredViewAsType(source, R.id.message_bubble, "field 'mMessageBubble'", TextView.class);
    target.mTimeLeftLabel = Utils.findRequiredViewAsType(source, R.id.time_left_label, "field 'mTimeLeftLabel'", TimeLeftTextView.class);
  }

  @Override
  public void unbind() {
    BaseMessageViewHolder target = this.target;
    // target is nulled on the first call, so a second unbind is rejected here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMessageBubble = null;
    target.mTimeLeftLabel = null;
  }
}
