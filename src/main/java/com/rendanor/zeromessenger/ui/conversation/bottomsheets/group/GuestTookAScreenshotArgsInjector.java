/*
 * Copies launch arguments back into the screenshot sheet's fields, and returns early when the
 * fragment has no arguments bundle.
 */
package com.rendanor.zeromessenger.ui.conversation.bottomsheets.group;

import g.a.a.a.a_2;

abstract class GuestTookAScreenshotArgsInjector {

  public static void restoreArguments(GuestTookAScreenshotBottomSheetDialogFragment target) {
    if (target.getArguments() == null) {
      return;
    }

    a_2 reader = a_2.a(target.getArguments());

    // Each read passes the field's current value as the fallback, so a key missing from the bundle
    // leaves the field as it was.
    target.messageUuid = reader.a("<Arg-mConversationUuid>", target.messageUuid);
    target.groupContactId = reader.a("<Arg-mGroupContactId>", target.groupContactId);
    target.displayName = reader.a("<Arg-mNickname>", target.displayName);
  }
}
