/*
 * Assigns the plain contact cell's status indicator and name label, failing if either view is
 * missing or of the wrong type. unbind sets both back to null.
 */
package com.rendanor.zeromessenger.ui.startnew.viewholders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.ui.view.ContactNameTextView;
import com.rendanor.zeromessenger.ui.view.ContactOnlineStatusIndicator;

public class UnstarredCellViewHolder_ViewBinding implements Unbinder {
  private UnstarredCellViewHolder target;

  public UnstarredCellViewHolder_ViewBinding(UnstarredCellViewHolder target, View source) {
    this.target = target;

    // Uses the same ids as the starred and search cells, but the fields here have shorter names.
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.contact_online_status_indicator, "field 'mStatus'", ContactOnlineStatusIndicator.class);
    target.mLabel = Utils.findRequiredViewAsType(source, R.id.contact_name_label, "field 'mLabel'", ContactNameTextView.class);
  }

  @Override
  public void unbind() {
    UnstarredCellViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatus = null;
    target.mLabel = null;
  }
}
