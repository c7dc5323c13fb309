/*
 * Assigns the group-contact row's status indicator, name label and checkmark from the inflated
 * view. unbind sets all three to null and throws if called twice.
 */
package com.rendanor.zeromessenger.ui.startnew.viewholders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.ui.view.ContactNameTextView;
import com.rendanor.zeromessenger.ui.view.ContactOnlineStatusIndicator;

public class SelectGroupContactViewHolder_ViewBinding implements Unbinder {
  private SelectGroupContactViewHolder target;

  public SelectGroupContactViewHolder_ViewBinding(SelectGroupContactViewHolder target, View source) {
    this.target = target;

    target.mStatus = Utils.findRequiredViewAsType(source, R.id.contact_status, "field 'mStatus'", ContactOnlineStatusIndicator.class);
    target.mLabel = Utils.findRequiredViewAsType(source, R.id.contact_label, "field 'mLabel'", ContactNameTextView.class);
    // The checkmark is found as a plain View, with no type check.
    target.mCheckmark = Utils.findRequiredView(source, R.id.checkmark, "field 'mCheckmark'");
  }

  @Override
  public void unbind() {
    SelectGroupContactViewHolder target = this.target;
    // The guard makes a second unbind throw rather than clear fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatus = null;
    target.mLabel = null;
    target.mCheckmark = null;
  }
}
