/*
 * Binds DeepLinkInvitationFragment to its inflated layout. The view with id nickname_frame becomes
 * mContentFrame, and two colours are read from resources into int fields.
 */
package com.rendanor.zeromessenger.ui.receiveinvitation;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendanor.zeromessenger.R;

public class DeepLinkInvitationFragment_ViewBinding implements Unbinder {
  private DeepLinkInvitationFragment target;

  public DeepLinkInvitationFragment_ViewBinding(DeepLinkInvitationFragment target, View source) {
    this.target = target;
    target.mContentFrame = Utils.findRequiredViewAsType(source, R.id.nickname_frame, "field 'mContentFrame'", FrameLayout.class);
    Context context = source.getContext();
    target.mWarmGreyThree = ContextCompat.getColor(context, R.color.warm_grey_three);
    target.mDodgerBlue = ContextCompat.getColor(context, R.color.dodger_blue);
  }

  @Override
  public void unbind() {
    DeepLinkInvitationFragment target = this.target;
    // A second unbind throws. Only mContentFrame is cleared; the colour ints keep their values.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mContentFrame = null;
  }
}
