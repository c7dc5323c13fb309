/*
 * Connects CallRecordViewHolder's sender and action labels to their views by id, and clears both
 * on unbind. unbind nulls target first, so calling it a second time throws IllegalStateException
 * instead of running again.
 */
package com.rendanor.zeromessenger.ui.conversation.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendanor.zeromessenger.R;

public class CallRecordViewHolder_ViewBinding implements Unbinder {
  private CallRecordViewHolder target;

  public CallRecordViewHolder_ViewBinding(CallRecordViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not a TextView.
    target.mFromLabel = Utils.findRequiredViewAsType(source, R.id.from_label, "field 'mFromLabel'", TextView.class);
    target.mActionLabel = Utils.findRequiredViewAsType(source, R.id.action_label, "field 'mActionLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    CallRecordViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFromLabel = null;
    target.mActionLabel = null;
  }
}
