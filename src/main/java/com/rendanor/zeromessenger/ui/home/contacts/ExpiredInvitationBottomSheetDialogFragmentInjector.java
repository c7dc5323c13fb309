/*
 * Sets the fragment's listener to what a_2.a returns for the fragment, the
 * RemoveInvitationListener type and the target activity, and clearFragment sets it back to null.
 */
package com.rendanor.zeromessenger.ui.home.contacts;

import android.app.Activity;

import e.d.a.a_2;

class ExpiredInvitationBottomSheetDialogFragmentInjector {

    public static void injectFragment(ExpiredInvitationBottomSheetDialogFragment fragment, Activity targetActivity) {
        fragment.listener = a_2.a(fragment, ExpiredInvitationBottomSheetDialogFragment.RemoveInvitationListener.class, targetActivity);
    }

    public static void clearFragment(ExpiredInvitationBottomSheetDialogFragment fragment) {
        fragment.listener = null;
    }
}
