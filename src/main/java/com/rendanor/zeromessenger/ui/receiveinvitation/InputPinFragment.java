/*
 * Takes an invitation pin typed or pasted by the user and passes each edit to
 * AcceptInvitePresenter. The presenter replies through the view methods. It toggles a validating
 * indicator against the paste link, sets error text on the input layout with a short vibration, or
 * hands a found invitation to the InvitationListener. The fragment also acts as its own
 * WeavedObject: it holds the weaved id, the state bundle and the saved flag that Weaver uses to
 * save, detach and release mPresenter. Its component is injected on attach and released on detach.
 */
package com.rendanor.zeromessenger.ui.receiveinvitation;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.mvp.Weaver;
import app.di.InjectorHolder;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.data.model.Contact;
import com.rendanor.zeromessenger.data.model.ReceivedInvitation;
import com.rendanor.zeromessenger.presenter.invite.accept.AcceptInvitePresenter;
import com.rendanor.zeromessenger.presenter.invite.accept.AcceptInviteView;
import com.rendanor.zeromessenger.presentation.push.PushNotificationPresenter;
import com.rendanor.zeromessenger.ui.BaseFragment;

import weaver.core.api.state.WeavedObject;

public class InputPinFragment extends BaseFragment implements AcceptInviteView, WeavedObject {

  TextInputLayout mPinLabelLayout;

  TextInputEditText mPinLabel;

  View mValidatingView;

  TextView mPasteFromClipboard;

  int mGhostRed;

  int mMediumGrey;

  AcceptInvitePresenter mPresenter;

  /**
   * Receives each invitation the presenter reports through showInvitation.
   */
  InvitationListener listener;

  private String weavedId;
  /**
   * The savedInstanceState given to onCreate, so null on a first creation.
   */
  private Bundle weavedState;
  /**
   * Set in onSaveInstanceState; this class never sets it back to false.
   */
  private boolean weavedStateSaved;

  /**
   * Runs after every edit, so partial, empty and pasted pins are all submitted after trimming. The
   * options menu is then invalidated so that it is built again.
   */
  void afterTextChanged(Editable editable) {
    mPresenter.submitInviteCode(editable.toString().trim());
    getHostActivity().invalidateOptionsMenu();
  }

  @Override
  public void showAcceptError() {
    // Each error method sets its own message on the input layout and vibrates briefly; clearError
    // removes the message.
    mPinLabelLayout.setError(getString(R.string.pin_error));
    PushNotificationPresenter.vibrateShort(getActivity().getApplication());
  }

  @Override
  public void showAlreadyContact(Contact contact) {
    mPinLabelLayout.setError(getString(R.string.pin_duplicate_contact));
    PushNotificationPresenter.vibrateShort(getActivity().getApplication());
  }

  @Override
  public void showInvitation(ReceivedInvitation invitation) {
    listener.onInvitationFound(invitation);
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.fragment_input_pin;
  }

  @Override
  public void hideLoading() {
    // INVISIBLE keeps each hidden view's space, so swapping the indicator and the paste link does
    // not shift the layout.
    mValidatingView.setVisibility(View.INVISIBLE);
    mPasteFromClipboard.setVisibility(View.VISIBLE);
  }

  @Override
  public void showLoading() {
    mValidatingView.setVisibility(View.VISIBLE);
    mPasteFromClipboard.setVisibility(View.INVISIBLE);
  }

  @Override
  public void showOwnInvitationError() {
    mPinLabelLayout.setError(getString(R.string.own_invitation_error));
    PushNotificationPresenter.vibrateShort(getActivity().getApplication());
  }

  @Override
  public void clearError() {
    mPinLabelLayout.setError(null);
  }

  void onClickPasteFromClipboard() {
    ClipboardManager clipboard =
        (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
    // Only an eight character lowercase alphanumeric pin is accepted from the clipboard
    if (clipboard.hasPrimaryClip()) {
      if (clipboard.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
        // Only the first clip item is read.
        ClipData.Item item = clipboard.getPrimaryClip().getItemAt(0);
        if (item.getText()!=null) {
          String pin = item.getText().toString();
          // matches tests the whole string: "abc12345" passes, while "ABC12345", "abc1234" or a
          // pin with surrounding spaces fails and ends in the toast.
          if (pin.matches("[a-z0-9]{8}")) {
            // Setting the text fires afterTextChanged, which submits the pasted pin.
            mPinLabel.setText(pin);
            // Posted so that the cursor moves to the end after the new text has been applied.
            mPinLabel.post(() -> mPinLabel.setSelection(pin.length()));
            return;
          }
        }
      }
    }
    // Reached whenever any check above fails.
    Toast.makeText(getContext(), R.string.clipboard_contents_invalid, Toast.LENGTH_SHORT).show();
  }

  @Override
  protected void onFirstViewReady() {
    InjectorHolder.getInjector().inject(this);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Paired with releaseComponent in onDetach.
    InputPinFragmentInjector.injectComponent(this, activity);
  }

  @Override
  public void onDetach() {
    InputPinFragmentInjector.releaseComponent(this);
    super.onDetach();
  }

  public void markWeavedStateSaved() {
    weavedStateSaved = true;
  }

  public void setWeavedState(Bundle weavedState) {
    this.weavedState = weavedState;
  }

  @Override
  public boolean isWeavedStateSaved() {
    return weavedStateSaved;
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
  public void onCreate(Bundle savedInstanceState) {
    setWeavedState(savedInstanceState);
    setWeavedId(Weaver.getInstance().createWeavedId(this, getActivity()));
    super.onCreate(savedInstanceState);
  }

  // The presenter is resolved by its field name
  @Override
  public void onDestroy() {
    Weaver.getInstance().release(this, "mPresenter", mPresenter);
    super.onDestroy();
  }

  @Override
  public void onDestroyView() {
    Weaver.getInstance().detachView(this, "mPresenter", mPresenter);
    super.onDestroyView();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // Flags the state as saved before the weaved id and the presenter are written into outState.
    markWeavedStateSaved();
    Weaver.getInstance().saveWeavedId(outState, getWeavedId());
    Weaver.getInstance().savePresenter(outState, "mPresenter", mPresenter);
    super.onSaveInstanceState(outState);
  }

  public interface InvitationListener {
    void onInvitationFound(ReceivedInvitation invitation);
  }
}
