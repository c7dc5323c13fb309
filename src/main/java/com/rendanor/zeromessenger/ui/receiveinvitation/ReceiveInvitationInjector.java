/*
 * Sets a BaseNicknameInputFragment's listener from a_2.a with the activity when attached, and sets
 * it back to null on detach.
 */
package com.rendanor.zeromessenger.ui.receiveinvitation;

import android.app.Activity;

import e.d.a.a_2;

class ReceiveInvitationInjector {
  public static void attach(BaseNicknameInputFragment target, Activity activity) {
    target.listener = a_2.a(target, BaseNicknameInputFragment.NicknameInputListener.class, activity);
  }

  public static void detach(BaseNicknameInputFragment target) {
    target.listener = null;
  }
}
