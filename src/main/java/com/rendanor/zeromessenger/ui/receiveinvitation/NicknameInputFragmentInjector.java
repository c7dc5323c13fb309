/*
 * Assigns NicknameInputFragment's InputListener, which BaseNicknameInputFragment implements,
 * through a_2 from the fragment and the activity, and sets it back to null on release.
 */
package com.rendanor.zeromessenger.ui.receiveinvitation;

import android.app.Activity;

import e.d.a.a_2;

class NicknameInputFragmentInjector {
  public static void injectComponent(NicknameInputFragment fragment, Activity activity) {
    fragment.listener = a_2.a(fragment, NicknameInputFragment.InputListener.class, activity);
  }

  public static void releaseComponent(NicknameInputFragment fragment) {
    fragment.listener = null;
  }
}
