/*
 * Looks up the sending indicator, status label and time-left label of SentMessageStatusView by id
 * and stores them in its fields; unbind nulls them again and throws if called a second time.
 */
package com.rendanor.zeromessenger.ui.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendanor.zeromessenger.R;

public class SentMessageStatusView_ViewBinding implements Unbinder {
  private SentMessageStatusView target;

  public SentMessageStatusView_ViewBinding(SentMessageStatusView target, View source) {
    this.target = target;

    target.mSendingIndicator = Utils.findRequiredView(source, R.id.sending_indicator, "field 'mSendingIndicator'");
    target.mStatusLabel = Utils.findRequiredViewAsType(source, R.id.status_label, "field 'mStatusLabel'", TextView.class);
    // The layout's time-left view must be a TimeLeftTextView, or this typed lookup fails.
    target.mTimeLeftLabel = Utils.findRequiredViewAsType(source, R.id.time_left_label, "field 'mTimeLeftLabel'", TimeLeftTextView.class);
  }

  @Override
  public void unbind() {
    SentMessageStatusView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSendingIndicator = null;
    target.mStatusLabel = null;
    target.mTimeLeftLabel = null;
  }
}
