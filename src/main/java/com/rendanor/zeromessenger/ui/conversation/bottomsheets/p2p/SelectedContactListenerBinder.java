/*
 * Sets the contact sheet's edit listener on attach, resolved by e.d.a.a_2 from the fragment, the
 * listener interface and the activity. On detach it clears the listener, so the field is set only
 * while the fragment is attached.
 */
package com.rendanor.zeromessenger.ui.conversation.bottomsheets.p2p;

import android.app.Activity;

import com.rendanor.zeromessenger.ui.home.contacts.ContactBottomSheetDialogFragment;

class SelectedContactListenerBinder {

	public static void attachListener(SelectedContactBottomSheetDialogFragment fragment, Activity activity) {
		fragment.editContactListener = e.d.a.a_2.a(fragment, ContactBottomSheetDialogFragment.ContactActionListener.class, activity);
	}

	public static void detachListener(SelectedContactBottomSheetDialogFragment fragment) {
		fragment.editContactListener = null;
	}
}
