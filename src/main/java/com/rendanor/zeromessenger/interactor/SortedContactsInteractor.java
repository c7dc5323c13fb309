/*
 * Republishes each contact list from ContactStore as a new list sorted by name.
 */
package com.rendanor.zeromessenger.interactor;

import com.rendanor.zeromessenger.data.ContactStore;
import com.rendanor.zeromessenger.data.model.Contact;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SortedContactsInteractor {
    private final ContactStore contacts;

    public SortedContactsInteractor(ContactStore contacts) {
        this.contacts = contacts;


    }

    public Observable<List<Contact>> getSortedContacts() {
        return contacts.getContacts()
                .map(contacts -> {
                    // Copying leaves the store's list unchanged. The sort ignores case, so "alice"
                    // comes before "Bob".
                    List<Contact> sortedList = new ArrayList<>(contacts);
                    Collections.sort(sortedList, (contact, t1) -> contact.getName().compareToIgnoreCase(t1.getName()));
                    return sortedList;
                });
    }
}
