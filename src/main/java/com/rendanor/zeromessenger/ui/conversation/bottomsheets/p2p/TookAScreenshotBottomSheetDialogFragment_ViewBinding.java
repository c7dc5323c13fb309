/*
 * Butter Knife binding for the screenshot sheet, built from its root view. It fills the status
 * indicator and name label fields and wires the remove-contact and burn-chat buttons to the
 * fragment's click handlers. unbind clears all of them. Each required lookup throws if its id is
 * missing from the layout, naming the field or method in the message.
 */
package com.rendanor.zeromessenger.ui.conversation.bottomsheets.p2p;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.ui.view.ContactOnlineStatusIndicator;

public class TookAScreenshotBottomSheetDialogFragment_ViewBinding implements Unbinder {

  private TookAScreenshotBottomSheetDialogFragment target;

  private View removeContactButton;

  private View burnChatButton;

  public TookAScreenshotBottomSheetDialogFragment_ViewBinding(TookAScreenshotBottomSheetDialogFragment target,
                                                              View root) {
    this.target = target;

    target.mContactOnlineStatusIndicator = Utils.findRequiredViewAsType(root,
        R.id.contact_online_status_indicator, "field 'mContactOnlineStatusIndicator'", ContactOnlineStatusIndicator.class);
    target.mContactNameLabel = Utils.findRequiredViewAsType(root,
        R.id.contact_name_label, "field 'mContactNameLabel'", TextView.class);
    View view;
    view = Utils.findRequiredView(root, R.id.remove_contact, "method 'onClickRemoveContact'");
    removeContactButton = view;
    // Debouncing drops repeat clicks that arrive before the first is handled, so the contact is
    // not removed twice from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickRemoveContact();
      }
    });
    view = Utils.findRequiredView(root, R.id.burn_chat, "method 'onClickBurnChat'");
    burnChatButton = view;
    // Debounced the same way, so a double tap does not start two conversation removals.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickBurnChat();
      }
    });
  }

  @Override public void unbind() {
    TookAScreenshotBottomSheetDialogFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    this.target = null;

    target.mContactOnlineStatusIndicator = null;
    target.mContactNameLabel = null;

    // The anonymous listeners capture the fragment, so they are removed from the views before the
    // button references are dropped.
    this.removeContactButton.setOnClickListener(null);
    this.removeContactButton = null;
    this.burnChatButton.setOnClickListener(null);
    this.burnChatButton = null;
  }
}
