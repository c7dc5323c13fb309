/*
 * Copies the invitation UUID from the activity's launch intent extras into mInvitationUuid. With
 * no intent or no extras the field stays as it was.
 */
package com.rendanor.zeromessenger.ui.pending;

import g.a.a.b.a_2;

abstract class PendingGroupConversationActivityArgs implements a_2 {

  public static void injectExtras(final PendingGroupConversationActivity target) {
    android.content.Intent intent = target.getIntent();
    if (intent == null || intent.getExtras() == null) {
      return;
    }

    android.os.Bundle __extrasBundle = intent.getExtras();

    // The current field value is passed in next to the key read from the extras bundle.
    target.mInvitationUuid =
      g.a.a.a.a_2.a(__extrasBundle).a("<Extra-mInvitationUuid>", target.mInvitationUuid);
  }
}
