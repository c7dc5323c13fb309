/*
 * Accepts an invitation reached by deep link and then asks for a nickname. On each resume, until
 * an invitation has been shown, the fragment asks QrCodeInvitePresenter to accept invitationId.
 * The presenter answers through the view methods. These show or remove a loading child, retry when
 * offline, open a dialog for each failure, or store the invitation and add a nickname input child
 * to mContentFrame. Every dialog sends the activity back when dismissed, and both presenters are
 * saved, detached and released through Weaver as the lifecycle advances.
 */
package com.rendanor.zeromessenger.ui.receiveinvitation;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.FrameLayout;

import app.fragmentfactory.FragmentFactory;
import app.mvp.Weaver;
import app.di.InjectorHolder;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.data.model.Contact;
import com.rendanor.zeromessenger.data.model.ReceivedInvitation;
import com.rendanor.zeromessenger.presenter.invite.qrcode.QrCodeInvitePresenter;
import com.rendanor.zeromessenger.presenter.invite.qrcode.QrCodeInviteView;

import java.util.UUID;

public class DeepLinkInvitationFragment extends BaseNicknameInputFragment implements QrCodeInviteView {
  /**
   * Id passed to acceptInvite on each resume until an invitation arrives, and again on each
   * delayed retry.
   */
  UUID invitationId;

  QrCodeInvitePresenter mPresenter;

  FrameLayout mContentFrame;

  int mWarmGreyThree;

  int mDodgerBlue;

  private ReceivedInvitation invitation;
  /**
   * Set only by showInvitation; once true, onResume stops asking the presenter to accept the
   * invitation.
   */
  boolean invitationReceived;
  /**
   * Counts the retries showNotConnected has scheduled. With the limit of 5, reports one to five
   * each schedule a retry and raise the count to 5, so the sixth report opens the error dialog
   * instead.
   */
  int retryCount = 0;

  @Override
  public void showAlreadyContact(Contact contact) {
    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
    builder.setTitle(getString(R.string.already_connected_to, contact.getName()));
    builder.setCancelable(true);
    builder.setMessage(getString(R.string.chat_with_from_contacts, contact.getName()));
    AlertDialog alert = builder.show();
    alert.setOnDismissListener(dialog -> getActivity().onBackPressed());
  }

  @Override
  public void showInvalidQrCode() {
    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
    builder.setTitle(R.string.deeplink_expired_title);
    builder.setCancelable(true);
    builder.setMessage(R.string.deeplink_expired_message);
    AlertDialog alert = builder.show();
    alert.setOnDismissListener(dialog -> getActivity().onBackPressed());
  }

