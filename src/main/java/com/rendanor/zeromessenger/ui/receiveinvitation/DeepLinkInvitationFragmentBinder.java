/*
 * Copies DeepLinkInvitationFragment's invitation id from its arguments, and saves and restores its
 * invitationReceived flag in a Bundle, using a_2 to read and write keyed values.
 */
package com.rendanor.zeromessenger.ui.receiveinvitation;

import android.os.Bundle;

import g.a.a.a.a_2;
import g.a.a.b.b_2;

abstract class DeepLinkInvitationFragmentBinder implements b_2 {
  public static void injectArguments(DeepLinkInvitationFragment target) {
    // Without arguments, invitationId keeps its current value.
    if (target.getArguments() == null) return;

    a_2 reader = a_2.a(target.getArguments());

    target.invitationId = reader.a("<Arg-mInvitationUuid>", target.invitationId);
  }

  public static void saveInstanceState(DeepLinkInvitationFragment target, Bundle state) {
    // Saving requires a bundle; restoring below accepts null and keeps the current flag.
    if (state == null) throw new IllegalArgumentException("State cannot be null!");

    a_2.a(state)
       .b("<Stateful-mHasInputValidPin>", target.invitationReceived);
  }

  public static void restoreInstanceState(DeepLinkInvitationFragment target, Bundle savedState) {
    if (savedState == null) return;

    a_2 reader = a_2.a(savedState);

    target.invitationReceived = reader.a("<Stateful-mHasInputValidPin>", target.invitationReceived);
  }
}
