/*
 * Connects the fragment's accept and decline buttons to its click handlers through debouncing
 * click listeners, and removes both listeners on unbind.
 */
package com.rendanor.zeromessenger.ui.pending;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rendanor.zeromessenger.R;

public class PendingGroupConversationFragment_ViewBinding implements Unbinder {
  private PendingGroupConversationFragment target;

  private View acceptInvitationView;

  private View declineInvitationView;

  public PendingGroupConversationFragment_ViewBinding(final PendingGroupConversationFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, naming the handler method in
    // its message.
    view = Utils.findRequiredView(source, R.id.accept_invitation, "method 'onAcceptInvitationButtonClicked'");
    acceptInvitationView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not run the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAcceptInvitationButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.decline_invitation, "method 'onDeclineInvitationButtonClicked'");
    declineInvitationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeclineInvitationButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target is set to null just below.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target = null;

    // Removing the listeners keeps the button views from still calling into the fragment after
    // unbind.
    acceptInvitationView.setOnClickListener(null);
    acceptInvitationView = null;
    declineInvitationView.setOnClickListener(null);
    declineInvitationView = null;
  }
}
