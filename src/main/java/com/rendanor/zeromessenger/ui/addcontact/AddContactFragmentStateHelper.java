/*
 * Saves and restores AddContactFragment's nickname field in the instance-state bundle under one
 * fixed key, which both methods must share for the value to round-trip.
 */
package com.rendanor.zeromessenger.ui.addcontact;

import android.os.Bundle;

import g.a.a.a.a_2;

abstract class AddContactFragmentStateHelper {
  public static void restoreState(AddContactFragment target,
      Bundle savedInstanceState) {
    // A null bundle means a fresh start, so the current nickname is kept.
    if (savedInstanceState == null) return;
    final a_2 ar = a_2.a(savedInstanceState);
    target.nickname = ar.a("<Stateful-mNickname>", target.nickname);
  }

  public static void saveState(AddContactFragment target, Bundle savedInstanceState) {
    if (savedInstanceState == null) {
      throw new IllegalArgumentException("State cannot be null!");
    }
    final a_2 aw = a_2.a(savedInstanceState);
    aw.b("<Stateful-mNickname>", target.nickname);
  }
}
