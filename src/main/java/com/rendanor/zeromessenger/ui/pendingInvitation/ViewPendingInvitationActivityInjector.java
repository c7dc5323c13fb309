package com.rendanor.zeromessenger.ui.pendingInvitation;

import android.content.Intent;

import g.a.a.b.a_2;

/**
 * Reads the invitation from the launching Intent's extras under "<Extra-sentInvitation>", passing
 * the current field value along. With no Intent or no extras, the field stays as it was.
 */
abstract class ViewPendingInvitationActivityInjector implements a_2 {

  public static void injectExtras(ViewPendingInvitationActivity target) {
    Intent i = target.getIntent();
    if (i == null || i.getExtras() == null) return;

    target.sentInvitation = g.a.a.a.a_2.a(i.getExtras()).a("<Extra-sentInvitation>", target.sentInvitation);
  }
}
