package com.rendanor.zeromessenger.ui.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.c.b_2;
import butterknife.c.d_2;

import com.rendanor.zeromessenger.R;

public class PendingConversationView_ViewBinding implements Unbinder {
  private PendingConversationView target;

  private View startEarlyButtonView;

  public PendingConversationView_ViewBinding(final PendingConversationView target, View source) {
    this.target = target;

    View view;
    target.mGroupContactsLayout = d_2.c(source, R.id.group_contacts_layout, "field 'mGroupContactsLayout'", LinearLayout.class);
    target.mStartEarlyContainer = d_2.a(source, R.id.start_early_container, "field 'mStartEarlyContainer'");
    target.mStartEarlyMessageLabel = d_2.c(source, R.id.start_early_message, "field 'mStartEarlyMessageLabel'", TextView.class);
    view = d_2.a(source, R.id.start_early_button, "field 'mStartEarlyButton' and method 'startEarlyClicked'");
    target.mStartEarlyButton = d_2.a(view, R.id.start_early_button, "field 'mStartEarlyButton'", TextView.class);
    startEarlyButtonView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View clickedView) {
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
