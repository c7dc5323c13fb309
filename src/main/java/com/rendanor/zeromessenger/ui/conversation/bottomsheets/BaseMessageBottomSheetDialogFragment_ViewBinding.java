/*
 * Butter Knife binding for the base message bottom sheet: it finds the focused message frame and
 * sends clicks on the delete row to onClickDeleteMessage, and unbind undoes both.
 */
package com.rendanor.zeromessenger.ui.conversation.bottomsheets;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rendanor.zeromessenger.R;

public class BaseMessageBottomSheetDialogFragment_ViewBinding implements Unbinder {
  private BaseMessageBottomSheetDialogFragment target;

  private View deleteMessageView;

  public BaseMessageBottomSheetDialogFragment_ViewBinding(
      final BaseMessageBottomSheetDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view is not a
    // FrameLayout.
    target.mFocusedViewFrame = Utils.findRequiredViewAsType(source, R.id.focused_view_frame, "field 'mFocusedViewFrame'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.delete_message, "method 'onClickDeleteMessage'");
    deleteMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickDeleteMessage();
      }
    });
  }

  @Override
  public void unbind() {
    BaseMessageBottomSheetDialogFragment target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFocusedViewFrame = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    deleteMessageView.setOnClickListener(null);
    deleteMessageView = null;
  }
}
