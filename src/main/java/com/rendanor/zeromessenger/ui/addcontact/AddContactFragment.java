/*
 * Collects the nickname for a new invitation and hands it to the host through AddContactCallbacks
 * when confirm is tapped. The nickname field mirrors the text box: afterTextChanged stores the
 * trimmed text, clears any error and enables confirm only for a non-empty name. setupView puts the
 * field back into the box, so a value restored through AddContactFragmentStateHelper in onCreate
 * reappears. The host then drives the screen: showChecking locks confirm while its check runs, and
 * showNicknameTaken shows the duplicate error and re-enables confirm for the current name.
 */
package com.rendanor.zeromessenger.ui.addcontact;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.data.model.SentInvitation;
import com.rendanor.zeromessenger.ui.BaseFragment;

/** First step of an invitation: the name the invited contact will have here. */
public class AddContactFragment extends BaseFragment implements TextWatcher {

  public interface AddContactCallbacks {
    /** The nickname was confirmed: check it is free, then create the invitation. */
    void onNicknameEntered(String nickname);

    SentInvitation getSentInvitation();

    void revokeInvitation();

    void shareInvitation(SentInvitation invitation);
  }

  /**
   * Trimmed text of the input. It can hold a restored value before the view exists, and setupView
   * sets it to "" when it is still null, so the later isEmpty checks never see null.
   */
  String nickname;

  AddContactCallbacks callbacks;

  TextInputLayout mNicknameInputLayout;
  EditText mNicknameInput;
  View mConfirmButton;

  @Override
  protected int getLayoutResId() {
    return R.layout.fragment_add_contact;
  }

  @Override
  protected void setupView(View view, Bundle savedInstanceState) {
    super.setupView(view, savedInstanceState);
    mNicknameInputLayout = (TextInputLayout) view.findViewById(R.id.nickname_input_layout);
    mNicknameInput = (EditText) view.findViewById(R.id.nickname_input);
    mConfirmButton = view.findViewById(R.id.confirm_button);
    view.findViewById(R.id.close_button).setOnClickListener(v -> getActivity().finish());
    // Sends the stored, already-trimmed nickname rather than reading the box, so "  Ann " is sent
    // as "Ann".
    mConfirmButton.setOnClickListener(v -> callbacks.onNicknameEntered(nickname));
    if (nickname == null) {
      nickname = "";
    }
    // setText runs before the watcher is added, so restoring the text does not fire
    // afterTextChanged.
    mNicknameInput.setText(nickname);
    mNicknameInput.addTextChangedListener(this);
    mConfirmButton.setEnabled(!nickname.isEmpty());
    // post defers the keyboard request to a later pass of the UI thread's queue, after this setup
    // has returned.
    mNicknameInput.post(() -> getHostActivity().showKeyboardForView(mNicknameInput));
  }

  @Override
  public void afterTextChanged(Editable s) {
    // Every edit clears an error shown by showNicknameTaken. Text made only of spaces trims to
    // empty and keeps confirm disabled.
    nickname = s.toString().trim();
    mNicknameInputLayout.setError(null);
    mConfirmButton.setEnabled(!nickname.isEmpty());
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  /** While the nickname is checked and the invitation made, it cannot be confirmed again. */
  public void showChecking() {
    mConfirmButton.setEnabled(false);
    getHostActivity().hideKeyboard();
  }

  public void showNicknameTaken() {
    mNicknameInputLayout.setError(getString(R.string.nickname_error_duplicate));
    // Confirm comes back for the current name, so the user can change it or send it again.
    mConfirmButton.setEnabled(!nickname.isEmpty());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    AddContactFragmentInjector.attach(this, activity);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    AddContactFragmentStateHelper.restoreState(this, savedInstanceState);
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    AddContactFragmentStateHelper.saveState(this, outState);
    super.onSaveInstanceState(outState);
  }

  @Override
  public void onDetach() {
    AddContactFragmentInjector.detach(this);
    super.onDetach();
  }
}
