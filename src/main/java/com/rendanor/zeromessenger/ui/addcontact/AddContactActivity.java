/*
 * Runs the create-invitation flow in one activity. The nickname typed in AddContactFragment goes
 * to the presenter, and a valid nickname leads to the invitation being loaded. showInvitation
 * stores it, attaches the nickname once, and swaps in ShowQRCodeAndPINFragment, or updates that
 * fragment if it is already on screen. nickname and nicknameAdded are saved across recreation so
 * the same invitation is reloaded rather than named again. The activity ends with RESULT_OK once
 * the invitation is sent, with RESULT_CANCELED on revoke, or when the error dialog is dismissed.
 */
package com.rendanor.zeromessenger.ui.addcontact;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.data.model.SentInvitation;
import com.rendanor.zeromessenger.presenter.invite.InvitePresenter;
import com.rendanor.zeromessenger.presenter.invite.InviteView;
import com.rendanor.zeromessenger.ui.BaseFragment;
import com.rendanor.zeromessenger.ui.FragmentActivity;
import com.rendanor.zeromessenger.ui.home.contacts.InvitationMethod;

import app.di.InjectorHolder;
import app.fragmentfactory.FragmentFactory;

import d.c.d_2;

/**
 * Creates an invitation: the invited contact's nickname first (AddContactFragment), then the QR code
 * and PIN (ShowQRCodeAndPINFragment) until the contact accepts (RESULT_OK), or the invitation is revoked.
 */
public class AddContactActivity extends FragmentActivity
    implements AddContactFragment.AddContactCallbacks, SendInvitationFragment.SendInvitationCallbacks, InviteView {

  /**
   * Handed to the QR/PIN fragment when it is created.
   */
  InvitationMethod actionType = InvitationMethod.QR_CODE;

  InvitePresenter presenter;

  /**
   * Kept from entry so that showInvitation can attach it to the invitation later.
   */
  String nickname;
  private SentInvitation sentInvitation;
  // the nickname went with the invitation; after a recreation the presenter loads the same invitation again
  boolean nicknameAdded;

  /**
   * Overrides the frame's default chain, so the nickname screen is always the first fragment.
   */
  @Override
  protected BaseFragment createFragment() {
    return FragmentFactory.newAddContactFragment();
  }

  /**
   * True makes isToolbarEnabled false, which hides the frame's toolbar in favour of the fragment's
   * own.
   */
  @Override
  protected boolean hasOwnToolbar() {
    return true;
  }

  /* #### AddContactFragment ####*/

  @Override
  public void onNicknameEntered(String nickname) {
    this.nickname = nickname;
    presenter.verifyNickname(nickname);
  }

  @Override
  public SentInvitation getSentInvitation() {
    return sentInvitation;
  }

  @Override
  public void revokeInvitation() {
    // The result is set before finish so the caller sees the cancel.
    presenter.saveInvitation(sentInvitation);
    setResult(Activity.RESULT_CANCELED);
    finish();
  }

  @Override
  public void shareInvitation(SentInvitation invitation) {
    Intent shareIntent = new Intent(Intent.ACTION_SEND);
    shareIntent.setType("text/plain");
    shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_invitation));
    // The text carries both the PIN and the QR code data, so the invitee can use either one.
    shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.your_invite_code_is, invitation.getPinData(), invitation.getQrCodeData()));
    startActivity(Intent.createChooser(shareIntent, getString(R.string.share_using)));
  }

  /* #### SendInvitationFragment / ShowQRCodeAndPINFragment ####*/

  @Override
  public void onInvitationSent() {
    setResult(Activity.RESULT_OK);
    finish();
  }

  @Override
  public void markDismissed() {
    // Pops the back stack only; the QR fragment was shown without a back-stack entry.
    popFragment();
  }

  /* #### InviteView ####*/

  @Override
  public void showLoading() {
    showChecking();
  }

  @Override
  public void showNicknameChecking(String nickname) {
    showChecking();
  }

  @Override
  public void showNicknameValid(String nickname) {
    // A valid nickname is what starts the invitation load, which arrives later through
    // showInvitation.
    presenter.loadInvitation();
  }

  @Override
  public void showNicknameTaken(String nickname) {
    // The result is dropped if the nickname screen is no longer on top.
    BaseFragment current = currentFragment();
    if (current instanceof AddContactFragment) {
      ((AddContactFragment) current).showNicknameTaken();
    }
  }

  @Override
  public void showInvitation(SentInvitation invitation) {
    // Stored before branching, so getSentInvitation returns the latest invitation on either path.
    sentInvitation = invitation;
    BaseFragment current = currentFragment();
    // For example, a second load after recreation finds the restored QR fragment on top, so it is
    // only refreshed and returns here.
    if (current instanceof ShowQRCodeAndPINFragment) {
      ((ShowQRCodeAndPINFragment) current).showInvitation(invitation);
      return;
    }
    // The flag makes addNickname run once per invitation, even if showInvitation is called again.
    if (!nicknameAdded) {
      nicknameAdded = true;
      presenter.addNickname(invitation, nickname);
    }
    // Replaced without a back-stack entry, so back does not return to nickname entry.
    showFragment(FragmentFactory.newShowQRCodeAndPINFragment(actionType, nickname), false);
  }

  @Override
  public void showError(Throwable e) {
    p.a.a_2.a(e, "Failed to create invitation");
    // Dismissing the dialog in any way finishes the activity, so a failed creation leaves no
    // half-made screen.
    new AlertDialog.Builder(this)
        .setTitle(R.string.send_invitation_error_title)
        .setMessage(R.string.send_invitation_error_message)
        .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
        .setOnDismissListener(dialog -> finish())
        .show();
  }

  private void showChecking() {
    BaseFragment current = currentFragment();
    if (current instanceof AddContactFragment) {
      ((AddContactFragment) current).showChecking();
    }
  }

  /* #### Callbacks ####*/

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Extras are read before state is restored, so restored values win where both set a field.
    AddContactActivityInjector.injectExtras(this);
    // Only on recreation; a fresh start keeps the defaults, with nicknameAdded false.
    if (savedInstanceState != null) {
      g.a.a.a.a_2 reader = g.a.a.a.a_2.a(savedInstanceState);
      nickname = reader.a("<Stateful-mNickname>", nickname);
      nicknameAdded = reader.a("<Stateful-mNicknameAdded>", nicknameAdded);
    }
    // super.onCreate shows the first fragment only when there is no saved state, so a recreated
    // activity keeps its restored fragment.
    super.onCreate(savedInstanceState);
    // presenter is set only here, so the reload below must come after injection.
    InjectorHolder.getInjector().injectAddContactActivity(this);
    // After recreation the invitation already carries the nickname, so it is loaded again without
    // another verify step.
    if (nicknameAdded) {
      presenter.loadInvitation();
    }
  }

  @Override
  protected void onDestroy() {
    d_2.a().a(this, "mPresenter", presenter);
    super.onDestroy();
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    d_2.a().a(outState, "mPresenter", presenter);
    g.a.a.a.a_2 writer = g.a.a.a.a_2.a(outState);
    writer.b("<Stateful-mNickname>", nickname);
    writer.b("<Stateful-mNicknameAdded>", nicknameAdded);
    // Both fields are written before super saves the rest of the state, so onCreate can read them
    // back on recreation.
    super.onSaveInstanceState(outState);
  }
}
