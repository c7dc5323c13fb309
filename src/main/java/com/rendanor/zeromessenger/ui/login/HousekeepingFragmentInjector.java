/*
 * Gives a HousekeepingFragment its LoginNavigator when it attaches and sets the field back to null
 * when it detaches.
 */
package com.rendanor.zeromessenger.ui.login;

import android.app.Activity;

class HousekeepingFragmentInjector {
  public static void inject(HousekeepingFragment target, Activity activity) {
    target.navigator = e.d.a.a_2.a(target, com.rendanor.zeromessenger.ui.login.LoginNavigator.class, activity);
  }

  public static void release(HousekeepingFragment target) {
    target.navigator = null;
  }
}
