/*
 * Restores the conversation, contact, nickname and group-membership fields from the fragment's
 * arguments, and returns early when there is no bundle.
 */
package com.rendanor.zeromessenger.ui.conversation.bottomsheets.group;

import g.a.a.a.a_2;
import g.a.a.b.b_2;

abstract class HostTookAScreenshotArgsInjector implements b_2 {

  public static void restoreArguments(HostTookAScreenshotBottomSheetDialogFragment target) {
    if (target.getArguments() == null) {
      return;
    }

    a_2 reader = a_2.a(target.getArguments());

    target.conversationUuid = reader.a("<Arg-mConversationUuid>", target.conversationUuid);
    target.contactUuid = reader.a("<Arg-mContactUuid>", target.contactUuid);
    target.nickname = reader.a("<Arg-mNickname>", target.nickname);
    // A missing key keeps the current value, which on a fresh fragment is false for isInGroup and
    // null for the others.
    target.isInGroup = reader.a("<Arg-mIsInGroup>", target.isInGroup);
  }
}
