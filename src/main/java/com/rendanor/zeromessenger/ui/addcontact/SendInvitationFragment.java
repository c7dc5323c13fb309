/*
 * Fragment where the user enters an email address or a phone number and sends an invitation
 * through SentInvitePresenter, which reports back through the SentInviteView methods. Each text
 * edit updates recipient and whether the invite menu item is enabled. The invite item and the
 * editor action both call sendInvitation, which picks email or SMS advertising by emailMode.
 * hideProgress and showError end the loading overlay and notify the host through
 * SendInvitationCallbacks. The lifecycle overrides also pass arguments, saved state, the weaved id
 * and the presenter through companion helpers.
 */
package com.rendanor.zeromessenger.ui.addcontact;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.interactor.invites.Advertiser;
import com.rendanor.zeromessenger.presenter.invite.sent.SentInvitePresenter;
import com.rendanor.zeromessenger.presenter.invite.sent.SentInviteView;
import com.rendanor.zeromessenger.presentation.push.PushNotificationPresenter;
import com.rendanor.zeromessenger.ui.BaseToolbarFragment;

import app.di.InjectorHolder;

import g.a.a.b.b_2;

import java.util.UUID;

public class SendInvitationFragment extends BaseToolbarFragment implements SentInviteView, b_2 {

  public interface SendInvitationCallbacks {
    void onInvitationSent();
    void markDismissed();
  }

  /**
   * When true the email flow is used, otherwise the SMS flow; this covers hints, error texts and
   * which presenter call is made.
   */
  Boolean emailMode;

  /**
   * Holds the trimmed input text. setupView turns null into an empty string so that
   * onPrepareOptionsMenu can call isEmpty on it.
   */
  String recipient;

  UUID invitationId;

  /**
   * True while an invitation is in flight. While it is set, onStop deletes the invite and
   * setupView shows a close icon; hideProgress clears it.
   */
  Boolean sending;

  SentInvitePresenter presenter;
  SendInvitationCallbacks callbacks;

  TextInputLayout mInputLayout;
  EditText mRecipientInput;
  View mLoadingView;

  private String weavedId;
  private Bundle weavedState;
  private boolean stateSaved;

  @Override
  protected int getLayoutResId() {
    return R.layout.fragment_send_invitation;
  }

  @Override protected void onFirstViewReady() {
    InjectorHolder.getInjector().inject(this);
  }

  @Override protected void setupView(View view, Bundle savedInstanceState) {
    super.setupView(view, savedInstanceState);
    // The overlay consumes every touch so the form beneath cannot be used while loading.
    mLoadingView.setOnTouchListener((v, event) -> true);
    mLoadingView.setVisibility(View.GONE);
    // A restored recipient refills the input. Otherwise recipient becomes empty, so the invite
    // item starts disabled.
    if (recipient != null) {
      mRecipientInput.setText(recipient);
    } else {
      recipient = "";
    }
    if (emailMode) {
      mInputLayout.setHint(getString(R.string.contact_s_email_address));
      mRecipientInput.setHint(R.string.contact_s_email_address);
    } else {
      mInputLayout.setHint(getString(R.string.contact_s_phone_number));
      mRecipientInput.setHint(R.string.contact_s_phone_number);
    }
    if (sending) {
      setNavigationIcon(R.drawable.icon_close);
    }
  }

  void afterTextChanged(Editable editable) {
    // Because of the trim, input made only of spaces, such as "  ", counts as empty and shows the
    // blank error.
    recipient = editable.toString().trim();
    boolean isEmpty = recipient.isEmpty();
    if (emailMode) {
      mInputLayout.setError(isEmpty ? getString(R.string.send_invitation_email_blank_error) : null);
    } else {
      mInputLayout.setError(isEmpty ? getString(R.string.send_invitation_phone_number_blank_error) : null);
    }
    // Re-runs onPrepareOptionsMenu so the invite item's enabled state follows whether recipient is
    // empty.
    getHostActivity().invalidateOptionsMenu();
    if (isEmpty) PushNotificationPresenter.vibrateShort(getActivity().getApplication());
  }

