/*
 * Adds the sent-only pieces to the base message binding: the status view, long-click handlers on
 * the bubble and time label that call onLongClickCell, and the blue tint colour. It keeps its own
 * reference to the holder, and unbind clears its additions before delegating to the base unbind.
 */
package com.rendanor.zeromessenger.ui.conversation.viewholders;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.internal.Utils;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.ui.view.SentMessageStatusView;

public class SentMessageViewHolder_ViewBinding extends BaseMessageViewHolder_ViewBinding {
  /**
   * Held under its own name because unbind needs the holder again to clear mStatusView.
   */
  private SentMessageViewHolder target3;

  private View messageBubbleView;
  private View timeLeftLabelView;

  public SentMessageViewHolder_ViewBinding(final SentMessageViewHolder target, View source) {
    super(target, source);

    this.target3 = target;

    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.sent_message_status_view, "field 'mStatusView'", SentMessageStatusView.class);
    View view;
    // Looked up by id here only to attach the long-click handler; the holder gets no field for it
    // from this class.
    view = Utils.findRequiredView(source, R.id.message_bubble, "method 'onLongClickCell'");
    messageBubbleView = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.onLongClickCell();
      }
    });
    view = Utils.findRequiredView(source, R.id.time_left_label, "method 'onLongClickCell'");
    timeLeftLabelView = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.onLongClickCell();
      }
    });

    Context context = source.getContext();

    target.mGhostBlue = ContextCompat.getColor(context, R.color.ghost_blue);
  }

  @Override
  public void unbind() {
    SentMessageViewHolder target = this.target3;
    // Checked before anything is cleared, so a second call fails before super.unbind runs.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target3 = null;

    target.mStatusView = null;

    messageBubbleView.setOnLongClickListener(null);
    messageBubbleView = null;
    timeLeftLabelView.setOnLongClickListener(null);
    timeLeftLabelView = null;

    // Runs last, after this level's listeners are detached.
    super.unbind();
  }
}
