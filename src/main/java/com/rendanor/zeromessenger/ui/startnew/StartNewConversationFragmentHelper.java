/*
 * Fills the contactChangeListener and contactsListener fields of a StartNewConversationFragment
 * from a_2.a, given the fragment, the listener interface and the activity. reset sets both fields
 * back to null.
 */
package com.rendanor.zeromessenger.ui.startnew;

import android.app.Activity;

import com.rendanor.zeromessenger.ui.home.contacts.ContactsFragment;

import e.d.a.a_2;

class StartNewConversationFragmentHelper {

  public static void inject(StartNewConversationFragment target, Activity activity) {  
    target.contactChangeListener
      = a_2.a(
          target,
          ContactChangeListener.class,
          activity);
    target.contactsListener
      = a_2.a(
          target,
          ContactsFragment.ContactsListener.class,
          activity);
  }

  public static void reset(StartNewConversationFragment target) {  
    target.contactChangeListener = null;
    target.contactsListener = null;
  }
}
