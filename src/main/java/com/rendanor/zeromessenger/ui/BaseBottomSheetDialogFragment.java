/*
 * Builds a bottom-sheet dialog whose content is inflated from a subclass layout and binds
 * ButterKnife views to this fragment. It then calls onContentReady and onDialogReady, in that
 * order, before the dialog is returned.
 */
package com.rendanor.zeromessenger.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.View;

import butterknife.ButterKnife;

public abstract class BaseBottomSheetDialogFragment extends BottomSheetDialogFragment {

  protected abstract int getLayoutResId();

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    final BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
    // A null parent is used because setContentView gives the view its container.
    final View view = View.inflate(getContext(), getLayoutResId(), null);
    ButterKnife.bind(this, view);
    dialog.setContentView(view);
    onContentReady();
    onDialogReady();
    return dialog;
  }

  protected void onContentReady() {
    // OVERRIDE
  }

  protected void onDialogReady() {
    // OVERRIDE
  }
}
