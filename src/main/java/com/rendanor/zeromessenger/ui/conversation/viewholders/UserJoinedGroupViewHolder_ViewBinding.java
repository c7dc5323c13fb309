/*
 * Finds the message bubble by id and loads the participant colour array for the joined-group
 * holder. unbind clears only the bubble field and throws on a second call.
 */
package com.rendanor.zeromessenger.ui.conversation.viewholders;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendanor.zeromessenger.R;

public class UserJoinedGroupViewHolder_ViewBinding implements Unbinder {
  private UserJoinedGroupViewHolder target;

  public UserJoinedGroupViewHolder_ViewBinding(UserJoinedGroupViewHolder target, View source) {
    this.target = target;

    // The field name in the string is used only for the exception message if the bubble is missing
    // or has the wrong type.
    target.mMessageBubble = Utils.findRequiredViewAsType(source, R.id.message_bubble, "field 'mMessageBubble'", BubbleTextView.class);

    Context context = source.getContext();
    Resources res = context.getResources();

    // The received-message holder reads the same array, which keeps a member's colour consistent
    // across row types.
    target.mOtherParticipantColors = res.getIntArray(R.array.other_participant_colors);
  }

  @Override
  public void unbind() {
    UserJoinedGroupViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMessageBubble = null;
  }
}
