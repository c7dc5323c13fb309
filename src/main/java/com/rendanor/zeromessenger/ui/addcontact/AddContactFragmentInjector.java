/*
 * Sets the fragment's AddContactCallbacks when it attaches to an activity and clears them on
 * detach, so the fragment lets go of the reference once detached.
 */
package com.rendanor.zeromessenger.ui.addcontact;

import android.app.Activity;

import e.d.a.a_2;

class AddContactFragmentInjector {
  public static void attach(AddContactFragment target, Activity activity) {
    target.callbacks = a_2.a(target, AddContactFragment.AddContactCallbacks.class, activity);
  }

  public static void detach(AddContactFragment target) {
    target.callbacks = null;
  }
}
