/*
 * Finds the status indicator and name label in the row layout and assigns them to
 * GroupInfoContactViewHolder. unbind nulls both fields and throws if it is called a second time.
 */
package com.rendanor.zeromessenger.ui.groupinfo;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.ui.view.ContactOnlineStatusIndicator;
import com.rendanor.zeromessenger.ui.view.ConversationContactNameTextView;

public class GroupInfoContactViewHolder_ViewBinding implements Unbinder {
  private GroupInfoContactViewHolder target;

  public GroupInfoContactViewHolder_ViewBinding(GroupInfoContactViewHolder target, View source) {
    this.target = target;

    // Throws if either id is missing from the row layout or the view has an unexpected type, and
    // the message names the affected field.
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.contact_status, "field 'mStatus'", ContactOnlineStatusIndicator.class);
    target.mContactName = Utils.findRequiredViewAsType(source, R.id.contact_label, "field 'mContactName'", ConversationContactNameTextView.class);
  }

  @Override
  public void unbind() {
    GroupInfoContactViewHolder target = this.target;
    // Because target is set to null on the first call, this check makes any repeat call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatus = null;
    target.mContactName = null;
  }
}
