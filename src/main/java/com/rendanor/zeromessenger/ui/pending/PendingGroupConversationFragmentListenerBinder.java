/*
 * Points the fragment's actionListener at the activity as a ConversationActionListener on attach,
 * and sets it back to null on detach.
 */
package com.rendanor.zeromessenger.ui.pending;

class PendingGroupConversationFragmentListenerBinder {
  public static void attachListener(
      final com.rendanor.zeromessenger.ui.pending.PendingGroupConversationFragment target,
      final android.app.Activity activity) {
    // The fragment, the listener interface and the activity are all passed to e.d.a.a_2.a, and its
    // result becomes the listener.
    target.actionListener = e.d.a.a_2.a(
        target,
        com.rendanor.zeromessenger.ui.pending.PendingGroupConversationFragment.ConversationActionListener.class,
        activity);
  }

  public static void detachListener(
      final com.rendanor.zeromessenger.ui.pending.PendingGroupConversationFragment target) {
    target.actionListener = null;
  }
}
