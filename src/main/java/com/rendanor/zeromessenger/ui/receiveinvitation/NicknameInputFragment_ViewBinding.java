/*
 * ButterKnife binding that, when constructed, looks up four required views in source by id and
 * assigns them to the fragment's fields; unbind() sets them back to null.
 */
package com.rendanor.zeromessenger.ui.receiveinvitation;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendanor.zeromessenger.R;

public class NicknameInputFragment_ViewBinding implements Unbinder {
  private NicknameInputFragment target;

  public NicknameInputFragment_ViewBinding(NicknameInputFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view has another type, and the
    // quoted field name appears in that error.
    target.mNicknameInputLayout = Utils.findRequiredViewAsType(source, R.id.nickname_input_layout, "field 'mNicknameInputLayout'", TextInputLayout.class);
    target.mNicknameInput = Utils.findRequiredViewAsType(source, R.id.nickname_input, "field 'mNicknameInput'", EditText.class);
    target.mWrapperLayout = Utils.findRequiredViewAsType(source, R.id.wrapper_layout, "field 'mWrapperLayout'", LinearLayout.class);
    target.mDoneButton = Utils.findRequiredViewAsType(source, R.id.done_button, "field 'mDoneButton'", TextView.class);
  }

  @Override
  public void unbind() {
    NicknameInputFragment target = this.target;
    // A second unbind() throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNicknameInputLayout = null;
    target.mNicknameInput = null;
    target.mWrapperLayout = null;
    target.mDoneButton = null;
  }
}
