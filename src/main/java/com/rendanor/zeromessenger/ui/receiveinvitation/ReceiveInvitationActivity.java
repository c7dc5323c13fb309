/*
 * Routes invitation acceptance. actionType is bound from extras by ReceiveInvitationActivityBinder
 * before super.onCreate and chooses the first fragment. Both listener callbacks lead to the
 * nickname fragment, and onInvitationFlowFinished ends with RESULT_OK.
 */
package com.rendanor.zeromessenger.ui.receiveinvitation;

import android.app.Activity;
import android.os.Bundle;

import com.rendanor.zeromessenger.data.model.ReceivedInvitation;
import com.rendanor.zeromessenger.data.model.ReceivedInvitationImpl;
import com.rendanor.zeromessenger.ui.BaseFragment;
import com.rendanor.zeromessenger.ui.FragmentActivity;
import com.rendanor.zeromessenger.ui.home.contacts.InvitationMethod;

import app.fragmentfactory.FragmentFactory;

import java.util.UUID;

/**
 * Accepts an invitation: by QR code or PIN (ReceiveInvitationFragment), from a deep link, or for a received
 * invitation that still has no nickname; then the nickname. RESULT_OK once the contact is added.
 */
public class ReceiveInvitationActivity extends FragmentActivity
    implements InputPinFragment.InvitationListener, BaseNicknameInputFragment.NicknameInputListener {

  /**
   * Unless the binder changes it, QR_CODE makes the tabbed fragment open on its QR code page.
   */
  InvitationMethod actionType = InvitationMethod.QR_CODE;

  UUID invitationUuid;

  @Override
  protected BaseFragment createFragment() {
    // DEEP_LINK and ADD_NICKNAME use invitationUuid; every other method, such as PIN, opens the
    // tabbed fragment with actionType passed on.
    switch (actionType) {
      case DEEP_LINK:
        return FragmentFactory.newDeepLinkInvitationFragment(invitationUuid);
      case ADD_NICKNAME:
        // Only the UUID is passed here, whereas onInvitationReady passes the invitation object as
        // well.
        return FragmentFactory.newEnterNicknameFragment(invitationUuid, null);
      default:
        return FragmentFactory.newReceiveInvitationFragment(actionType);
    }
  }

  @Override
  protected boolean hasOwnToolbar() {
    return true;
  }

  @Override
  public void onInvitationFound(ReceivedInvitation invitation) {
    // The cast requires every ReceivedInvitation arriving here to be a ReceivedInvitationImpl; any
    // other implementation throws ClassCastException.
    onInvitationReady((ReceivedInvitationImpl) invitation);
  }

  @Override
  public void onInvitationReady(ReceivedInvitationImpl invitation) {
    showFragment(FragmentFactory.newEnterNicknameFragment(invitation.getInvitationUuid(), invitation));
  }

  @Override
  public void onInvitationFlowFinished() {
    setResult(Activity.RESULT_OK);
    finish();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    ReceiveInvitationActivityBinder.bindExtras(this);
    super.onCreate(savedInstanceState);
  }
}
