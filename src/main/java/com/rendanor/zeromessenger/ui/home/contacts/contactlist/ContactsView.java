/*
 * Callbacks a contact list screen implements: receiving the contacts and showing one contact's
 * sheet.
 */
package com.rendanor.zeromessenger.ui.home.contacts.contactlist;

import com.rendanor.zeromessenger.data.model.Contact;

import d.c.c_2;

import java.util.List;

public interface ContactsView extends c_2 {

    // The contacts sorted by name
    void setContacts(List<Contact> contacts);

    void showContactSheet(Contact contact);
}
