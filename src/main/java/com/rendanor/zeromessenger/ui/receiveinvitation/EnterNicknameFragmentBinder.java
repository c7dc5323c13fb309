package com.rendanor.zeromessenger.ui.receiveinvitation;

import g.a.a.a.a_2;

import g.a.a.b.b_2;

abstract class EnterNicknameFragmentBinder implements b_2 {
  public static void bindArguments(EnterNicknameFragment target) {
    if (target.getArguments() == null) return;

    a_2 reader = a_2.a(target.getArguments());

    target.invitationUuid = reader.a("<Arg-mInvitationUuid>", target.invitationUuid);
    target.invitation = reader.a("<Arg-mInvitation>", target.invitation);
  }
}
