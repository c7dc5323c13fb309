/*
 * Copies the group conversation and contact UUID arguments into a group-contact bottom sheet's
 * fields. A missing bundle leaves both fields as they were, and each read falls back to the
 * field's current value.
 */
package com.rendanor.zeromessenger.ui.groupinfo;

import g.a.a.a.a_2;
import g.a.a.b.b_2;

abstract class GroupContactArgsInjector implements b_2 {

  public static void restoreArguments(GroupContactBottomSheetDialogFragment injectionTarget) {
    if (injectionTarget.getArguments() == null) {
      return;
    }
    a_2 reader = a_2.a(injectionTarget.getArguments());
    // The group conversation UUID argument is stored in the field named userUuid.
    injectionTarget.userUuid = reader.a("<Arg-mGroupConversationUuid>", injectionTarget.userUuid);
    injectionTarget.contactUuid = reader.a("<Arg-mContactUuid>", injectionTarget.contactUuid);
  }
}
