/*
 * Copies the request and conversation ids from a BurnTimerBottomSheet's argument bundle into its
 * fields, and does nothing when the sheet has no arguments.
 */
package com.rendanor.zeromessenger.ui.view;

import stateweave.android.support.args.ArgumentReader;

abstract class BurnTimerBottomSheetArgsInjector {
  public static void injectArguments(BurnTimerBottomSheet target) {
    if (target.getArguments() == null) {
      return;
    }
    ArgumentReader reader = ArgumentReader.from(target.getArguments());
    target.requestId = reader.get("<Arg-requestId>", target.requestId);
    target.conversationId = reader.get("<Arg-conversationId>", target.conversationId);
  }
}
