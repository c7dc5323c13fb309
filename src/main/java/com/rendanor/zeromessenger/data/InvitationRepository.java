/*
 * Declares the store for pending invitations: sent ones created here and received ones from
 * others, each keyed by invitation UUID. It offers single lookups, change-driven streams and
 * removal. The two create methods turn a sent invitation into a contact once both the accepting
 * side's UUID and a nickname are known, and Resettable lets the whole store be wiped.
 */
package com.rendanor.zeromessenger.data;

import com.rendanor.zeromessenger.data.model.Contact;
import com.rendanor.zeromessenger.data.model.Invitation;
import com.rendanor.zeromessenger.data.model.ReceivedInvitation;
import com.rendanor.zeromessenger.data.model.SentInvitation;

import io.reactivex.Observable;

import java.util.UUID;

public interface InvitationRepository extends Resettable {
    void addSentInvitation(SentInvitation invitation);
    Observable<SentInvitation> getSentInvitation(UUID invitationUuid);
    Observable<SentInvitation> observeSentInvitation(UUID invitationUuid);
    Observable<SentInvitation> deleteSentInvitation(UUID invitationUuid);
    void removeSentInvitation(SentInvitation invitation);

    void addReceivedInvitation(ReceivedInvitation invitation);
    Observable<ReceivedInvitation> observeInvitation(UUID invitationUuid);
    void removeReceivedInvitation(UUID invitationUuid);

    Observable<Invitation> observeInvitations();
    // Emits when invitations are added or removed (and at once on subscription)
    Observable<Integer> observeInvitationChanges();
    void removeInvitation(Invitation invitation);

    /**
     * Returns null when the contact cannot be made yet.
     */
    Contact createContact(SentInvitation invitation, UUID inviterUuid);
    Contact createContactFor(SentInvitation invitation, String inviterUuid);
}
