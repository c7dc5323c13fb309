/*
 * ButterKnife binding for EditContactFragment. The constructor finds the save button, input
 * layout, nickname input and close button in the inflated view and stores them in the fragment. It
 * wires clicks, editor actions and text changes to the fragment's handlers. It keeps its own
 * references to every view that got a listener, so unbind can detach exactly those. unbind may run
 * only once.
 */
package com.rendanor.zeromessenger.ui.editcontact;

import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rendanor.zeromessenger.R;

public class EditContactFragment_ViewBinding implements Unbinder {
  private EditContactFragment target;

  private View nicknameInputView;

  private TextWatcher nicknameInputTextWatcher;

  private View closeButtonView;

  private View saveContactView;

  public EditContactFragment_ViewBinding(final EditContactFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout. The string names the field
    // and method for that error message.
    view = Utils.findRequiredView(source, R.id.save_contact, "field 'mSaveContactButton' and method 'onSaveContactButtonClicked'");
    target.mSaveContactButton = Utils.castView(view, R.id.save_contact, "field 'mSaveContactButton'", TextView.class);
    saveContactView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not save and go back
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSaveContactButtonClicked();
      }
    });
    target.mNicknameInputLayout = Utils.findRequiredViewAsType(source, R.id.nickname_input_layout, "field 'mNicknameInputLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.nickname_input, "field 'mNicknameInput', method 'onEditorAction', and method 'afterTextChanged'");
    target.mNicknameInput = Utils.castView(view, R.id.nickname_input, "field 'mNicknameInput'", EditText.class);
    nicknameInputView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        return target.onEditorAction(actionId, event);
      }
    });
    // Only afterTextChanged forwards to the fragment. The watcher is kept in a field because
    // removeTextChangedListener needs the same instance in unbind.
    nicknameInputTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(nicknameInputTextWatcher);
    
    view = Utils.findRequiredView(source, R.id.close_button, "method 'onCloseButtonClicked'");
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCloseButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EditContactFragment target = this.target;
    // target is cleared first, so a second unbind call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSaveContactButton = null;
    target.mNicknameInputLayout = null;
    target.mNicknameInput = null;

    // Listeners are removed before the view references are dropped, because each anonymous
    // listener holds target and would otherwise keep the fragment reachable from the views.
    saveContactView.setOnClickListener(null);
    saveContactView = null;
    ((TextView) nicknameInputView).setOnEditorActionListener(null);
    ((TextView) nicknameInputView).removeTextChangedListener(nicknameInputTextWatcher);
    nicknameInputTextWatcher = null;
    nicknameInputView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
