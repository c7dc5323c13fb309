/*
 * Moves data between a SendInvitationFragment's fields and bundles. injectArguments fills
 * emailMode, invitationId and sending from the fragment's arguments. saveState and restoreState
 * carry recipient across a restart under one shared key.
 */
package com.rendanor.zeromessenger.ui.addcontact;

import android.os.Bundle;

import g.a.a.a.a_2;
import g.a.a.b.b_2;

abstract class SendInvitationFragmentStateHelper implements b_2 {
    public static void injectArguments(final SendInvitationFragment target) {
        final Bundle args = target.getArguments();
        // Without arguments, the three fields keep the values they already have.
        if (args == null)
            return;

        a_2 reader = a_2.a(args);

        target.emailMode = reader.a("<Arg-mWithEmail>", target.emailMode);
        target.invitationId = reader.a("<Arg-mInvitationUuid>", target.invitationId);
        target.sending = reader.a("<Arg-mAutoDelete>", target.sending);
    }

    public static void saveState(final SendInvitationFragment target, final Bundle state) {
        if (state == null)
            throw new IllegalArgumentException("State cannot be null!");

        a_2 reader = a_2.a(state);
        // restoreState reads recipient back under this same key, so the two strings must stay
        // equal.
        reader.b("<Stateful-mRecipient>", target.recipient);
    }

    public static void restoreState(final SendInvitationFragment target, final Bundle state) {
        if (state == null)
            return;

        a_2 reader = a_2.a(state);
        target.recipient = reader.a("<Stateful-mRecipient>", target.recipient);
    }
}
