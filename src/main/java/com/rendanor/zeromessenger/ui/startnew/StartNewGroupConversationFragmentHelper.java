/*
 * Sets and clears the single contactChangeListener field of a StartNewGroupConversationFragment,
 * filled from a_2.a with the fragment, ContactChangeListener and the activity.
 */
package com.rendanor.zeromessenger.ui.startnew;

import android.app.Activity;

import e.d.a.a_2;

class StartNewGroupConversationFragmentHelper {

  public static void inject(StartNewGroupConversationFragment target, Activity activity) {  
    target.contactChangeListener
      = a_2.a(
          target,
          ContactChangeListener.class,
          activity);
  }

  public static void reset(StartNewGroupConversationFragment target) {  
    target.contactChangeListener = null;
  }
}
