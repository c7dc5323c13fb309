/*
 * Static helpers that copy a CallFragment's incoming-call flag and contact id from its arguments
 * Bundle into its fields, and write and read back its audio-permission flag in a saved-state
 * Bundle; restoreState reads the same key string saveState writes, so the two must stay identical.
 */
package com.rendanor.zeromessenger.ui.call;

import android.os.Bundle;

import g.a.a.a.a_2;
import g.a.a.b.b_2;

abstract class CallFragmentInjector implements b_2 {
    public static void bindArguments(CallFragment target) {
        Bundle arguments = target.getArguments();
        // Missing arguments leave both fields at their current values.
        if (arguments == null) return;

        a_2 reader = a_2.a(arguments);
        target.incoming = reader.a("<Arg-mIsIncomingCall>", target.incoming);
        target.contactUuid = reader.a("<Arg-callContact>", target.contactUuid);
    }

    public static void saveState(CallFragment target, Bundle state) {
        if (state == null) {
            // Unlike restoreState, a null bundle here is an error rather than a quiet no-op.
            throw new IllegalArgumentException("State cannot be null!");
        }

        a_2 writer = a_2.a(state);
        writer.b("<Stateful-mHasRequestedAudioPermission>",
                target.permissionRequested);
    }

    public static void restoreState(CallFragment target, Bundle state) {
        if (state == null) return;

        a_2 reader = a_2.a(state);
        target.permissionRequested = reader.a("<Stateful-mHasRequestedAudioPermission>", target.permissionRequested);
    }
}
