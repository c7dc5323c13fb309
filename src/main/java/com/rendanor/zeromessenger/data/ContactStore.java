/*
 * Declares contact storage keyed by UUID: add, remove, rename and key assignment, plus observables
 * for one contact or for the whole collection; reset is inherited from Resettable.
 */
package com.rendanor.zeromessenger.data;

import com.rendanor.zeromessenger.data.model.Contact;

import io.reactivex.Observable;

import java.util.Collection;
import java.util.UUID;

public interface ContactStore extends Resettable {
    Contact addContact(UUID contactId, String nickname);
    void removeContact(UUID contactId);
    Observable<Contact> observeContact(UUID contactId);
    void setContactKey(UUID contactId, byte[] key);
    Observable<Collection<Contact>> getContacts();
    void setNickname(UUID contactId, String newNickname);
}
