/*
 * Gives a BurnTimerBottomSheet a FragmentInjector obtained from its host activity for the sheet's
 * ActivityComponent, and clears it again on unbind.
 */
package com.rendanor.zeromessenger.ui.view;

import android.app.Activity;

import injection.android.fragment.FragmentInjector;

class BurnTimerBottomSheetBinder {
  public static void bindToActivity(BurnTimerBottomSheet target, Activity source) {
    target.fragmentInjector = FragmentInjector.obtain(target, BurnTimerBottomSheet.ActivityComponent.class, source);
  }

  public static void unbindFromActivity(BurnTimerBottomSheet target) {
    target.fragmentInjector = null;
  }
}
