/*
 * Butter Knife binding for the screenshot bottom sheet: it looks up the online indicator and the
 * contact name view and routes leave-group clicks to onClickLeaveGroup; unbind reverses all three.
 */
package com.rendanor.zeromessenger.ui.conversation.bottomsheets.group;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.ui.view.ConversationContactNameTextView;
import com.rendanor.zeromessenger.ui.view.GroupContactOnlineStatusIndicator;

public class GuestTookAScreenshotBottomSheetDialogFragment_ViewBinding implements Unbinder {
  private GuestTookAScreenshotBottomSheetDialogFragment target;

  private View leaveGroupView;

  public GuestTookAScreenshotBottomSheetDialogFragment_ViewBinding(
      final GuestTookAScreenshotBottomSheetDialogFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent or the view has another type, so the
    // layout must provide all three ids.
    target.mOnlineStatus = Utils.findRequiredViewAsType(source, R.id.group_contact_online_status, "field 'mOnlineStatus'", GroupContactOnlineStatusIndicator.class);
    target.mContactName = Utils.findRequiredViewAsType(source, R.id.user_took_a_screenshot, "field 'mContactName'", ConversationContactNameTextView.class);
    view = Utils.findRequiredView(source, R.id.leave_group, "method 'onClickLeaveGroup'");
    leaveGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickLeaveGroup();
      }
    });
  }

  @Override
  public void unbind() {
    GuestTookAScreenshotBottomSheetDialogFragment target = this.target;
    // Reading target into a local first lets its fields be cleared after this.target is nulled; a
    // second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOnlineStatus = null;
    target.mContactName = null;

    // Only the leave-group row carries a listener, so it is the only view whose listener is
    // removed.
    leaveGroupView.setOnClickListener(null);
    leaveGroupView = null;
  }
}
