/*
 * Sets ContactsFragment.navigator to what a_2.a returns for the fragment, the ContactsListener
 * type and the target activity, and clearFragment nulls it.
 */
package com.rendanor.zeromessenger.ui.home.contacts;

import android.app.Activity;

import e.d.a.a_2;

class ContactsFragmentInjector {

    public static void injectFragment(ContactsFragment fragment, Activity targetActivity) {
        fragment.navigator = a_2.a(fragment, ContactsFragment.ContactsListener.class, targetActivity);
    }

    public static void clearFragment(ContactsFragment fragment) {
        fragment.navigator = null;
    }
}
