/*
 * Binds PasscodeFailureResetFragment's spinner and reads its minimum show time from the integer
 * resource minimum_dialog_time. unbind clears only the spinner and works once; a second call
 * throws IllegalStateException.
 */
package com.rendanor.zeromessenger.ui.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendanor.zeromessenger.R;

public class PasscodeFailureResetFragment_ViewBinding implements Unbinder {
  private PasscodeFailureResetFragment target;

  public PasscodeFailureResetFragment_ViewBinding(PasscodeFailureResetFragment target, View source) {
    this.target = target;

    target.mSpinner = Utils.findRequiredView(source, R.id.spinner, "field 'mSpinner'");
    // Read once at bind time from the resources of the source view's context.
    target.mMinimumShowTime = source.getContext().getResources().getInteger(R.integer.minimum_dialog_time);
  }

  @Override
  public void unbind() {
    PasscodeFailureResetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSpinner = null;
  }
}
