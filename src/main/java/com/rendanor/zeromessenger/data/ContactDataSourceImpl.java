/*
 * Keeps the contacts in a LinkedHashMap, loaded from the contacts table at construction and
 * written back to it on every change. Each mutating method is synchronized: it writes the
 * database, updates the map and then calls notifyChanged, which pushes a fresh list copy into a
 * BehaviorSubject, so a late subscriber gets the current list at once. Single-contact streams are
 * derived from that subject and are ended through the removed subject.
 */
package com.rendanor.zeromessenger.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.rendanor.zeromessenger.data.model.Contact;
import com.rendanor.zeromessenger.data.model.ContactImpl;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class ContactDataSourceImpl implements ContactStore {
    private final ContactRepository database;
    /**
     * Keyed by contact uuid. Its order is the table's rowid order from load, followed by the order
     * of addContact calls.
     */
    private final Map<UUID, Contact> contacts = new LinkedHashMap<>();
    private final BehaviorSubject<Collection<Contact>> contactsSubject = BehaviorSubject.create();
    /**
     * Signals a removal, so observeContact streams for that uuid complete rather than fail.
     */
    private final PublishSubject<UUID> removed = PublishSubject.create();

    public ContactDataSourceImpl(ContactRepository database) {
        this.database = database;
        this.load();
    }

    @Override
    public synchronized Contact addContact(UUID contactId, String nickname) {
        // A duplicate uuid throws with the stored contact attached, and nothing is written.
        Contact existing = this.contacts.get(contactId);
        if (existing != null) {
            throw new ContactAlreadyExistsException(existing);
        }
        Contact contact = new ContactImpl(contactId, nickname, false);
        // Written before the map changes, so a failure thrown by save leaves the map as it was.
        this.save(contact);
        this.contacts.put(contactId, contact);
        this.notifyChanged();
        return contact;
    }

    @Override
    public synchronized void removeContact(UUID contactId) {
        this.contacts.remove(contactId);
        // Sent after the map entry is gone but before notifyChanged, so takeUntil ends the
        // matching observeContact stream before the next list would make it throw
        // DoesntExistException.
        this.removed.onNext(contactId);
        this.database.getDatabase().delete(ContactCache.CONTACTS, "uuid = ?", new String[]{contactId.toString()});
        this.notifyChanged();
    }

    @Override
    public Observable<Contact> observeContact(UUID contactId) {
        // Each list emission is mapped to a fresh lookup. The subject replays its last list, so
        // subscribing to an unknown uuid fails at once.
        return this.contactsSubject.map(all -> {
            Contact contact = this.getContact(contactId);
            if (contact == null) {
                throw new DataSourceHelpers.DoesntExistException("Contact", contactId);
            }
            return contact;
        }).takeUntil(this.removed.filter(contactId::equals));
    }

    @Override
    public synchronized void setContactKey(UUID contactId, byte[] key) {
        Contact contact = this.getExistingContact(contactId);
        // The key is set on the shared Contact object, so lists emitted earlier see it too;
        // notifyChanged copies the list but not the contacts in it.
        contact.setToken(key);
        this.save(contact);
        this.notifyChanged();
    }

    @Override
    public Observable<Collection<Contact>> getContacts() {
        return this.contactsSubject;
    }

    @Override
    public synchronized void setNickname(UUID contactId, String newNickname) {
        Contact contact = this.getExistingContact(contactId);
        contact.setName(newNickname);
        this.save(contact);
        this.notifyChanged();
    }

    @Override
    public synchronized void reset() {
        this.database.clear(ContactCache.CONTACTS);
        this.contacts.clear();
        this.notifyChanged();
    }

    /**
     * Synchronized because the observeContact lambda calls it, and that lambda is not itself
     * inside a synchronized method.
     */
    private synchronized Contact getContact(UUID contactId) {
        return this.contacts.get(contactId);
    }

    /**
     * Not synchronized itself; each caller here already holds the lock.
     */
    private Contact getExistingContact(UUID contactId) {
        Contact contact = this.contacts.get(contactId);
        if (contact == null) {
            throw new DataSourceHelpers.DoesntExistException("Contact", contactId);
        }
        return contact;
    }

    private void save(Contact contact) {
        ContentValues values = new ContentValues();
        values.put("uuid", contact.getContactUuid().toString());
        values.put("name", contact.getName());
        values.put("token", contact.getToken());
        values.put("starred", contact.isStarred() ? 1 : 0);
        // A uniqueness conflict replaces the old row, so the same call serves both new and changed
        // contacts. Starred is stored as 1 or 0.
        this.database.getDatabase().insertWithOnConflict(ContactCache.CONTACTS, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    private void load() {
        // Ordered by rowid, so the map keeps the order in which the rows were written.
        try (Cursor cursor = this.database.getDatabase().query(ContactCache.CONTACTS, null, null, null, null, null, "rowid")) {
            while (cursor.moveToNext()) {
                ContactImpl contact = new ContactImpl(
                        DataSourceHelpers.getUuid(cursor, "uuid"),
                        cursor.getString(cursor.getColumnIndexOrThrow("name")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("starred")) != 0,
                        cursor.getBlob(cursor.getColumnIndexOrThrow("token")));
                contact.loadedFromDatabase = true;
                this.contacts.put(contact.getContactUuid(), contact);
            }
        }
        // Seeds the subject, so getContacts emits even when the table is empty.
        this.notifyChanged();
    }

    private void notifyChanged() {
        // A copy, so a list already handed to subscribers does not change when the map does.
        this.contactsSubject.onNext(new ArrayList<>(this.contacts.values()));
    }

    /**
     * Thrown by addContact; getContact returns the contact already stored under that uuid.
     */
    public static class ContactAlreadyExistsException extends RuntimeException {
        private final Contact contact;

        public ContactAlreadyExistsException(Contact contact) {
            super("Contact<" + contact.getContactUuid() + "> already exists");
            this.contact = contact;
        }

        public Contact getContact() {
            return contact;
        }
    }
}
