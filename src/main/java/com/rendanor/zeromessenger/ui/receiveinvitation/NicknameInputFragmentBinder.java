/*
 * Reads NicknameInputFragment's resetPadding flag from its arguments and leaves it unchanged when
 * there are no arguments.
 */
package com.rendanor.zeromessenger.ui.receiveinvitation;

import g.a.a.a.a_2;

abstract class NicknameInputFragmentBinder {
  public static void injectArguments(NicknameInputFragment target) {
    if (target.getArguments() == null) return;

    a_2 reader = a_2.a(target.getArguments());

    target.resetPadding = reader.a("<Arg-mRemovePadding>", target.resetPadding);
  }
}
