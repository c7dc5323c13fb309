/*
 * Restores the group and message UUIDs from the fragment's arguments. With no bundle it returns,
 * and a missing key keeps the field's current value.
 */
package com.rendanor.zeromessenger.ui.conversation.bottomsheets.group;

import g.a.a.a.a_2;
import g.a.a.b.b_2;

abstract class HostReceivedMessageArgsInjector implements b_2 {

  public static void restoreArguments(HostReceivedMessageBottomSheetDialogFragment target) {
    if (target.getArguments() == null) {
      return;
    }

    a_2 reader = a_2.a(target.getArguments());

    target.groupUuid = reader.a("<Arg-mConversationUuid>", target.groupUuid);
    target.messageUuid = reader.a("<Arg-mMessageUuid>", target.messageUuid);
  }
}
