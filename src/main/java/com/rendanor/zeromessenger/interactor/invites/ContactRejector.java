package com.rendanor.zeromessenger.interactor.invites;

import com.rendanor.zeromessenger.data.model.Contact;

import i.a.y.f_2;

/**
 * Rejects every emitted contact with {@link InviteAcceptor.InviteeAlreadyAContact}.
 */
public final class ContactRejector implements f_2<Contact> {
    public static final ContactRejector INSTANCE = new ContactRejector();

    @Override
    public void a(final Contact contact) throws Exception {
        InviteAcceptor.rejectAlreadyContact(contact);
    }

    private ContactRejector() {
    }
}
