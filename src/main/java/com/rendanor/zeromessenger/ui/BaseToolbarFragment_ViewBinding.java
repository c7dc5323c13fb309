/*
 * Binding with no views to bind: it only holds the fragment, and unbind releases it.
 */
package com.rendanor.zeromessenger.ui;

import android.view.View;

import butterknife.Unbinder;

public class BaseToolbarFragment_ViewBinding implements Unbinder {
  private BaseToolbarFragment target;

  public BaseToolbarFragment_ViewBinding(BaseToolbarFragment target, View source) {
    this.target = target;
  }

  @Override
  public void unbind() {
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}
