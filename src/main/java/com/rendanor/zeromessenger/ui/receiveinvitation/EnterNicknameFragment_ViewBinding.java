/*
 * Binds EnterNicknameFragment to its layout. It stores the content_frame view in mContentFrame and
 * routes clicks on close_button to onCloseButtonClicked through a debouncing listener that drops
 * rapid repeat clicks.
 */
package com.rendanor.zeromessenger.ui.receiveinvitation;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rendanor.zeromessenger.R;

public class EnterNicknameFragment_ViewBinding implements Unbinder {
  private EnterNicknameFragment target;

  /**
   * Kept so that unbind can remove the click listener from the close button.
   */
  private View closeButtonView;

  public EnterNicknameFragment_ViewBinding(final EnterNicknameFragment target, View source) {
    this.target = target;

    target.mContentFrame = Utils.findRequiredViewAsType(source, R.id.content_frame, "field 'mContentFrame'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.close_button, "method 'onCloseButtonClicked'");
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EnterNicknameFragment target = this.target;
    // A second unbind throws. Removing the listener stops later clicks from reaching the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentFrame = null;

    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
