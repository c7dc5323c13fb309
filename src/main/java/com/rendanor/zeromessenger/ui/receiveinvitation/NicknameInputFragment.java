/*
 * Shows a nickname field and done button and lends both to an InputListener while the view exists.
 * Setup attaches them, and onDestroyView detaches the field again. It also optionally zeroes the
 * wrapper padding and raises the keyboard once the field is laid out. Arguments are injected
 * before super.onCreate, and the component is injected on attach and released on detach.
 */
package com.rendanor.zeromessenger.ui.receiveinvitation;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.ui.BaseFragment;

public class NicknameInputFragment extends BaseFragment {
  TextInputLayout mNicknameInputLayout;
  EditText mNicknameInput;
  LinearLayout mWrapperLayout;
  TextView mDoneButton;
  /**
   * When true, the wrapper's padding is cleared after layout.
   */
  boolean resetPadding;

  InputListener listener;

  @Override
  public void setupView(View view, Bundle savedInstanceState) {
    super.setupView(view, savedInstanceState);
    if (resetPadding) {
      // Posted so that the padding is cleared after the view has been laid out.
      mWrapperLayout.post(() -> mWrapperLayout.setPadding(0, 0, 0, 0));
    }
    // listener must already be set when the view is set up; onAttach runs before the view exists.
    listener.attachEditText(mNicknameInput, mDoneButton);
    mNicknameInput.post(() -> {
      // Posted so that the keyboard is requested once the field is attached and laid out.
      getHostActivity().showKeyboardForView(mNicknameInput);
    });
  }

  @Override
  public void onDestroyView() {
    // Detaches the field before super tears the view down.
    listener.detachEditText(mNicknameInput);
    super.onDestroyView();
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.fragment_nickname_input;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    NicknameInputFragmentInjector.injectComponent(this, activity);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    NicknameInputFragmentBinder.injectArguments(this);
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onDetach() {
    NicknameInputFragmentInjector.releaseComponent(this);
    super.onDetach();
  }

  public interface InputListener {
    void attachEditText(EditText editText, View doneButton);

    void detachEditText(EditText editText);
  }
}
