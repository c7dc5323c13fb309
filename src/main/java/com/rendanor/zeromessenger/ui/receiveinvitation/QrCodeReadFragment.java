/*
 * Scanner tab that forwards each decoded string to QrCodeInvitePresenter and shows the outcome the
 * presenter reports. The validating flag, set by showLoading and cleared by hideLoading, gates
 * onQrCodeRead, so any read during a check is dropped. Errors share one label plus a short
 * vibration. A found invitation goes to the InvitationListener obtained in onAttach. The presenter
 * is injected in onFirstViewReady, so reads before that are ignored.
 */
package com.rendanor.zeromessenger.ui.receiveinvitation;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.data.model.Contact;
import com.rendanor.zeromessenger.data.model.ReceivedInvitation;
import com.rendanor.zeromessenger.presenter.invite.qrcode.QrCodeInvitePresenter;
import com.rendanor.zeromessenger.presenter.invite.qrcode.QrCodeInviteView;
import com.rendanor.zeromessenger.presentation.push.PushNotificationPresenter;
import com.rendanor.zeromessenger.ui.BaseFragment;

import app.di.InjectorHolder;

import d.c.d_2;

import e.d.a.a_2;

import g.a.a.b.b_2;

/**
 * The QR code tab: a scanned invitation code goes to the presenter, which accepts the invitation its
 * last 36 characters name. The camera's decoder hands each code it reads to {@link #onQrCodeRead(String)}.
 */
public class QrCodeReadFragment extends BaseFragment implements QrCodeInviteView, b_2 {

  QrCodeInvitePresenter presenter;

  InputPinFragment.InvitationListener listener;

  View mValidatingView;

  TextView mErrorLabel;

  /**
   * True from showLoading until hideLoading runs, directly or through showNotConnected.
   */
  private boolean validating;

  private String weavedId;
  private Bundle weavedState;
  private boolean stateSaved;

  @Override
  protected int getLayoutResId() {
    return R.layout.fragment_qr_code_read;
  }

  @Override
  protected void setupView(View view, Bundle savedInstanceState) {
    super.setupView(view, savedInstanceState);
    mValidatingView = view.findViewById(R.id.validating_view);
    mErrorLabel = (TextView) view.findViewById(R.id.description);
    // The view starts idle, and hideLoading also resets validating, so a recreated view accepts
    // reads again.
    hideLoading();
    clearError();
  }

  @Override
  protected void onFirstViewReady() {
    InjectorHolder.getInjector().injectQrCodeReadFragment(this);
  }

  /** A code was read; while one is being checked, further reads are ignored. */
  public void onQrCodeRead(String contents) {
    if (validating || presenter == null) {
      return;
    }
    presenter.validateQrCode(contents);
  }

  @Override
  public void clearError() {
    mErrorLabel.setText(null);
    mErrorLabel.setVisibility(View.GONE);
  }

  @Override
  public void showLoading() {
    validating = true;
    mValidatingView.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideLoading() {
    validating = false;
    mValidatingView.setVisibility(View.INVISIBLE);
  }

  @Override
  public void showOwnInvitationError() {
    showError(getString(R.string.own_invitation_error));
  }

  @Override
  public void showInvitation(ReceivedInvitation invitation) {
    // This method leaves validating unchanged; it only hands the invitation on.
    listener.onInvitationFound(invitation);
  }

  @Override
  public void showAlreadyContact(Contact contact) {
    showError(getString(R.string.already_connected_to, contact.getName()));
  }

  @Override
  public void showInvalidQrCode() {
    showError(getString(R.string.qr_code_invalid));
  }

  @Override
  public void showNotConnected() {
    // Unlike the other error methods, this one calls hideLoading itself, so a new scan is accepted
    // after the connection error.
    hideLoading();
    showError(getString(R.string.no_internet_title));
  }

  private void showError(String message) {
    mErrorLabel.setText(message);
    mErrorLabel.setVisibility(View.VISIBLE);
    // Every shown error also triggers a short vibration through the application context.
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
    // The listener is resolved on each attach and dropped in onDetach, so the fragment holds none
    // while detached.
    listener = a_2.a(this, InputPinFragment.InvitationListener.class, activity);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    setWeavedState(savedInstanceState);
    setWeavedId(d_2.a().a(this, getActivity()));
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onDestroy() {
    // presenter goes to d_2 under "mPresenter" in onDestroyView, onDestroy and onSaveInstanceState
    // alike, so the key must stay the same in all three.
    d_2.a().a(this, "mPresenter", presenter);
    super.onDestroy();
  }

  @Override
  public void onDestroyView() {
    d_2.a().b(this, "mPresenter", presenter);
    super.onDestroyView();
  }

  @Override
  public void onDetach() {
    listener = null;
    super.onDetach();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    markStateSaved();
    d_2.a().a(outState, getWeavedId());
    d_2.a().a(outState, "mPresenter", presenter);
    super.onSaveInstanceState(outState);
  }
}
