/*
 * Binds GroupStartedViewHolder's bubble view by id and reads the participant colour array from the
 * root's resources at the same time. unbind clears only the view field, and it throws on a second
 * call because target is already null.
 */
package com.rendanor.zeromessenger.ui.conversation.viewholders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendanor.zeromessenger.R;

public class GroupStartedViewHolder_ViewBinding implements Unbinder {
  private GroupStartedViewHolder target;

  public GroupStartedViewHolder_ViewBinding(GroupStartedViewHolder target, View source) {
    this.target = target;

    target.mMessageBubble = Utils.findRequiredViewAsType(source, R.id.message_bubble, "field 'mMessageBubble'", BubbleTextView.class);
    target.mOtherParticipantColors = source.getContext().getResources().getIntArray(R.array.other_participant_colors);
  }

  @Override
  public void unbind() {
    GroupStartedViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMessageBubble = null;
  }
}
