/*
 * Fills GroupTypingStatusViewHolder's fields from its inflated layout: the typing label, ten
 * hexagon images in fixed order, the participant colour array, three ghost colours and two pixel
 * margins. Each view lookup throws if the id is missing or the view has the wrong type. unbind
 * nulls only the label and the hexagon list, and it throws if it runs a second time.
 */
package com.rendanor.zeromessenger.ui.conversation.viewholders;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.ui.view.HtmlTextView;

public class GroupTypingStatusViewHolder_ViewBinding implements Unbinder {
  private GroupTypingStatusViewHolder target;

  public GroupTypingStatusViewHolder_ViewBinding(GroupTypingStatusViewHolder target, View source) {
    this.target = target;

    target.mIsTypingLabel = Utils.findRequiredViewAsType(source, R.id.x_is_typing_label, "field 'mIsTypingLabel'", HtmlTextView.class);
    // The order here sets each hexagon's list index, and the holder treats that index as a group
    // contact id. Reordering these ids therefore changes which contact each hexagon represents.
    target.mHexagonBubbles = Utils.listOf(new ImageView[]{
        Utils.findRequiredViewAsType(source, R.id.one, "field 'mHexagonBubbles'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.two, "field 'mHexagonBubbles'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.three, "field 'mHexagonBubbles'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.four, "field 'mHexagonBubbles'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.five, "field 'mHexagonBubbles'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.six, "field 'mHexagonBubbles'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.seven, "field 'mHexagonBubbles'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.eight, "field 'mHexagonBubbles'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.nine, "field 'mHexagonBubbles'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.ten, "field 'mHexagonBubbles'", ImageView.class)});
    Context context = source.getContext();
    Resources res = context.getResources();
    // Colours and margins are read once here, and unbind leaves them set.
    target.mOtherParticipantColors = res.getIntArray(R.array.other_participant_colors);
    target.mGhostBlue = ContextCompat.getColor(context, R.color.ghost_blue);
    target.mGhostGreen = ContextCompat.getColor(context, R.color.ghost_green);
    target.mGhostRed = ContextCompat.getColor(context, R.color.ghost_red);
    // getDimensionPixelSize turns the dimension into whole pixels, as setMargins requires.
    target.hexagonHalfHiddenMargin = res.getDimensionPixelSize(R.dimen.hexagon_bubble_half_margin);
    target.hexagonHiddenMargin = res.getDimensionPixelSize(R.dimen.hexagon_bubble_hidden_margin);
  }

  @Override
  public void unbind() {
    GroupTypingStatusViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIsTypingLabel = null;
    target.mHexagonBubbles = null;
  }
}
