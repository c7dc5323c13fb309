/*
 * Copies the contact UUID, the type code and the started flag from the fragment's arguments into
 * its fields. When there are no arguments it returns early and leaves all three fields unchanged.
 */
package com.rendanor.zeromessenger.ui.conversation.bottomsheets.p2p;

abstract class TookAScreenshotBundleInjector implements g.a.a.b.b_2 {

  public static void injectArguments(TookAScreenshotBottomSheetDialogFragment fragment) {
    if (fragment.getArguments() == null) return;

    g.a.a.a.a_2 r = g.a.a.a.a_2.a(fragment.getArguments());

    fragment.mContactUuid = r.a("<Arg-mContactUuid>", fragment.mContactUuid);
    fragment.type = r.a("<Arg-type>", fragment.type);
    fragment.started = r.a("<Arg-started>", fragment.started);
  }
}
