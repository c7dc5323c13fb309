/*
 * Copies the contact UUID from the fragment's arguments into mContactUuid, and returns early
 * without changing the field when there are no arguments.
 */
package com.rendanor.zeromessenger.ui.conversation.bottomsheets.p2p;

abstract class SelectedContactBundleInjector implements g.a.a.b.b_2 {

  public static void injectArguments(SelectedContactBottomSheetDialogFragment fragment) {
    if (fragment.getArguments() == null) return;

    g.a.a.a.a_2 r = g.a.a.a.a_2.a(fragment.getArguments());

    fragment.mContactUuid = r.a("<Arg-mContactUuid>", fragment.mContactUuid);
  }
}
