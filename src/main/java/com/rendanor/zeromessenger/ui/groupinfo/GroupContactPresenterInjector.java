/*
 * Sets the bottom sheet's ContactActionListener to the value a_2.a returns for the fragment, its
 * listener type and the activity, and sets it back to null on release.
 */
package com.rendanor.zeromessenger.ui.groupinfo;

import android.app.Activity;

import e.d.a.a_2;

class GroupContactPresenterInjector {

  public static void injectPresenter(GroupContactBottomSheetDialogFragment fragment, Activity activity) {
    fragment.listener = a_2.a(fragment, GroupContactBottomSheetDialogFragment.ContactActionListener.class, activity);
  }

  public static void releasePresenter(GroupContactBottomSheetDialogFragment fragment) {
    fragment.listener = null;
  }
}
