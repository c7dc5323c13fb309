/*
 * Serves as a reusable, stateless consumer that turns any contact reaching it into a failure
 * through InviteAcceptor.rejectAlreadyContact, which fails InviteAcceptor's already-a-contact
 * check whenever the store finds the invitee.
 */
package com.rendanor.zeromessenger.interactor.invites;

import com.rendanor.zeromessenger.data.model.Contact;

import io.reactivex.functions.Consumer;

/**
 * Rejects every emitted contact with {@link InviteAcceptor.InviteeAlreadyAContact}.
 */
public final class ContactRejector implements Consumer<Contact> {
    public static final ContactRejector INSTANCE = new ContactRejector();

    @Override
    public void accept(final Contact contact) throws Exception {
        InviteAcceptor.rejectAlreadyContact(contact);
    }

    private ContactRejector() {
    }
}
