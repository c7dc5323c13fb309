/*
 * Sets two callback fields of a ShowQRCodeAndPINFragment on attach, one typed AddContactCallbacks
 * and one SendInvitationCallbacks, each from a_2.a with the activity. On detach it nulls both.
 */
package com.rendanor.zeromessenger.ui.addcontact;

import android.app.Activity;

import e.d.a.a_2;

class ShowQRCodeAndPINFragmentInjector {
    public static void attach(final ShowQRCodeAndPINFragment target, final Activity activity) {
        target.addContactCallbacks = a_2.a(target, AddContactFragment.AddContactCallbacks.class, activity);
        target.sendInvitationCallbacks = a_2.a(target, SendInvitationFragment.SendInvitationCallbacks.class, activity);
    }

    public static void detach(final ShowQRCodeAndPINFragment target) {
        target.addContactCallbacks = null;
        target.sendInvitationCallbacks = null;
    }
}
