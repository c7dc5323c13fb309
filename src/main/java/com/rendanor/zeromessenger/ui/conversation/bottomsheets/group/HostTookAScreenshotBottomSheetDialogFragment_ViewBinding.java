/*
 * Butter Knife binding for the host screenshot sheet. The constructor looks up six views in the
 * inflated layout, stores them in the fragment's fields and hooks the two remove rows to their
 * click handlers. The two clickable views are also kept here, so unbind can detach their listeners
 * after clearing the fragment's fields.
 */
package com.rendanor.zeromessenger.ui.conversation.bottomsheets.group;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.ui.view.BottomSheetRow;
import com.rendanor.zeromessenger.ui.view.ContactOnlineStatusIndicator;
import com.rendanor.zeromessenger.ui.view.ConversationContactNameTextView;

public class HostTookAScreenshotBottomSheetDialogFragment_ViewBinding implements Unbinder {
  /**
   * The target is non-null from construction until unbind, which uses it as the already-cleared
   * marker.
   */
  private HostTookAScreenshotBottomSheetDialogFragment target;

  private View removeUserFromGroupView;

  private View removeUserFromContactsView;

  public HostTookAScreenshotBottomSheetDialogFragment_ViewBinding(final HostTookAScreenshotBottomSheetDialogFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups fail if an id is missing or its view has another type, so the layout must
    // contain all six ids.
    target.mContactOnlineStatusIndicator = Utils.findRequiredViewAsType(source, R.id.contact_online_status, "field 'mContactOnlineStatusIndicator'", ContactOnlineStatusIndicator.class);
    target.mContactNameLabel = Utils.findRequiredViewAsType(source, R.id.contact_name_label, "field 'mContactNameLabel'", ConversationContactNameTextView.class);
    view = Utils.findRequiredView(source, R.id.remove_user_from_group, "field 'mRemoveUserFromGroup' and method 'onClickRemoveUserFromGroup'");
    target.mRemoveUserFromGroup = Utils.castView(view, R.id.remove_user_from_group, "field 'mRemoveUserFromGroup'", BottomSheetRow.class);
    removeUserFromGroupView = view;
    // The debouncing listener ignores further taps until its posted re-enable runs, so a quick
    // double tap triggers the removal once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickRemoveUserFromGroup();
      }
    });
    target.mUserRemovedFromGroup = Utils.findRequiredViewAsType(source, R.id.user_removed_from_group, "field 'mUserRemovedFromGroup'", BottomSheetRow.class);
    view = Utils.findRequiredView(source, R.id.remove_user_from_contacts, "field 'mRemoveUserFromContacts' and method 'onClickRemoveUserFromContacts'");
    target.mRemoveUserFromContacts = Utils.castView(view, R.id.remove_user_from_contacts, "field 'mRemoveUserFromContacts'", BottomSheetRow.class);
    removeUserFromContactsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickRemoveUserFromContacts();
      }
    });
    target.mUserRemovedFromContacts = Utils.findRequiredViewAsType(source, R.id.user_removed_from_contacts, "field 'mUserRemovedFromContacts'", BottomSheetRow.class);
  }

  @Override public void unbind() {
    HostTookAScreenshotBottomSheetDialogFragment target = this.target;
    // A second unbind throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContactOnlineStatusIndicator = null;
    target.mContactNameLabel = null;
    target.mRemoveUserFromGroup = null;
    target.mUserRemovedFromGroup = null;
    target.mRemoveUserFromContacts = null;
    target.mUserRemovedFromContacts = null;

    // Listeners are cleared through the views saved here, because the fragment's matching fields
    // were nulled just above.
    removeUserFromGroupView.setOnClickListener(null);
    removeUserFromGroupView = null;
    removeUserFromContactsView.setOnClickListener(null);
    removeUserFromContactsView = null;
  }
}
