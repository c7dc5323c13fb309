package com.rendanor.zeromessenger.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

/**
 * A passcode pad: the code typed goes to the host's {@link Callback} when the user is done; the
 * answer, if any, is shown as the error under the pad.
 */
public abstract class BasePasscodeEntryFragment extends BaseFragment {

  public interface Callback {
    /** @return the error to show, or null when the code was taken */
    String onPasscodeEntered(String code);
  }

  public interface PasscodeListener extends Callback {
  }

  /**
   * This must be set before the user finishes an entry, or onPasscodeEntered throws.
   */
  Callback callback;

  EditText mPasscodeInput;
  TextView mErrorLabel;

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    PasscodeEntryFragmentBinder.attachPresenter(this, activity);
  }

  @Override
  public void onDetach() {
    PasscodeEntryFragmentBinder.detachPresenter(this);
    super.onDetach();
  }

  @Override
  protected void setupView(View view, Bundle savedInstanceState) {
    mPasscodeInput.setOnEditorActionListener((v, actionId, event) -> {
      if (actionId == EditorInfo.IME_ACTION_DONE) {
        onPasscodeEntered();
        // Only the Done action is consumed. Every other action keeps its default handling.
        return true;
      }
      return false;
    });
  }

  protected void onPasscodeEntered() {
    String code = mPasscodeInput.getText().toString();
    // The field is emptied before the answer is known, so a rejected code has to be typed again in
    // full.
    mPasscodeInput.setText(null);
    showError(callback.onPasscodeEntered(code));
  }

  protected void showError(String error) {
    mErrorLabel.setText(error);
    // A null answer hides the label, so it takes no space under the pad.
    mErrorLabel.setVisibility(error != null ? View.VISIBLE : View.GONE);
  }
}
