package com.rendanor.zeromessenger.ui.receiveinvitation;

import android.os.Bundle;

import g.a.a.a.a_2;
import g.a.a.b.b_2;

abstract class DeepLinkInvitationFragmentBinder implements b_2 {
  public static void bindArguments(DeepLinkInvitationFragment target) {
    if (target.getArguments() == null) return;

    a_2 reader = a_2.a(target.getArguments());

    target.invitationUuid = reader.a("<Arg-mInvitationUuid>", target.invitationUuid);
  }

  public static void saveState(DeepLinkInvitationFragment target, Bundle state) {
    if (state == null) throw new IllegalArgumentException("State cannot be null!");

    a_2.a(state)
       .b("<Stateful-mHasInputValidPin>", target.hasInputValidPin);
  }

  public static void restoreState(DeepLinkInvitationFragment target, Bundle savedState) {
    if (savedState == null) return;

    a_2 reader = a_2.a(savedState);

    target.hasInputValidPin = reader.a("<Stateful-mHasInputValidPin>", target.hasInputValidPin);
  }
}
