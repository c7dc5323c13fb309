/*
 * Moves PendingGroupConversationNicknameFragment fields in and out of bundles. mInvitationUuid is
 * read from the fragment arguments, and mNickname is written to and read back from saved state
 * under one shared key.
 */
package com.rendanor.zeromessenger.ui.pending;

import g.a.a.a.a_2;

abstract class PendingGroupConversationNicknameFragmentArgs implements g.a.a.b.b_2 {

  public static void injectArguments(final PendingGroupConversationNicknameFragment target) {
    if (target.getArguments() == null) {
      return;
    }

    android.os.Bundle __argsBundle = target.getArguments();

    target.mInvitationUuid =
      a_2.a(__argsBundle).a("<Arg-mInvitationUuid>", target.mInvitationUuid);
  }

  public static void saveState(final PendingGroupConversationNicknameFragment target,
      final android.os.Bundle out) {
    // Saving needs a bundle and throws on null, while both readers simply return when their bundle
    // is missing.
    if (out == null) {
      throw new IllegalArgumentException("State cannot be null!");
    }

    a_2.a(out).b("<Stateful-mNickname>", target.mNickname);
  }

  public static void restoreState(final PendingGroupConversationNicknameFragment target,
      final android.os.Bundle in) {
    if (in == null) {
      return;
    }

    // The key must match the one saveState writes, so a restored nickname brings back exactly what
    // was saved.
    target.mNickname =
      a_2.a(in).a("<Stateful-mNickname>", target.mNickname);
  }
}
