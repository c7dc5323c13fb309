/*
 * Wires the remove_invitation view of the expired invitation sheet to onClickRemoveInvitation
 * through a debouncing click listener, and removes that listener on unbind. The lookup throws if
 * the layout lacks the view, and a second unbind throws because the target is cleared first.
 */
package com.rendanor.zeromessenger.ui.home.contacts;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rendanor.zeromessenger.R;

public class ExpiredInvitationBottomSheetDialogFragment_ViewBinding implements Unbinder {
  private ExpiredInvitationBottomSheetDialogFragment target;

  private View viewRemoveInvitation;

  public ExpiredInvitationBottomSheetDialogFragment_ViewBinding(
      final ExpiredInvitationBottomSheetDialogFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.remove_invitation, "method 'onClickRemoveInvitation'");
    viewRemoveInvitation = view;
    // Debouncing drops a rapid second tap, so one burst of taps asks for the removal once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRemoveInvitation();
      }
    });
  }

  @Override
  public void unbind() {
    ExpiredInvitationBottomSheetDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewRemoveInvitation.setOnClickListener(null);
    viewRemoveInvitation = null;
  }
}
