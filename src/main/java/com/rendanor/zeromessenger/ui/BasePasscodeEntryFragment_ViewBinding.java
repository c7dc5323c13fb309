/*
 * Butterknife binding that looks up the passcode input and error label in the fragment's view when
 * constructed, and clears both fields and its own reference on unbind.
 */
package com.rendanor.zeromessenger.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendanor.zeromessenger.R;

public class BasePasscodeEntryFragment_ViewBinding implements Unbinder {
  private BasePasscodeEntryFragment target;

  public BasePasscodeEntryFragment_ViewBinding(BasePasscodeEntryFragment target, View source) {
    this.target = target;

    // A required lookup, so binding fails if the layout lacks the id or the view there is of
    // another type.
    target.mPasscodeInput = Utils.findRequiredViewAsType(source, R.id.passcode_input, "field 'mPasscodeInput'", EditText.class);
    target.mErrorLabel = Utils.findRequiredViewAsType(source, R.id.passcode_error, "field 'mErrorLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    BasePasscodeEntryFragment target = this.target;
    // A second unbind throws, because the first has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the fragment drop its views once its view is destroyed.
    target.mPasscodeInput = null;
    target.mErrorLabel = null;
  }
}
