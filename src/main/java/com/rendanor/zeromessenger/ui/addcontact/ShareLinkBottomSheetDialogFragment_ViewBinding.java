/*
 * Butter Knife binding for ShareLinkBottomSheetDialogFragment. It binds the secure-text label,
 * wires the SMS and email rows to the fragment's click handlers through debouncing listeners, and
 * loads the secure text string from resources. unbind clears the label and both listeners, and
 * throws if called twice.
 */
package com.rendanor.zeromessenger.ui.addcontact;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rendanor.zeromessenger.R;

public class ShareLinkBottomSheetDialogFragment_ViewBinding implements Unbinder {
  private ShareLinkBottomSheetDialogFragment target;

  private View sendWithSmsView;
  private View sendWithEmailView;

  public ShareLinkBottomSheetDialogFragment_ViewBinding(final ShareLinkBottomSheetDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.mSendSecureTextLabel = Utils.findRequiredViewAsType(source, R.id.send_invitation_secure_text, "field 'mSendSecureTextLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.send_with_sms, "method 'onClickSendWithSms'");
    sendWithSmsView = view;
    // The debouncing listener ignores a click that comes too soon after the previous one, so a
    // double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSendWithSms();
      }
    });
    view = Utils.findRequiredView(source, R.id.send_with_email, "method 'onClickSendWithEmail'");
    sendWithEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSendWithEmail();
      }
    });

    // The string is read through the source view's context, so it follows that context's locale
    // and configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mSendSecureText = res.getString(R.string.send_invitation_secure_text);
  }

  @Override
  public void unbind() {
    ShareLinkBottomSheetDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSendSecureTextLabel = null;

    // Each listener is removed before its view reference is dropped.
    sendWithSmsView.setOnClickListener(null);
    sendWithSmsView = null;
    sendWithEmailView.setOnClickListener(null);
    sendWithEmailView = null;
  }
}
