/*
 * Wires the contact sheet's action listener: attachPresenter stores the a_2.a result for the
 * fragment, ContactActionListener and the activity in contactListener, and detachPresenter clears
 * it.
 */
package com.rendanor.zeromessenger.ui.conversation.bottomsheets.group;

import android.app.Activity;

import e.d.a.a_2;

import com.rendanor.zeromessenger.ui.home.contacts.ContactBottomSheetDialogFragment;

class HostReceivedMessageContactInjector {

  public static void attachPresenter(HostReceivedMessageBottomSheetDialogFragment target, Activity activity) {
    target.contactListener = a_2.a(target, ContactBottomSheetDialogFragment.ContactActionListener.class, activity);
  }

  public static void detachPresenter(HostReceivedMessageBottomSheetDialogFragment target) {
    target.contactListener = null;
  }
}
