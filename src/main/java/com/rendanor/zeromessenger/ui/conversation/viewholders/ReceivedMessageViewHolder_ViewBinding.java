/*
 * Extends the base message binding: after the superclass binds the shared views, it loads the
 * participant colour array and the grey tint from resources into the received holder.
 */
package com.rendanor.zeromessenger.ui.conversation.viewholders;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.rendanor.zeromessenger.R;

public class ReceivedMessageViewHolder_ViewBinding extends BaseMessageViewHolder_ViewBinding {
  public ReceivedMessageViewHolder_ViewBinding(ReceivedMessageViewHolder target, View source) {
    super(target, source);

    Context context = source.getContext();
    Resources res = context.getResources();

    // bind takes this array's length as a modulo divisor, so the array must not be empty.
    target.mOtherParticipantColors = res.getIntArray(R.array.other_participant_colors);
    target.mGhostGreyish = ContextCompat.getColor(context, R.color.greyish);
  }

}
