/*
 * Declares the single callback that dismisses the invitations dialog.
 */
package com.rendanor.zeromessenger.presentation.invites;

import d.c.c_2;

public interface InvitationsView extends c_2 {

    void dismissDialog();

}
