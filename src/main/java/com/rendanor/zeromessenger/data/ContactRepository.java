/*
 * Reads and writes the SQLite tables of queued outgoing messages and queued control messages, and
 * gives the contact and conversation stores the writable database and table clearing. Every public
 * queue method is synchronized. queryMessages turns a cursor into QueuedMessage objects, and first
 * picks the head of such a list, or null when it is empty. Writes use conflict replace, so adding
 * an entry whose key already has a row overwrites that row.
 */
package com.rendanor.zeromessenger.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.rendanor.zeromessenger.data.model.QueuedControlMessage;
import com.rendanor.zeromessenger.data.model.QueuedMessage;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

// The database, and the queues of outgoing messages and control messages kept in it
public class ContactRepository implements QueuedControlMessageStore {
    private final CacheHolder helper;
    private final ContactCache schema;

    public ContactRepository(CacheHolder helper, ContactCache schema) {
        this.helper = helper;
        this.schema = schema;
    }

    public SQLiteDatabase getDatabase() {
        // Asked of the helper on each call rather than kept in a field.
        return this.helper.getWritableDatabase();
    }

    public void clear(String... tables) {
        // Delegates to the schema object with the current database, passing the table names
        // through as given.
        this.schema.clear(this.getDatabase(), tables);
    }

    public synchronized void enqueue(QueuedMessage message) {
        ContentValues values = new ContentValues();
        values.put("queue_uuid", message.getQueueUuid().toString());
        values.put("comm_uuid", message.getCommUuid().toString());
        values.put("to_uuid", message.getToUuid().toString());
        values.put("message_type", message.getMessageType());
        values.put("encrypted", message.getEncrypted());
        values.put("expiry", message.getExpiry());
        values.put("timestamp", message.getTimestamp());
        // Every column is written, so a replaced row keeps nothing of the old one.
        this.getDatabase().insertWithOnConflict(ContactCache.QUEUED_MESSAGES, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    // The queued message that expires first
    public synchronized QueuedMessage getNextMessage() {
        // A null selection covers the whole table. Ties on expiry go to the earlier timestamp: of
        // two messages both expiring at 500, the one with timestamp 10 comes before the one with
        // 20. An empty queue gives null.
        return this.first(this.queryMessages(null, null, "expiry ASC, timestamp ASC"));
    }

    public synchronized QueuedMessage findMessage(UUID toUuid, UUID messageUuid) {
        // The arguments follow the order of the placeholders: messageUuid is matched against
        // comm_uuid and toUuid against to_uuid. The result is null when nothing matches and the
        // first row when several do.
        return this.first(this.queryMessages("comm_uuid = ? AND to_uuid = ?", new String[]{messageUuid.toString(), toUuid.toString()}, null));
    }

    // What waits for a contact, in the order it was queued
    public synchronized List<QueuedMessage> getPendingMessages(UUID toUuid) {
        return this.queryMessages("to_uuid = ?", new String[]{toUuid.toString()}, "timestamp ASC");
    }

    public synchronized void remove(QueuedMessage message) {
        // Only queue_uuid is matched; the other fields of the passed message play no part.
        this.getDatabase().delete(ContactCache.QUEUED_MESSAGES, "queue_uuid = ?", new String[]{message.getQueueUuid().toString()});
    }

    public synchronized int deleteMessagesFor(UUID toUuid) {
        // Returns the number of rows deleted, which is 0 when nothing was queued for the contact.
        return this.getDatabase().delete(ContactCache.QUEUED_MESSAGES, "to_uuid = ?", new String[]{toUuid.toString()});
    }

    // Drops the messages of one type still waiting for a contact, before a newer one of that type is queued
    public synchronized int deleteOldMessagesFor(UUID toUuid, byte messageType) {
        // The byte goes in as its decimal text, so 5 becomes "5". Returns the number of rows
        // deleted.
        return this.getDatabase().delete(ContactCache.QUEUED_MESSAGES, "to_uuid = ? AND message_type = ?",
                new String[]{toUuid.toString(), Byte.toString(messageType)});
    }

    @Override
    public synchronized Map<UUID, QueuedControlMessage> getQueuedMessages() {
        // Keyed by request uuid, in the order the cursor returns rows, since no order is given. A
        // repeated request uuid keeps the later row's values in the earlier position.
        Map<UUID, QueuedControlMessage> messages = new LinkedHashMap<>();
        try (Cursor cursor = this.getDatabase().query(ContactCache.QUEUED_CONTROL_MESSAGES, null, null, null, null, null, null)) {
            while (cursor.moveToNext()) {
                QueuedControlMessage message = new QueuedControlMessage(
                        DataSourceHelpers.getUuid(cursor, "request_uuid"),
                        DataSourceHelpers.getUuid(cursor, "to_uuid"),
                        cursor.getBlob(cursor.getColumnIndexOrThrow("payload")));
                // Flags the object as read back from the table, as queryMessages and the contact
                // store's load also do.
                message.loadedFromDatabase = true;
                messages.put(message.getRequestUuid(), message);
            }
        }
        return messages;
    }

    @Override
    public synchronized void add(QueuedControlMessage message) {
        ContentValues values = new ContentValues();
        values.put("request_uuid", message.getRequestUuid().toString());
        values.put("to_uuid", message.getToUuid().toString());
        values.put("payload", message.getPayload());
        // The row is later removed by request uuid alone, as remove below does.
        this.getDatabase().insertWithOnConflict(ContactCache.QUEUED_CONTROL_MESSAGES, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    @Override
    public synchronized void remove(QueuedControlMessage message) {
        this.getDatabase().delete(ContactCache.QUEUED_CONTROL_MESSAGES, "request_uuid = ?", new String[]{message.getRequestUuid().toString()});
    }

    private QueuedMessage first(List<QueuedMessage> messages) {
        // Null stands for no match, and callers must check for it.
        return messages.isEmpty() ? null : messages.get(0);
    }

    /**
     * Selection, args and orderBy go straight to SQLiteDatabase.query, where null means no filter
     * or no set order.
     */
    private List<QueuedMessage> queryMessages(String selection, String[] args, String orderBy) {
        List<QueuedMessage> messages = new ArrayList<>();
        try (Cursor cursor = this.getDatabase().query(ContactCache.QUEUED_MESSAGES, null, selection, args, null, null, orderBy)) {
            while (cursor.moveToNext()) {
                // message_type is stored as an integer and narrowed back to a byte here.
                QueuedMessage message = new QueuedMessage(
                        DataSourceHelpers.getUuid(cursor, "queue_uuid"),
                        DataSourceHelpers.getUuid(cursor, "comm_uuid"),
                        DataSourceHelpers.getUuid(cursor, "to_uuid"),
                        (byte) cursor.getInt(cursor.getColumnIndexOrThrow("message_type")),
                        cursor.getBlob(cursor.getColumnIndexOrThrow("encrypted")),
                        cursor.getLong(cursor.getColumnIndexOrThrow("expiry")),
                        cursor.getLong(cursor.getColumnIndexOrThrow("timestamp")));
                message.loadedFromDatabase = true;
                messages.add(message);
            }
        }
        return messages;
    }
}
