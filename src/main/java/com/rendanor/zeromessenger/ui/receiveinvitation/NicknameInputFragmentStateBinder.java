/*
 * Saves and restores BaseNicknameInputFragment's nickname field in a Bundle, under one key shared
 * by both methods.
 */
package com.rendanor.zeromessenger.ui.receiveinvitation;

import android.os.Bundle;

import g.a.a.a.a_2;
import g.a.a.b.b_2;

abstract class NicknameInputFragmentStateBinder implements b_2 {
  public static void restoreState(BaseNicknameInputFragment target, Bundle savedState) {
    // A null bundle, as on first creation, leaves nickname untouched.
    if (savedState == null) return;

    a_2 reader = a_2.a(savedState);

    target.nickname = reader.a("<Stateful-mNickname>", target.nickname);
  }

  public static void saveState(BaseNicknameInputFragment target, Bundle state) {
    // Saving requires a bundle and throws IllegalArgumentException for null.
    if (state == null) throw new IllegalArgumentException("State cannot be null!");

    a_2.a(state)
       .b("<Stateful-mNickname>", target.nickname);
  }
}
