/*
 * Fills the fragment's callbacks field on attach with the result of a_2.a for the
 * SendInvitationCallbacks type and the given activity, and sets it back to null on detach.
 */
package com.rendanor.zeromessenger.ui.addcontact;

import android.app.Activity;

import e.d.a.a_2;

class SendInvitationFragmentInjector {
    public static void attach(final SendInvitationFragment target, final Activity activity) {
        target.callbacks = a_2.a(target, SendInvitationFragment.SendInvitationCallbacks.class, activity);
    }

    public static void detach(final SendInvitationFragment target) {
        target.callbacks = null;
    }
}
