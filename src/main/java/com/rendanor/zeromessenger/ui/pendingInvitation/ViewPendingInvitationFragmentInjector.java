package com.rendanor.zeromessenger.ui.pendingInvitation;

import g.a.a.a.a_2;
import g.a.a.b.b_2;

/**
 * Copies the invitation from the fragment's arguments under "<Arg-sentInvitation>", passing the
 * current value along. Null arguments leave the field unchanged.
 */
abstract class ViewPendingInvitationFragmentInjector implements b_2 {

  public static void injectArguments(ViewPendingInvitationFragment target) {
    if (target.getArguments() == null) return;

    target.sentInvitation = a_2.a(target.getArguments()).a("<Arg-sentInvitation>", target.sentInvitation);
  }
}
