/*
 * Copies two values from the fragment's arguments into nickname and invitationUuid, passing each
 * field's current value along with its key. Nothing happens when the fragment has no arguments.
 */
package com.rendanor.zeromessenger.ui.home.contacts;

import g.a.a.a.a_2;

abstract class ExpiredInvitationArgsInjector {

    public static void injectArguments(ExpiredInvitationBottomSheetDialogFragment target) {
        if (target.getArguments() == null) return;

        a_2 reader = a_2.a(target.getArguments());

        target.nickname = reader.a("<Arg-mContactName>", target.nickname);
        target.invitationUuid = reader.a("<Arg-mInviteUuid>", target.invitationUuid);
    }
}
