/*
 * Adds no behaviour to InvitationsPresenter, so it can be built where that presenter is expected.
 */
package com.rendanor.zeromessenger.presenter.removal;

import com.rendanor.zeromessenger.interactor.ContactRemover;
import com.rendanor.zeromessenger.interactor.invites.InvitationRevoker;
import com.rendanor.zeromessenger.presentation.invites.InvitationsPresenter;

// The invitations presenter under the name ProvidersModule builds it with
public class ContactRemovalPresenter extends InvitationsPresenter {
    /**
     * Hands both collaborators to the parent unchanged.
     */
    public ContactRemovalPresenter(ContactRemover contactRemover, InvitationRevoker invitationRevoker) {
        super(contactRemover, invitationRevoker);
    }
}
