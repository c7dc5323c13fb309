/*
 * Looks up the search cell's status indicator and name label by id and type and assigns them to
 * the holder; a missing or wrongly typed view makes the lookup fail. unbind sets both fields back
 * to null.
 */
package com.rendanor.zeromessenger.ui.startnew.viewholders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.ui.view.ContactNameTextView;
import com.rendanor.zeromessenger.ui.view.ContactOnlineStatusIndicator;

public class SearchCellViewHolder_ViewBinding implements Unbinder {
  private SearchCellViewHolder target;

  public SearchCellViewHolder_ViewBinding(SearchCellViewHolder target, View source) {
    this.target = target;

    target.mContactOnlineStatusIndicator = Utils.findRequiredViewAsType(source, R.id.contact_online_status_indicator, "field 'mContactOnlineStatusIndicator'", ContactOnlineStatusIndicator.class);
    target.mContactNameLabel = Utils.findRequiredViewAsType(source, R.id.contact_name_label, "field 'mContactNameLabel'", ContactNameTextView.class);
  }

  @Override
  public void unbind() {
    SearchCellViewHolder target = this.target;
    // Clearing target first makes any later unbind fail here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContactOnlineStatusIndicator = null;
    target.mContactNameLabel = null;
  }
}
