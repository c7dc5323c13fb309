/*
 * Finds the chip layout and invite button in the inflated cell and stores them on the holder. It
 * attaches a debounced click handler that calls onClickInviteButton. unbind clears both fields and
 * detaches the handler; a second unbind throws.
 */
package com.rendanor.zeromessenger.ui.startnew.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rendanor.zeromessenger.R;
import com.velterio.FlowLayout;

public class InviteCellViewHolder_ViewBinding implements Unbinder {
  private InviteCellViewHolder target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View inviteButtonView;

  public InviteCellViewHolder_ViewBinding(final InviteCellViewHolder target, View source) {
    this.target = target;

    View view;
    target.mChipsLayout = Utils.findRequiredViewAsType(source, R.id.chips_layout, "field 'mChipsLayout'", FlowLayout.class);
    // One lookup serves both the field and the click handler, so the description names both for
    // the error thrown when the view is missing.
    view = Utils.findRequiredView(source, R.id.invite_button, "field 'mInviteButton' and method 'onClickInviteButton'");
    target.mInviteButton = Utils.castView(view, R.id.invite_button, "field 'mInviteButton'", TextView.class);
    inviteButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInviteButton();
      }
    });
  }

  @Override
  public void unbind() {
    InviteCellViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChipsLayout = null;
    target.mInviteButton = null;

    // Detaching the listener drops the anonymous handler's reference to the holder.
    inviteButtonView.setOnClickListener(null);
    inviteButtonView = null;
  }
}
