/*
 * Butter Knife binding for the received-message bottom sheet. It finds the message frame and the
 * nudge and call rows, sends clicks on six rows to their handlers, and resolves the disabled tint
 * color. unbind clears the three view fields and removes all six listeners.
 */
package com.rendanor.zeromessenger.ui.conversation.bottomsheets.group;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.ui.view.BottomSheetRow;

public class HostReceivedMessageBottomSheetDialogFragment_ViewBinding implements Unbinder {
  private HostReceivedMessageBottomSheetDialogFragment target;

  private View nudgeView;

  private View callView;

  private View deleteMessageView;

  private View messageView;

  private View removeUserFromGroupView;

  private View removeContactView;

  public HostReceivedMessageBottomSheetDialogFragment_ViewBinding(
      final HostReceivedMessageBottomSheetDialogFragment target, View source) {
    this.target = target;

    View view;
    target.mFocusedViewFrame = Utils.findRequiredViewAsType(source, R.id.focused_view_frame, "field 'mFocusedViewFrame'", FrameLayout.class);
    // One lookup serves both the mNudgeContact field and its click listener, and the description
    // string names both for the error message.
    view = Utils.findRequiredView(source, R.id.nudge, "field 'mNudgeContact' and method 'onClickNudge'");
    // castView throws if the view with this id is not a BottomSheetRow.
    target.mNudgeContact = Utils.castView(view, R.id.nudge, "field 'mNudgeContact'", BottomSheetRow.class);
    nudgeView = view;
    // DebouncingOnClickListener from Butter Knife drops rapid repeat clicks, so a double tap does
    // not run onClickNudge twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickNudge();
      }
    });
    // The call row is bound like the nudge row: one lookup gives both the field and the listener.
    view = Utils.findRequiredView(source, R.id.call, "field 'mCallContact' and method 'onClickCall'");
    target.mCallContact = Utils.castView(view, R.id.call, "field 'mCallContact'", BottomSheetRow.class);
    callView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickCall();
      }
    });
    // The remaining four rows only need click handling, so no fragment field is assigned for them.
    view = Utils.findRequiredView(source, R.id.delete_message, "method 'onClickDeleteMessage'");
    deleteMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickDeleteMessage();
      }
    });
    view = Utils.findRequiredView(source, R.id.message, "method 'onClickMessage'");
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickMessage();
      }
    });
    view = Utils.findRequiredView(source, R.id.remove_user_from_group, "method 'onClickRemoveUserFromGroup'");
    removeUserFromGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickRemoveUserFromGroup();
      }
    });
    view = Utils.findRequiredView(source, R.id.remove_contact, "method 'onClickRemoveContact'");
    removeContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickRemoveContact();
      }
    });
    // Resolved from the root view's context at bind time, so disableRow uses the right tint only
    // after binding has run.
    target.mDisabledColor = ContextCompat.getColor(source.getContext(), R.color.disabled);
  }

  @Override
  public void unbind() {
    HostReceivedMessageBottomSheetDialogFragment target = this.target;
    // A second unbind throws here, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the view fields stops the fragment from holding views after unbind.
    target.mFocusedViewFrame = null;
    target.mNudgeContact = null;
    target.mCallContact = null;

    // Each listener is removed before its reference is dropped, so the row no longer points at the
    // fragment.
    nudgeView.setOnClickListener(null);
    nudgeView = null;
    callView.setOnClickListener(null);
    callView = null;
    deleteMessageView.setOnClickListener(null);
    deleteMessageView = null;
    messageView.setOnClickListener(null);
    messageView = null;
    removeUserFromGroupView.setOnClickListener(null);
    removeUserFromGroupView = null;
    removeContactView.setOnClickListener(null);
    removeContactView = null;
  }
}
