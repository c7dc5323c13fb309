/*
 * bindActivity sets the fragment's listener from a_2.a, given the fragment, the ActionListener
 * type and the activity, and unbind sets it back to null.
 */
package com.rendanor.zeromessenger.ui.view;

import android.app.Activity;

import e.d.a.a_2;

class DynamicBottomSheetDialogFragmentHelper {
    public static void bindActivity(DynamicBottomSheetDialogFragment result, Activity activity) {
        result.listener = a_2.a(result, DynamicBottomSheetDialogFragment.ActionListener.class, activity);
    }

    public static void unbind(DynamicBottomSheetDialogFragment result) {
        result.listener = null;
    }
}
