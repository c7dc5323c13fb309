/*
 * Receives an invitation to display.
 */
package com.rendanor.zeromessenger.presentation.invitation;

import com.rendanor.zeromessenger.data.model.ReceivedInvitation;

public interface ReceivedInvitationView extends d.c.c_2 {
    void showInvitation(ReceivedInvitation receivedInvitation);
}
