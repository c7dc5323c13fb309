/*
 * Copies the conversation UUID argument into GroupInfoFragment.conversationUuid; a missing bundle
 * leaves the field unchanged.
 */
package com.rendanor.zeromessenger.ui.groupinfo;

import g.a.a.a.a_2;
import g.a.a.b.b_2;

abstract class GroupInfoArgsInjector implements b_2 {

  public static void restoreArguments(GroupInfoFragment injectionTarget) {
    if (injectionTarget.getArguments() == null) {
      return;
    }
    a_2 reader = a_2.a(injectionTarget.getArguments());
    injectionTarget.conversationUuid = reader.a("<Arg-mConversationUuid>", injectionTarget.conversationUuid);
  }
}
