/*
 * ButterKnife binding for GroupContactBottomSheetDialogFragment. It stores the status indicator,
 * the name label and the nudge and call rows in the fragment. It attaches debouncing click
 * listeners to all five action rows, and reads the disabled colour into mDisabledColor. The
 * message and removal rows get listeners only and no field. unbind detaches each listener, clears
 * the fields and throws if called twice.
 */
package com.rendanor.zeromessenger.ui.groupinfo;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.ui.view.BottomSheetRow;
import com.rendanor.zeromessenger.ui.view.ContactOnlineStatusIndicator;
import com.rendanor.zeromessenger.ui.view.contactnameandonlinestatus.ContactNameAndOnlineStatusTextView;

public class GroupContactBottomSheetDialogFragment_ViewBinding implements Unbinder {
  private GroupContactBottomSheetDialogFragment target;

  private View nudgeView;

  private View messageView;

  private View removeUserFromGroupView;

  private View removeContactView;

  private View callView;

  public GroupContactBottomSheetDialogFragment_ViewBinding(
      final GroupContactBottomSheetDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has another type, naming the
    // field in the message.
    target.mContactOnlineStatusIndicator = Utils.findRequiredViewAsType(source, R.id.contact_online_status_indicator, "field 'mContactOnlineStatusIndicator'", ContactOnlineStatusIndicator.class);
    target.mContactNameAndOnlineStatusLabel = Utils.findRequiredViewAsType(source, R.id.contact_name_and_online_status_label, "field 'mContactNameAndOnlineStatusLabel'", ContactNameAndOnlineStatusTextView.class);
    view = Utils.findRequiredView(source, R.id.nudge, "field 'mNudgeContact' and method 'onClickNudge'");
    target.mNudgeContact = Utils.castView(view, R.id.nudge, "field 'mNudgeContact'", BottomSheetRow.class);
    nudgeView = view;
    // Debouncing drops rapid repeat clicks, so a double tap does not nudge twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickNudge();
      }
    });
    view = Utils.findRequiredView(source, R.id.call, "field 'mCallContact' and method 'onClickCall'");
    target.mCallContact = Utils.castView(view, R.id.call, "field 'mCallContact'", BottomSheetRow.class);
    callView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickCall();
      }
    });
    
    // The message row is needed only for its click, so no fragment field is set.
    view = Utils.findRequiredView(source, R.id.message, "method 'onClickMessage'");
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickMessage();
      }
    });
    // Each removal row calls its own handler, which does its own removal and then dismisses.
    view = Utils.findRequiredView(source, R.id.remove_user_from_group, "method 'onClickRemoveUserFromGroup'");
    removeUserFromGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickRemoveUserFromGroup();
      }
    });
    view = Utils.findRequiredView(source, R.id.remove_contact, "method 'onClickRemoveContact'");
    removeContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickRemoveContact();
      }
    });
    Context context = source.getContext();
    // The colour is resolved once from the source view's context, so disableRow can tint without a
    // resource lookup.
    target.mDisabledColor = ContextCompat.getColor(context, R.color.disabled);
  }

  @Override
  public void unbind() {
    GroupContactBottomSheetDialogFragment target = this.target;
    // target is cleared first, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContactOnlineStatusIndicator = null;
    target.mContactNameAndOnlineStatusLabel = null;
    target.mNudgeContact = null;
    target.mCallContact = null;

    // Each listener captures target, so it is removed before the view reference is dropped to stop
    // the views holding the fragment.
    nudgeView.setOnClickListener(null);
    nudgeView = null;
    callView.setOnClickListener(null);
    callView = null;
    messageView.setOnClickListener(null);
    messageView = null;
    removeUserFromGroupView.setOnClickListener(null);
    removeUserFromGroupView = null;
    removeContactView.setOnClickListener(null);
    removeContactView = null;
  }
}
