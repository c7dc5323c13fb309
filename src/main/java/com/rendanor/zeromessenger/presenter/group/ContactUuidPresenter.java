/*
 * Passes a contact uuid straight to ConversationRepository.resolveContactUuid and returns its
 * answer synchronously on the caller's thread. It subscribes to nothing, so it keeps no
 * disposable.
 */
package com.rendanor.zeromessenger.presenter.group;

import com.rendanor.zeromessenger.data.ConversationRepository;

import d.c.a_2;

import java.util.UUID;

public class ContactUuidPresenter extends a_2<ContactUuidView> {

    private final ConversationRepository contactStore;

    public ContactUuidPresenter(ConversationRepository contactStore) {
        this.contactStore = contactStore;
    }

    public UUID resolveUuid(UUID contactUuid) {
        return contactStore.resolveContactUuid(contactUuid);
    }
}
