/*
 * Applies a selection from an invitations dialog. It dismisses the dialog first, then removes each
 * chosen contact and revokes each chosen sent invitation, one call per item.
 */
package com.rendanor.zeromessenger.presentation.invites;

import com.rendanor.zeromessenger.data.model.Contact;
import com.rendanor.zeromessenger.data.model.SentInvitation;
import com.rendanor.zeromessenger.interactor.ContactRemover;
import com.rendanor.zeromessenger.interactor.invites.InvitationRevoker;

import d.c.a_2;

import java.util.Collection;

public class InvitationsPresenter extends a_2<InvitationsView> {

    private final ContactRemover contactInviter;
    private final InvitationRevoker inviteCanceller;

    public InvitationsPresenter(ContactRemover contactInviter, InvitationRevoker inviteCanceller) {
        this.contactInviter = contactInviter;
        this.inviteCanceller = inviteCanceller;
    }

    /**
     * Both collections are iterated, so neither may be null; an empty one simply skips its loop.
     * The dialog is dismissed before any removal or revocation starts, whatever their outcome.
     */
    public void processSelection(Collection<Contact> contactsToRemove, Collection<SentInvitation> invitesToCancel) {

        // Dismiss the dialog before processing the selection
        c().dismissDialog();

        // Remove the selected contacts
        for (Contact contact : contactsToRemove) {
            contactInviter.removeContact(contact.getContactUuid(), true);
        }

        // Revoke the selected invitations
        for (SentInvitation toCancel : invitesToCancel) {
            inviteCanceller.revokeInvitation(toCancel);
        }
    }
}
