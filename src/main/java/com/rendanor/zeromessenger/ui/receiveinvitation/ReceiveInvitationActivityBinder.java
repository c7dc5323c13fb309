/*
 * Copies ReceiveInvitationActivity's action type and invitation uuid from the extras of its
 * launching intent.
 */
package com.rendanor.zeromessenger.ui.receiveinvitation;

import android.content.Intent;

import g.a.a.b.a_2;

abstract class ReceiveInvitationActivityBinder implements a_2 {
  public static void bindExtras(ReceiveInvitationActivity target) {
    Intent intent = target.getIntent();
    // A missing intent or missing extras leaves both fields at their current values.
    if (intent == null) return;
    if (intent.getExtras() == null) return;

    g.a.a.a.a_2 reader = g.a.a.a.a_2.a(intent.getExtras());
    target.actionType = reader.a("<Extra-mActionType>", target.actionType);
    target.invitationUuid = reader.a("<Extra-mInvitationUuid>", target.invitationUuid);
  }
}
