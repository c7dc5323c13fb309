/*
 * Sets CallFragment.callActions from a_2.a, given the fragment, the CallActions interface and the
 * activity, and clears it to null on release.
 */
package com.rendanor.zeromessenger.ui.call;

import android.app.Activity;

import e.d.a.a_2;

class CallPresenterInjector {
    public static void initPresenter(CallFragment target, Activity activity) {
        target.callActions = a_2.a(target, CallFragment.CallActions.class, activity);
    }

    public static void releasePresenter(CallFragment target) {
        target.callActions = null;
    }
}
