/*
 * Binds the nickname fragment's input layout, input field and accept button by id. It forwards
 * editor actions, text changes and debounced accept clicks to the fragment, and removes all of
 * these hooks on unbind. Every lookup is required, so a layout that lacks any of the three ids
 * makes the constructor throw.
 */
package com.rendanor.zeromessenger.ui.pending;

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

public class PendingGroupConversationNicknameFragment_ViewBinding implements Unbinder {
  private PendingGroupConversationNicknameFragment target;

  private View acceptInvitationView;

  private View nicknameInputView;

  private TextWatcher nicknameInputTextWatcher;

  public PendingGroupConversationNicknameFragment_ViewBinding(
      final PendingGroupConversationNicknameFragment target, View source) {
    this.target = target;

    View view;
    target.mNicknameInputLayout = Utils.findRequiredViewAsType(source, R.id.nickname_input_layout, "field 'mNicknameInputLayout'", TextInputLayout.class);
    // A single view serves the field and both callbacks, so it is looked up once and then cast
    // separately.
    view = Utils.findRequiredView(source, R.id.nickname_input, "field 'mNicknameInput', method 'onEditorAction', and method 'afterTextChanged'");
    // castView throws if the view with this id is not an EditText.
    target.mNicknameInput = Utils.castView(view, R.id.nickname_input, "field 'mNicknameInput'", EditText.class);
    nicknameInputView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // Only the action id and event are passed on; the fragment's return value decides whether
        // the action is consumed.
        return target.onEditorAction(p1, p2);
      }
    });
    // Only afterTextChanged forwards anything. The watcher is kept in a field because removing it
    // on unbind needs this exact instance.
    nicknameInputTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {

      }

      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.afterTextChanged(editable);
      }
    };
    ((TextView) view).addTextChangedListener(nicknameInputTextWatcher);
    // The accept view is both a field and a click target, so it is cast to TextView and also kept
    // for removing its listener later.
    view = Utils.findRequiredView(source, R.id.accept_invitation, "field 'mAcceptInvitationButton' and method 'onAcceptInvitationButtonClicked'");
    target.mAcceptInvitationButton = Utils.castView(view, R.id.accept_invitation, "field 'mAcceptInvitationButton'", TextView.class);
    acceptInvitationView = view;
    // The debouncing listener ignores rapid repeat taps, so one burst of clicks does not submit
    // the invitation twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAcceptInvitationButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets the fragment's fields be cleared after this.target is set to null, so a
    // repeat call throws at the check below.
    PendingGroupConversationNicknameFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Clearing the fields drops the fragment's references to the views; after this, the fragment's
    // view code must not run.
    target.mNicknameInputLayout = null;
    target.mNicknameInput = null;
    target.mAcceptInvitationButton = null;

    ((TextView) nicknameInputView).setOnEditorActionListener(null);
    ((TextView) nicknameInputView).removeTextChangedListener(nicknameInputTextWatcher);
    // Dropped only after the matching removeTextChangedListener, since removal needs the same
    // instance that was added.
    nicknameInputTextWatcher = null;
    nicknameInputView = null;
    // Removing the click listener stops the button from calling into the fragment after unbind.
    acceptInvitationView.setOnClickListener(null);
    acceptInvitationView = null;
  }
}
