/*
 * Sets a passcode entry fragment's callback from e.d.a.a_2.a with the fragment, the Callback
 * interface and the activity, and clears it to null on detach.
 */
package com.rendanor.zeromessenger.ui;

import android.app.Activity;

import e.d.a.a_2;

class PasscodeEntryFragmentBinder {
  public static void attachPresenter(BasePasscodeEntryFragment fragment, Activity activity) {
    fragment.callback = a_2.a(fragment, BasePasscodeEntryFragment.Callback.class, activity);
  }

  public static void detachPresenter(BasePasscodeEntryFragment fragment) {
    fragment.callback = null;
  }
}
