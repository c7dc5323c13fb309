/*
 * Attaches and detaches the fragment's readers listener: attachPresenter stores in listener what
 * a_2.a returns for the fragment, ReadersListener and the activity, and detachPresenter sets it
 * back to null.
 */
package com.rendanor.zeromessenger.ui.conversation.bottomsheets.group;

import android.app.Activity;

import e.d.a.a_2;

class GroupSentMessageBottomSheetInjector {

  public static void attachPresenter(GroupSentMessageBottomSheetDialogFragment target, Activity activity) {
    target.listener = a_2.a(target, GroupSentMessageBottomSheetDialogFragment.ReadersListener.class, activity);
  }

  public static void detachPresenter(GroupSentMessageBottomSheetDialogFragment target) {
    target.listener = null;
  }
}
