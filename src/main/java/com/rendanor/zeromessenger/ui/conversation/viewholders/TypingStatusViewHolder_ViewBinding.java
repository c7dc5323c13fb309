/*
 * Connects a TypingStatusViewHolder to its inflated children and resources: the label and the
 * hexagon image are found by id, and the green colour and the two hexagon margins are read from
 * resources. unbind nulls the two view fields and throws if called twice; the colour and margin
 * values stay on the holder.
 */
package com.rendanor.zeromessenger.ui.conversation.viewholders;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.c.Utils;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.ui.view.HtmlTextView;

public class TypingStatusViewHolder_ViewBinding implements Unbinder {
  private TypingStatusViewHolder target;

  public TypingStatusViewHolder_ViewBinding(TypingStatusViewHolder target, View source) {
    this.target = target;

    target.mIsTypingLabel = Utils.c(source, R.id.x_is_typing_label, "field 'mIsTypingLabel'", HtmlTextView.class);
    target.mHexagonBubble = Utils.c(source, R.id.one, "field 'mHexagonBubble'", ImageView.class);

    Context context = source.getContext();
    Resources res = context.getResources();

    target.mGhostGreen = ContextCompat.getColor(context, R.color.ghost_green);
    // Both margins are converted to whole pixels here, so updateTypingStatus can pass them
    // straight to setMargins.
    target.hexagonHalfHiddenMargin = res.getDimensionPixelSize(R.dimen.hexagon_bubble_half_margin);
    target.hexagonHiddenMargin = res.getDimensionPixelSize(R.dimen.hexagon_bubble_hidden_margin);
  }

  @Override
  public void unbind() {
    TypingStatusViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIsTypingLabel = null;
    target.mHexagonBubble = null;
  }
}
