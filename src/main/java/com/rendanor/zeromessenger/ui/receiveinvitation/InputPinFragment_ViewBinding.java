/*
 * Binds InputPinFragment to its layout. It finds the pin layout, pin field, validating view and
 * paste link by id, forwards the field's afterTextChanged to the fragment, routes debounced paste
 * clicks to onClickPasteFromClipboard and reads two colours. The field, watcher and paste view are
 * kept so that unbind can detach what it attached.
 */
package com.rendanor.zeromessenger.ui.receiveinvitation;

import android.content.Context;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rendanor.zeromessenger.R;

public class InputPinFragment_ViewBinding implements Unbinder {
  private InputPinFragment target;

  private View pinLabelView;
  private TextWatcher pinLabelTextWatcher;
  private View pasteFromClipboardView;

  public InputPinFragment_ViewBinding(final InputPinFragment target, View source) {
    this.target = target;

    target.mPinLabelLayout = Utils.findRequiredViewAsType(source, R.id.input_pin_label_layout, "field 'mPinLabelLayout'", TextInputLayout.class);
    View view;
    // One lookup serves both the mPinLabel field and the text watcher.
    view = Utils.findRequiredView(source, R.id.input_pin_label, "field 'mPinLabel' and method 'afterTextChanged'");
    target.mPinLabel = Utils.castView(view, R.id.input_pin_label, "field 'mPinLabel'", TextInputEditText.class);
    pinLabelView = view;
    pinLabelTextWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable editable) {
        target.afterTextChanged(editable);
      }

      // Only afterTextChanged is forwarded; the other two callbacks do nothing.
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }
    };
    ((TextView) view).addTextChangedListener(pinLabelTextWatcher);
    target.mValidatingView = Utils.findRequiredView(source, R.id.validating_view, "field 'mValidatingView'");
    view = Utils.findRequiredView(source, R.id.paste_from_clipboard, "field 'mPasteFromClipboard' and method 'onClickPasteFromClipboard'");
    target.mPasteFromClipboard = Utils.castView(view, R.id.paste_from_clipboard, "field 'mPasteFromClipboard'", TextView.class);
    pasteFromClipboardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPasteFromClipboard();
      }
    });
    Context context = source.getContext();
    // The colours are read once at bind time.
    target.mGhostRed = ContextCompat.getColor(context, R.color.ghost_red);
    target.mMediumGrey = ContextCompat.getColor(context, R.color.medium_grey);
  }

  @Override
  public void unbind() {
    InputPinFragment target = this.target;
    // A second unbind throws. Clearing the target first, then removing the watcher and click
    // listener, stops the views from calling into the fragment afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPinLabelLayout = null;
    target.mPinLabel = null;
    target.mValidatingView = null;
    target.mPasteFromClipboard = null;

    ((TextView) pinLabelView).removeTextChangedListener(pinLabelTextWatcher);
    pinLabelTextWatcher = null;
    pinLabelView = null;
    pasteFromClipboardView.setOnClickListener(null);
    pasteFromClipboardView = null;
  }
}
