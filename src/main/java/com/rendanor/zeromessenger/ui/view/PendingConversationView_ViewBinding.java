/*
 * Binds PendingConversationView's layout children to its fields by id and sends clicks on the
 * start button to startEarlyClicked through a debouncing listener; unbind clears the fields and
 * the listener and may be called only once.
 */
package com.rendanor.zeromessenger.ui.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rendanor.zeromessenger.R;

public class PendingConversationView_ViewBinding implements Unbinder {
  private PendingConversationView target;

  private View startEarlyButtonView;

  public PendingConversationView_ViewBinding(final PendingConversationView target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field when its id is missing from the
    // inflated layout, so the layout and these fields must stay in step.
    target.mGroupContactsLayout = Utils.findRequiredViewAsType(source, R.id.group_contacts_layout, "field 'mGroupContactsLayout'", LinearLayout.class);
    target.mStartEarlyContainer = Utils.findRequiredView(source, R.id.start_early_container, "field 'mStartEarlyContainer'");
    target.mStartEarlyMessageLabel = Utils.findRequiredViewAsType(source, R.id.start_early_message, "field 'mStartEarlyMessageLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.start_early_button, "field 'mStartEarlyButton' and method 'startEarlyClicked'");
    target.mStartEarlyButton = Utils.castView(view, R.id.start_early_button, "field 'mStartEarlyButton'", TextView.class);
    // The button is kept here as well, so unbind can still remove its listener after the target's
    // field has been cleared.
    startEarlyButtonView = view;
    // The debouncing listener drops further clicks that arrive straight after one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.startEarlyClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PendingConversationView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGroupContactsLayout = null;
    target.mStartEarlyContainer = null;
    target.mStartEarlyMessageLabel = null;
    target.mStartEarlyButton = null;

    startEarlyButtonView.setOnClickListener(null);
    startEarlyButtonView = null;
  }
}
