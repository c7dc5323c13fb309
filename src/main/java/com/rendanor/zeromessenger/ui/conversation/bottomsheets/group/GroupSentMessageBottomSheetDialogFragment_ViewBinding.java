/*
 * Adds the "who's read" row to the base message bottom sheet binding and sends its clicks to
 * onClickViewWhosRead.
 */
package com.rendanor.zeromessenger.ui.conversation.bottomsheets.group;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.ui.conversation.bottomsheets.BaseMessageBottomSheetDialogFragment_ViewBinding;

public class GroupSentMessageBottomSheetDialogFragment_ViewBinding extends BaseMessageBottomSheetDialogFragment_ViewBinding {
  private GroupSentMessageBottomSheetDialogFragment target;

  private View viewWhosReadView;

  public GroupSentMessageBottomSheetDialogFragment_ViewBinding(
      final GroupSentMessageBottomSheetDialogFragment target, View source) {
    // The base constructor binds the message frame and the delete row first.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.view_whos_read, "method 'onClickViewWhosRead'");
    viewWhosReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickViewWhosRead();
      }
    });
  }

  @Override
  public void unbind() {
    // This class keeps its own target, so a repeated unbind throws here before the base binding is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target = null;

    viewWhosReadView.setOnClickListener(null);
    viewWhosReadView = null;

    // The base bindings are cleared last, after this row's listener has been removed.
    super.unbind();
  }
}