  @Override
  public void showNotConnected() {
    // Retries up to five times, two seconds apart, before giving up
    if (retryCount >= 5) {
      showErrorDialog(getString(R.string.no_internet_title));
    } else {
      // new Handler() binds to the calling thread's Looper, so this must run on a thread that has
      // one; the delayed call can end in another showNotConnected, which is how the loop
      // continues.
      new Handler().postDelayed(() -> mPresenter.acceptInvite(invitationId), 2000);
      retryCount++;
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Keeps a return to this fragment from requesting an invitation that has already been shown.
    if (!invitationReceived) {
      mPresenter.acceptInvite(invitationId);
    }
  }

  @Override
  public void showInvitation(ReceivedInvitation invitation) {
    this.invitation = invitation;
    invitationReceived = true;
    FragmentManager manager = getChildFragmentManager();
    // The nickname child is added at most once; a later delivery only replaces the stored
    // invitation.
    if (manager.findFragmentByTag("nickname") != null) {
      return;
    }
    FragmentTransaction transaction = manager.beginTransaction();
    transaction.add(mContentFrame.getId(),
        FragmentFactory.newNicknameInputFragment(false), "nickname");
    transaction.commit();
  }

  @Override
  protected ReceivedInvitation getInvitation() {
    return invitation;
  }

  @Override
  public void showOwnInvitationError() {
    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
    builder.setTitle(R.string.own_deeplink_title);
    builder.setCancelable(true);
    builder.setMessage(R.string.own_deeplink_message);
    AlertDialog alert = builder.show();
    alert.setOnDismissListener(dialog -> getActivity().onBackPressed());
  }

  /**
   * Shows the given message and, like the other dialogs, goes back when dismissed;
   * showNotConnected uses it once retries run out.
   */
  public void showErrorDialog(String message) {
    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
    builder.setTitle(R.string.own_deeplink_title);
    builder.setCancelable(true);
    builder.setMessage(message);
    AlertDialog alert = builder.show();
    alert.setOnDismissListener(dialog -> getActivity().onBackPressed());
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.fragment_deeplink_invitation;
  }

  @Override
  public void showDuplicateNickname(String nickname) {
    // After the base class handles the duplicate, the nickname child is added again only if
    // nothing is found under its tag.
    super.showDuplicateNickname(nickname);
    FragmentManager manager = getChildFragmentManager();
    if (manager.findFragmentByTag("nickname") != null) {
      return;
    }
    FragmentTransaction transaction = manager.beginTransaction();
    transaction.add(mContentFrame.getId(),
        FragmentFactory.newNicknameInputFragment(false), "nickname");
    transaction.commit();
  }

  public void showSettingsDetail() {
    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
    // replace removes every child in the frame, including any loading or nickname child, and the
    // new child carries no tag.
    transaction.replace(mContentFrame.getId(),
        FragmentFactory.newSettingsDetailFragment());
    transaction.commit();
  }

  @Override
  public void setupView(View view, Bundle savedInstanceState) {
    super.setupView(view, savedInstanceState);
  }

  @Override
  protected void onFirstViewReady() {
    InjectorHolder.getInjector().inject(this);
  }

  @Override
  public void hideLoading() {
    FragmentManager manager = getChildFragmentManager();
    // Only the child tagged loading is removed; with none present this does nothing.
    Fragment loadingFragment = manager.findFragmentByTag("loading");
    if (loadingFragment != null) {
      FragmentTransaction transaction = manager.beginTransaction();
      transaction.remove(loadingFragment);
      transaction.commit();
    }
  }

  @Override
  public void showLoading() {
    FragmentManager manager = getChildFragmentManager();
    // The tag check keeps repeated calls from stacking loading children.
    if (manager.findFragmentByTag("loading") == null) {
      FragmentTransaction transaction = manager.beginTransaction();
      transaction.add(mContentFrame.getId(), FragmentFactory.newSettingsDetailFragment(), "loading");
      transaction.commit();
    }
  }

  @Override
  public void clearError() {
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Weaved state and id are set, then the binder applies arguments and saved state, all before
    // super.onCreate runs.
    setWeavedState(savedInstanceState);
    setWeavedId(Weaver.getInstance().createWeavedId(this, getActivity()));
    DeepLinkInvitationFragmentBinder.injectArguments(this);
    DeepLinkInvitationFragmentBinder.restoreInstanceState(this, savedInstanceState);
    super.onCreate(savedInstanceState);
  }

  // Presenters are resolved by their field names
  @Override
  public void onDestroy() {
    Weaver.getInstance().release(this, "mPresenter", mPresenter);
    Weaver.getInstance().release(this, "mFinalizeInvitationPresenter", finalizeInvitationPresenter);
    super.onDestroy();
  }

  @Override
  public void onDestroyView() {
    Weaver.getInstance().detachView(this, "mPresenter", mPresenter);
    Weaver.getInstance().detachView(this, "mFinalizeInvitationPresenter", finalizeInvitationPresenter);
    super.onDestroyView();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // Marks the state saved before the weaved id, both presenters and the binder state are written
    // into outState.
    markStateSaved();
    Weaver.getInstance().saveWeavedId(outState, getWeavedId());
    Weaver.getInstance().savePresenter(outState, "mPresenter", mPresenter);
    Weaver.getInstance().savePresenter(outState, "mFinalizeInvitationPresenter", finalizeInvitationPresenter);
    DeepLinkInvitationFragmentBinder.saveInstanceState(this, outState);
    super.onSaveInstanceState(outState);
  }
}
