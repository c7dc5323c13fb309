/*
 * Shows a sheet for an expired invitation with one action: reporting the invitation UUID to the
 * RemoveInvitationListener, then closing the sheet. The view binding wires that action.
 * ExpiredInvitationArgsInjector fills the fields in onCreate, before super.onCreate. Per-fragment
 * injection runs on attach and is cleared on detach.
 */
package com.rendanor.zeromessenger.ui.home.contacts;

import android.app.Activity;
import android.os.Bundle;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.ui.BaseBottomSheetDialogFragment;

import java.util.UUID;

public class ExpiredInvitationBottomSheetDialogFragment extends BaseBottomSheetDialogFragment {

  RemoveInvitationListener listener;
  String nickname;
  UUID invitationUuid;

  @Override
  protected int getLayoutResId() {
    return R.layout.bottom_sheet_dialog_fragment_11_expired_invitation;
  }

  void onClickRemoveInvitation() {
    listener.onRemoveInvitation(invitationUuid);
    dismiss();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ExpiredInvitationBottomSheetDialogFragmentInjector.injectFragment(this, activity);
  }

  @Override
  public void onCreate(Bundle bundle) {
    ExpiredInvitationArgsInjector.injectArguments(this);
    super.onCreate(bundle);
  }

  @Override
  public void onDetach() {
    ExpiredInvitationBottomSheetDialogFragmentInjector.clearFragment(this);
    super.onDetach();
  }

  public interface RemoveInvitationListener {

    void onRemoveInvitation(UUID invitationUuid);

  }
}
