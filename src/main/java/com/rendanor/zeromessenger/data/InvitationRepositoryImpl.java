/*
 * Keeps sent and received invitations both in SQLite tables and in insertion-ordered in-memory
 * maps, which the constructor fills once from the tables in rowid order. Each mutation updates the
 * table and the map, then bumps a version counter held in a BehaviorSubject. Streams that watch
 * one invitation re-run their lookup on every bump, so they emit after any change, not only
 * changes to their own invitation. Looking up a missing invitation throws DoesntExistException,
 * which reaches subscribers as an error. After construction, all map access happens under the
 * instance lock.
 */
package com.rendanor.zeromessenger.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.rendanor.zeromessenger.data.model.Contact;
import com.rendanor.zeromessenger.data.model.Invitation;
import com.rendanor.zeromessenger.data.model.ReceivedInvitation;
import com.rendanor.zeromessenger.data.model.ReceivedInvitationImpl;
import com.rendanor.zeromessenger.data.model.SentInvitation;
import com.rendanor.zeromessenger.data.model.SentInvitationImpl;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class InvitationRepositoryImpl implements InvitationRepository {
    private final ContactRepository database;
    private final ContactStore contactStore;
    private final Map<UUID, SentInvitation> sentInvitations = new LinkedHashMap<>();
    private final Map<UUID, ReceivedInvitation> receivedInvitations = new LinkedHashMap<>();
    /**
     * Version counter starting at 0. Only notifyChanged advances it, and its value means nothing
     * beyond being new. As a BehaviorSubject it hands each new subscriber the current version at
     * once.
     */
    private final BehaviorSubject<Integer> changes = BehaviorSubject.createDefault(0);

    public InvitationRepositoryImpl(ContactRepository database, ContactStore contactStore) {
        this.database = database;
        this.contactStore = contactStore;
        // Loads synchronously, so the database must be open and both tables present before
        // construction.
        this.load();
    }

    @Override
    public synchronized void addSentInvitation(SentInvitation invitation) {
        this.saveSent(invitation);
        this.sentInvitations.put(invitation.getInvitationUuid(), invitation);
        this.notifyChanged();
    }

    @Override
    public Observable<SentInvitation> getSentInvitation(UUID invitationUuid) {
        // A lazy single lookup: it runs at subscription, then emits the invitation and completes,
        // or errors with DoesntExistException.
        return Observable.fromCallable(() -> this.findSentInvitation(invitationUuid));
    }

    @Override
    public Observable<SentInvitation> observeSentInvitation(UUID invitationUuid) {
        // Looks the invitation up at subscription and again after every change to any invitation,
        // so the same invitation may be emitted repeatedly. Once it is gone, the next lookup
        // errors and ends the stream. The lookup runs on the thread calling notifyChanged, which
        // already holds the lock, and because that lock is reentrant findSentInvitation can still
        // proceed.
        return this.changes.map(version -> this.findSentInvitation(invitationUuid));
    }

    @Override
    public Observable<SentInvitation> deleteSentInvitation(UUID invitationUuid) {
        return this.getSentInvitation(invitationUuid);
    }

    @Override
    public synchronized void removeSentInvitation(SentInvitation invitation) {
        this.sentInvitations.remove(invitation.getInvitationUuid());
        this.database.getDatabase().delete(ContactCache.SENT_INVITATIONS, "uuid = ?", new String[]{invitation.getInvitationUuid().toString()});
        this.notifyChanged();
    }

    @Override
    public synchronized void addReceivedInvitation(ReceivedInvitation invitation) {
        ContentValues values = new ContentValues();
        values.put("uuid", invitation.getInvitationUuid().toString());
        values.put("inviter_uuid", invitation.getInviterUuid().toString());
        values.put("expiry", invitation.getExpiry());
        values.put("reg_id", invitation.regId());
        values.put("pre_key_id", invitation.preKeyId());
        values.put("pre_key", invitation.preKey());
        values.put("signed_pre_key_id", invitation.signedPreKeyId());
        values.put("signed_pre_key", invitation.signedPreKey());
        values.put("signature", invitation.signature());
        values.put("public_key", invitation.publicKey());
        // On a constraint conflict the existing row is replaced. A repeat put into the
        // LinkedHashMap likewise replaces the value but keeps the entry's original position.
        this.database.getDatabase().insertWithOnConflict(ContactCache.RECEIVED_INVITATIONS, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        this.receivedInvitations.put(invitation.getInvitationUuid(), invitation);
        this.notifyChanged();
    }

    @Override
    public Observable<ReceivedInvitation> observeInvitation(UUID invitationUuid) {
        // Does the same re-lookup on every change as observeSentInvitation. A missing invitation
        // errors at once on subscription, or on the first change after it is removed.
        return this.changes.map(version -> {
            ReceivedInvitation invitation = this.getReceivedInvitation(invitationUuid);
            if (invitation == null) {
                throw new DataSourceHelpers.DoesntExistException("ReceivedInvitation", invitationUuid);
            }
            return invitation;
        });
    }

    @Override
    public synchronized void removeReceivedInvitation(UUID invitationUuid) {
        this.receivedInvitations.remove(invitationUuid);
        this.database.getDatabase().delete(ContactCache.RECEIVED_INVITATIONS, "uuid = ?", new String[]{invitationUuid.toString()});
        this.notifyChanged();
    }

    // Every pending invitation, sent ones first
    @Override
    public Observable<Invitation> observeInvitations() {
        // defer takes a fresh snapshot for each subscription. The stream emits that list and
        // completes, so it never sees later additions or removals.
        return Observable.defer(() -> Observable.fromIterable(this.getInvitations()));
    }

    @Override
    public Observable<Integer> observeInvitationChanges() {
        return this.changes;
    }

    @Override
    public void removeInvitation(Invitation invitation) {
        // Anything that is not a ReceivedInvitation is cast to SentInvitation, so any other
        // Invitation type would throw ClassCastException.
        if (invitation instanceof ReceivedInvitation) {
            this.removeReceivedInvitation(invitation.getInvitationUuid());
        } else {
            this.removeSentInvitation((SentInvitation) invitation);
        }
    }

    // The contact who accepted a sent invitation, which is then no longer pending; the invitation keeps who it
    // became. Without its nickname yet there is no contact (null) and it stays, accepted: the nickname brings the
    // contact (createContactFor)
    @Override
    public synchronized Contact createContact(SentInvitation invitation, UUID inviterUuid) {
        // The UUID is set before the nickname check, so the accepted state is kept in both
        // branches.
        invitation.setContactUuid(inviterUuid);
        if (invitation.getNickname() == null) {
            // Only an invitation still held here is saved again, so an unknown or already removed
            // one is not written back to the table.
            if (this.sentInvitations.containsKey(invitation.getInvitationUuid())) {
                this.saveSent(invitation);
                this.notifyChanged();
            }
            return null;
        }
        // Removal comes first: it deletes the row and notifies observers. Watchers of this
        // invitation therefore get DoesntExistException even if addContact then throws.
        this.removeSentInvitation(invitation);
        Contact contact;
        try {
            contact = this.contactStore.addContact(inviterUuid, invitation.getNickname());
        } catch (ContactDataSourceImpl.ContactAlreadyExistsException e) {
            // The existing contact for this UUID is returned instead. The flag is set only on the
            // object, because its row was already deleted above.
            invitation.setContactAlreadyExists();
            contact = e.getContact();
        }
        return contact;
    }

    // The nickname typed for a sent invitation: kept on it, and the contact once the invitation is accepted, else null
    @Override
    public synchronized Contact createContactFor(SentInvitation invitation, String nickname) {
        invitation.setNickname(nickname);
        // Example: the invitation was accepted earlier with UUID u and no nickname. This call sets
        // the nickname, sees u, and hands over to createContact, which removes the invitation and
        // returns the contact.
        if (invitation.getContactUuid() != null) {
            return this.createContact(invitation, invitation.getContactUuid());
        }
        if (this.sentInvitations.containsKey(invitation.getInvitationUuid())) {
            this.saveSent(invitation);
            this.notifyChanged();
        }
        return null;
    }

    @Override
    public synchronized void reset() {
        // Clears the tables, then the maps, then sends one notification, so every change stream
        // re-reads an empty state and single-invitation streams end with DoesntExistException.
        this.database.clear(ContactCache.SENT_INVITATIONS, ContactCache.RECEIVED_INVITATIONS);
        this.sentInvitations.clear();
        this.receivedInvitations.clear();
        this.notifyChanged();
    }

    private synchronized SentInvitation findSentInvitation(UUID invitationUuid) {
        SentInvitation invitation = this.sentInvitations.get(invitationUuid);
        if (invitation == null) {
            throw new DataSourceHelpers.DoesntExistException("SentInvitation", invitationUuid);
        }
        return invitation;
    }

    private synchronized ReceivedInvitation getReceivedInvitation(UUID invitationUuid) {
        return this.receivedInvitations.get(invitationUuid);
    }

    private synchronized List<Invitation> getInvitations() {
        // Sent invitations come first, and each group keeps its insertion order because both maps
        // are LinkedHashMaps. The copy lets callers iterate after the lock is released.
        List<Invitation> invitations = new ArrayList<>(this.sentInvitations.values());
        invitations.addAll(this.receivedInvitations.values());
        return invitations;
    }

    /**
     * Every caller holds the instance lock. A null contact UUID is stored as SQL NULL through
     * DataSourceHelpers.toString, and the boolean as 1 or 0, matching how load reads them back.
     */
    private void saveSent(SentInvitation invitation) {
        ContentValues values = new ContentValues();
        values.put("uuid", invitation.getInvitationUuid().toString());
        values.put("qr_code_data", invitation.getQrCodeData());
        values.put("pin_data", invitation.getPinData());
        values.put("nickname", invitation.getNickname());
        values.put("expiry", invitation.getExpiry());
        values.put("contact_uuid", DataSourceHelpers.toString(invitation.getContactUuid()));
        values.put("pre_key_id", invitation.getPreKeyId());
        values.put("contact_already_exists", invitation.getContactAlreadyExists() ? 1 : 0);
        this.database.getDatabase().insertWithOnConflict(ContactCache.SENT_INVITATIONS, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    private void load() {
        SQLiteDatabase db = this.database.getDatabase();
        // Rows come back in rowid order, and the LinkedHashMap keeps that order for iteration.
        try (Cursor cursor = db.query(ContactCache.SENT_INVITATIONS, null, null, null, null, null, "rowid")) {
            while (cursor.moveToNext()) {
                // A null contact_uuid comes back as null through getUuid. A value that is not a
                // valid UUID makes UUID.fromString throw, which aborts the constructor.
                SentInvitationImpl invitation = new SentInvitationImpl(
                        DataSourceHelpers.getUuid(cursor, "uuid"),
                        cursor.getString(cursor.getColumnIndexOrThrow("qr_code_data")),
                        cursor.getString(cursor.getColumnIndexOrThrow("pin_data")),
                        cursor.getString(cursor.getColumnIndexOrThrow("nickname")),
                        cursor.getLong(cursor.getColumnIndexOrThrow("expiry")),
                        DataSourceHelpers.getUuid(cursor, "contact_uuid"),
                        cursor.getInt(cursor.getColumnIndexOrThrow("pre_key_id")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("contact_already_exists")) != 0);
                invitation.loadedFromDatabase = true;
                this.sentInvitations.put(invitation.getInvitationUuid(), invitation);
            }
        }
        try (Cursor cursor = db.query(ContactCache.RECEIVED_INVITATIONS, null, null, null, null, null, "rowid")) {
            while (cursor.moveToNext()) {
                ReceivedInvitationImpl invitation = new ReceivedInvitationImpl(
                        DataSourceHelpers.getUuid(cursor, "uuid"),
                        DataSourceHelpers.getUuid(cursor, "inviter_uuid"),
                        cursor.getLong(cursor.getColumnIndexOrThrow("expiry")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("reg_id")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("pre_key_id")),
                        cursor.getBlob(cursor.getColumnIndexOrThrow("pre_key")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("signed_pre_key_id")),
                        cursor.getBlob(cursor.getColumnIndexOrThrow("signed_pre_key")),
                        cursor.getBlob(cursor.getColumnIndexOrThrow("signature")),
                        cursor.getBlob(cursor.getColumnIndexOrThrow("public_key")));
                invitation.loadedFromDatabase = true;
                this.receivedInvitations.put(invitation.getInvitationUuid(), invitation);
            }
        }
    }

    private void notifyChanged() {
        // Not synchronized itself, but every caller holds the instance lock, so the read and the
        // increment cannot race. Subscribers run inside onNext on this same thread.
        this.changes.onNext(this.changes.getValue() + 1);
    }
}
