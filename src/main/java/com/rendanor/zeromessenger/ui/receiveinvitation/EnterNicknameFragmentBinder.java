/*
 * Reads EnterNicknameFragment's invitation id and invitation from its arguments; with no arguments
 * both fields keep their values.
 */
package com.rendanor.zeromessenger.ui.receiveinvitation;

import g.a.a.a.a_2;

import g.a.a.b.b_2;

abstract class EnterNicknameFragmentBinder implements b_2 {
  public static void injectArguments(EnterNicknameFragment target) {
    if (target.getArguments() == null) return;

    a_2 reader = a_2.a(target.getArguments());

    target.invitationId = reader.a("<Arg-mInvitationUuid>", target.invitationId);
    target.invitation = reader.a("<Arg-mInvitation>", target.invitation);
  }
}
