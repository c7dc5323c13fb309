/*
 * Fills a PendingGroupContactViewHolder's name and status fields with views found by id in a
 * source view, and sets both fields back to null on unbind.
 */
package com.rendanor.zeromessenger.ui.pending;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendanor.zeromessenger.R;

public class PendingGroupContactViewHolder_ViewBinding implements Unbinder {
  private PendingGroupContactViewHolder target;

  public PendingGroupContactViewHolder_ViewBinding(PendingGroupContactViewHolder target, View source) {
    this.target = target;

    target.mContactName = Utils.findRequiredViewAsType(source, R.id.contact_name, "field 'mContactName'", TextView.class);
    target.mAcceptedStatus = Utils.findRequiredViewAsType(source, R.id.accepted_status, "field 'mAcceptedStatus'", ImageView.class);
  }

  @Override
  public void unbind() {
    PendingGroupContactViewHolder target = this.target;
    // Guards against a second unbind: target is set to null just below, so any later call throws
    // here.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mContactName = null;
    target.mAcceptedStatus = null;
  }
}
