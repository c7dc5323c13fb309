/*
 * Sets the fragment's listener to the result of a_2.a, given the fragment, the
 * ContactActionListener type and the target activity, and clearFragment sets it back to null.
 */
package com.rendanor.zeromessenger.ui.home.contacts;

import android.app.Activity;

import e.d.a.a_2;

class ContactBottomSheetDialogFragmentInjector {

    public static void injectFragment(ContactBottomSheetDialogFragment fragment, Activity targetActivity) {
        fragment.listener = a_2.a(fragment, ContactBottomSheetDialogFragment.ContactActionListener.class, targetActivity);
    }

    public static void clearFragment(ContactBottomSheetDialogFragment fragment) {
        fragment.listener = null;
    }
}
