/*
 * Sets the screenshot sheet's contact listener on attach, resolved by e.d.a.a_2 from the fragment,
 * the listener interface and the activity. On detach it clears the listener, so the field is set
 * only while the fragment is attached.
 */
package com.rendanor.zeromessenger.ui.conversation.bottomsheets.p2p;

import android.app.Activity;

import com.rendanor.zeromessenger.ui.home.contacts.ContactBottomSheetDialogFragment;

class TookAScreenshotListenerBinder {

	public static void attachListener(TookAScreenshotBottomSheetDialogFragment fragment, Activity activity) {
		fragment.contactListener = e.d.a.a_2.a(fragment, ContactBottomSheetDialogFragment.ContactActionListener.class, activity);
	}

	public static void detachListener(TookAScreenshotBottomSheetDialogFragment fragment) {
		fragment.contactListener = null;
	}
}
