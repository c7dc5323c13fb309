/*
 * Sets InputPinFragment's InvitationListener from the fragment and the activity through a_2 on
 * injection, and clears it to null on release.
 */
package com.rendanor.zeromessenger.ui.receiveinvitation;

import android.app.Activity;

import e.d.a.a_2;

class InputPinFragmentInjector {
  public static void injectComponent(InputPinFragment fragment, Activity activity) {
    fragment.listener = a_2.a(fragment, InputPinFragment.InvitationListener.class, activity);
  }

  public static void releaseComponent(InputPinFragment fragment) {
    fragment.listener = null;
  }
}
