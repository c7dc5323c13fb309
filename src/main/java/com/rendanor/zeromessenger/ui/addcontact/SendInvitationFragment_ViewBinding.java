/*
 * Butter Knife binding for SendInvitationFragment. The constructor finds the input layout, the
 * recipient EditText and the loading view in the inflated view. It also routes the EditText's
 * editor actions and after-text changes to the fragment's package-private methods. unbind reverses
 * this by nulling the fields and detaching both listeners, and it can run only once.
 */
package com.rendanor.zeromessenger.ui.addcontact;

import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.ui.BaseToolbarFragment_ViewBinding;

public class SendInvitationFragment_ViewBinding extends BaseToolbarFragment_ViewBinding {
  private SendInvitationFragment target;

  private View recipientInputView;
  private TextWatcher recipientInputTextWatcher;

  public SendInvitationFragment_ViewBinding(final SendInvitationFragment target, View source) {
    // The base binding runs first, so the toolbar views are bound before this class binds its own.
    super(target, source);

    this.target = target;

    View view;
    target.mInputLayout = Utils.findRequiredViewAsType(source, R.id.input_layout, "field 'mInputLayout'", TextInputLayout.class);
    // The input view is kept in a field because unbind needs the same view to remove its
    // listeners.
    view = Utils.findRequiredView(source, R.id.input, "field 'mRecipientInput', method 'onEditorAction', and method 'afterTextChanged'");
    target.mRecipientInput = Utils.castView(view, R.id.input, "field 'mRecipientInput'", EditText.class);
    recipientInputView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return target.onEditorAction(actionId, event);
      }
    });
    // The watcher is kept so unbind can remove this exact instance. Only afterTextChanged forwards
    // to the fragment; the other two callbacks do nothing.
    recipientInputTextWatcher = new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override public void afterTextChanged(Editable editable) {
        target.afterTextChanged(editable);
      }
    };
    ((TextView) view).addTextChangedListener(recipientInputTextWatcher);
    target.mLoadingView = Utils.findRequiredView(source, R.id.loading_view, "field 'mLoadingView'");
  }

  @Override
  public void unbind() {
    SendInvitationFragment target = this.target;
    // A second unbind fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInputLayout = null;
    target.mRecipientInput = null;
    target.mLoadingView = null;

    ((TextView) recipientInputView).setOnEditorActionListener(null);
    ((TextView) recipientInputView).removeTextChangedListener(recipientInputTextWatcher);
    recipientInputTextWatcher = null;
    recipientInputView = null;

    // The base class unbinds last, after this class has released its own views.
    super.unbind();
  }
}
