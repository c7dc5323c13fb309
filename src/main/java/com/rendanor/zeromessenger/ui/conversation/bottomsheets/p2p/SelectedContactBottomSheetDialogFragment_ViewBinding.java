/*
 * Butter Knife binding for the contact sheet, built from its root view. It fills the two
 * status-view fields, wires the edit and remove buttons to the fragment's click handlers, and
 * resolves the red color into redColor. unbind reverses the field and listener wiring. Each
 * required lookup throws if its id is missing from the layout, and the error message names the
 * field or method involved.
 */
package com.rendanor.zeromessenger.ui.conversation.bottomsheets.p2p;

import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.ui.view.ContactOnlineStatusIndicator;
import com.rendanor.zeromessenger.ui.view.contactnameandonlinestatus.ContactNameAndOnlineStatusTextView;

public class SelectedContactBottomSheetDialogFragment_ViewBinding implements Unbinder {

  private SelectedContactBottomSheetDialogFragment target;

  private View editContactButton;

  private View removeContactButton;

  public SelectedContactBottomSheetDialogFragment_ViewBinding(SelectedContactBottomSheetDialogFragment target, View root) {
    this.target = target;

    target.mContactOnlineStatusIndicator = Utils.findRequiredViewAsType(root,
        R.id.contact_online_status_indicator, "field 'mContactOnlineStatusIndicator'", ContactOnlineStatusIndicator.class);
    target.mContactNameAndOnlineStatusLabel = Utils.findRequiredViewAsType(root,
        R.id.contact_name_and_online_status_label, "field 'mContactNameAndOnlineStatusLabel'", ContactNameAndOnlineStatusTextView.class);
    View view;
    view = Utils.findRequiredView(root, R.id.edit_contact, "method 'onClickEditContact'");
    editContactButton = view;
    // Debouncing drops repeat clicks that arrive before the first is handled, so a double tap does
    // not edit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickEditContact();
      }
    });
    view = Utils.findRequiredView(root, R.id.remove_contact, "method 'onClickRemoveContact'");
    removeContactButton = view;
    // Debounced the same way, so a quick double tap does not open two confirmation sheets.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickRemoveContact();
      }
    });
    // Resolved once against the root view's context at bind time; unbind does not clear it.
    target.redColor = ContextCompat.getColor(root.getContext(), R.color.red);
  }

  @Override public void unbind() {
    SelectedContactBottomSheetDialogFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    this.target = null;

    target.mContactOnlineStatusIndicator = null;
    target.mContactNameAndOnlineStatusLabel = null;

    // The anonymous listeners capture the fragment, so they are removed from the views before the
    // button references are dropped.
    this.editContactButton.setOnClickListener(null);
    this.editContactButton = null;
    this.removeContactButton.setOnClickListener(null);
    this.removeContactButton = null;
  }
}
