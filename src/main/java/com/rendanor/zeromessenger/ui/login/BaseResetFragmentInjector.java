/*
 * Gives a BaseResetFragment its LoginNavigator when it attaches and sets the field back to null
 * when it detaches.
 */
package com.rendanor.zeromessenger.ui.login;

import android.app.Activity;

class BaseResetFragmentInjector {
  public static void inject(BaseResetFragment target, Activity activity) {
    target.navigator = e.d.a.a_2.a(target, com.rendanor.zeromessenger.ui.login.LoginNavigator.class, activity);
  }

  public static void release(BaseResetFragment target) {
    target.navigator = null;
  }
}