  @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    inflater.inflate(R.menu.send_invitation, menu);
  }

  boolean onEditorAction(int id, KeyEvent keyEvent) {
    // Action id 0 arrives when the Enter key fires the editor action. Only the key-down event is
    // handled, so the matching key-up does not send a second time.
    if (id == 0 && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
      mRecipientInput.clearFocus();
      mInputLayout.requestFocus();
      getHostActivity().hideKeyboard();
      sendInvitation();
      return true;
    }
    return false;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.invite) {
      sendInvitation();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    MenuItem item = menu.findItem(R.id.invite);
    item.setEnabled(!recipient.isEmpty());
  }

  /**
   * Leaving the screen mid-send deletes the pending invite by its id before the base class stops.
   */
  @Override public void onStop() {
    if (sending) {
      presenter.deleteSentInvite(invitationId);
    }
    super.onStop();
  }

  /**
   * Hides the keyboard and clears focus first, then asks the presenter to advertise by email or
   * SMS with the matching message text. The result comes back through showAdvertising,
   * hideProgress or showError.
   */
  private void sendInvitation() {
    getHostActivity().hideKeyboard();
    mRecipientInput.clearFocus();
    mInputLayout.clearFocus();
    if (emailMode) {
      presenter.startAdvertising(invitationId, recipient, getString(R.string.send_invitation_email_message));
    } else {
      presenter.startSmsAdvertising(invitationId, recipient, getString(R.string.send_invitation_sms_message));
    }
  }

  /**
   * The presenter calls this when sending finishes. It drops the overlay, clears sending so onStop
   * no longer deletes the invite, and tells the host.
   */
  @Override public void hideProgress() {
    setLoading(false);
    sending = false;
    callbacks.onInvitationSent();
  }

  @Override public void showAdvertising() {
    setLoading(true);
  }

  /**
   * A bad-address failure is shown inline on the field. Any other error opens a dialog, and
   * dismissing it, by OK or any other way, calls markDismissed on the host.
   */
  @Override public void showError(Throwable ex) {
    p.a.a_2.a(ex, "Failed to send invitation");
    setLoading(false);
    if (ex instanceof Advertiser.AdvertBadAddressException) {
        showInvalidRecipientError();
    } else {
      AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
      builder.setTitle(R.string.send_invitation_error_title);
      builder.setMessage(R.string.send_invitation_error_message);
      builder.setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss());
      builder.setOnDismissListener(dialog -> callbacks.markDismissed());
      builder.show();
    }
  }

  private void setLoading(boolean loading) {
    mLoadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
  }

  private void showInvalidRecipientError() {
    mInputLayout.setError(emailMode ? getString(R.string.send_invitation_email_invalid_error) :
        getString(R.string.send_invitation_phone_number_invalid_error));
    PushNotificationPresenter.vibrateShort(getActivity().getApplication());
  }

  public void markStateSaved() {
    stateSaved = true;
  }

  public void setWeavedState(Bundle weavedState) {
    this.weavedState = weavedState;
  }

  @Override
  public boolean a() {
    return stateSaved;
  }

  public void setWeavedId(String weavedId) {
    this.weavedId = weavedId;
  }

  @Override
  public String getWeavedId() {
    return weavedId;
  }

  @Override
  public Bundle getWeavedState() {
    return weavedState;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    SendInvitationFragmentInjector.attach(this, activity);
  }

  @Override
  public void onCreate(Bundle bundle) {
    // The weaved state and id are set before the arguments and saved state are applied, and all of
    // this happens before the base onCreate.
    setWeavedState(bundle);
    setWeavedId(d.c.d_2.a().a(this, getActivity()));
    SendInvitationFragmentStateHelper.injectArguments(this);
    SendInvitationFragmentStateHelper.restoreState(this, bundle);
    super.onCreate(bundle);
  }

  @Override
  public void onDestroy() {
    d.c.d_2.a().a(this, "mPresenter", presenter);
    super.onDestroy();
  }

  @Override
  public void onDestroyView() {
    d.c.d_2.a().b(this, "mPresenter", presenter);
    super.onDestroyView();
  }

  @Override
  public void onDetach() {
    SendInvitationFragmentInjector.detach(this);
    super.onDetach();
  }

  /**
   * Marks the state as saved, then writes the weaved id, the presenter and the fragment's own
   * fields into the bundle before the base class saves.
   */
  @Override
  public void onSaveInstanceState(Bundle bundle) {
    markStateSaved();
    d.c.d_2.a().a(bundle, getWeavedId());
    d.c.d_2.a().a(bundle, "mPresenter", presenter);
    SendInvitationFragmentStateHelper.saveState(this, bundle);
    super.onSaveInstanceState(bundle);
  }
}
