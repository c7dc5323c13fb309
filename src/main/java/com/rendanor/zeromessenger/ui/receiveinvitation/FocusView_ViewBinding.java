/*
 * Reads the rounding and inset dimension resources as pixel sizes into a FocusView's fields.
 * unbind has nothing to clear because no views or listeners are held.
 */
package com.rendanor.zeromessenger.ui.receiveinvitation;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;

import com.rendanor.zeromessenger.R;

public class FocusView_ViewBinding implements Unbinder {
  @Deprecated
  public FocusView_ViewBinding(FocusView target, View source) {
    // Uses the source view's context to call the Context constructor.
    this(target, source.getContext());
  }

  public FocusView_ViewBinding(FocusView target, Context context) {
    Resources res = context.getResources();
    target.mRounding = res.getDimensionPixelSize(R.dimen.qr_code_target_rounding);
    target.mInset = res.getDimensionPixelSize(R.dimen.qr_code_target_inset);
  }

  @Override
  public void unbind() {
  }
}
