/*
 * Fills a ShowQRCodeAndPINFragment's tabMode and contactName from its arguments bundle. With no
 * bundle, both fields keep their current values.
 */
package com.rendanor.zeromessenger.ui.addcontact;

import android.os.Bundle;

import g.a.a.a.a_2;

abstract class ShowQRCodeAndPINFragmentArgumentsHelper {
    public static void injectArguments(final ShowQRCodeAndPINFragment target) {
        final Bundle args = target.getArguments();
        if (args == null)
            return;

        a_2 reader = a_2.a(args);

        target.tabMode = reader.a("<Arg-mActionType>", target.tabMode);
        target.contactName = reader.a("<Arg-mNickname>", target.contactName);
    }
}
