/*
 * Sets the fragment's callback from the host activity when it attaches, and clears it again on
 * detach.
 */
package com.rendanor.zeromessenger.ui.noconnection;

import android.app.Activity;

import app.injector.android.FragmentInjector;

class ListenerBinder {
  public static void attach(NoConnectionFragment target, Activity source){
    target.callback = FragmentInjector.resolve(target, NoConnectionFragment.Callback.class, source);
  }

  public static void detach(NoConnectionFragment target){
    target.callback = null;
  }
}
