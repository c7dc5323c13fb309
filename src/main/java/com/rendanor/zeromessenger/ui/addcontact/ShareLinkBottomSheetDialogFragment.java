/*
 * Bottom sheet fragment with a label view, a text string, and click handlers for SMS and email,
 * all filled in or wired up by its view binding.
 */
package com.rendanor.zeromessenger.ui.addcontact;

import android.widget.TextView;

import com.rendanor.zeromessenger.ui.BaseBottomSheetDialogFragment;

public class ShareLinkBottomSheetDialogFragment extends BaseBottomSheetDialogFragment {

  TextView mSendSecureTextLabel;

  String mSendSecureText;

  protected int getLayoutResId() {
    throw new AbstractMethodError();
  }

  void onClickSendWithSms() {
    throw null;
  }

  void onClickSendWithEmail() {
    throw null;
  }
}
