/*
 * Holds the SQL for all eight tables of the database, with helpers that build them, rebuild them
 * on upgrade and empty chosen tables. CacheHolder calls create on a new database and migrate when
 * the version rises. The name constants feed both the CREATE statements and TABLE_NAMES, so the
 * two arrays must be edited together: a table missing from TABLE_NAMES would survive migrate and
 * make its CREATE fail.
 */
package com.rendanor.zeromessenger.data;

import android.database.sqlite.SQLiteDatabase;

// The database schema and its migrations
public class ContactCache {
    /**
     * Each constant appears in exactly one CREATE statement and once in TABLE_NAMES.
     */
    public static final String CONTACTS = "contacts";
    public static final String CONVERSATIONS = "conversations";
    public static final String GROUP_CONTACTS = "group_contacts";
    public static final String MESSAGES = "messages";
    public static final String SENT_INVITATIONS = "sent_invitations";
    public static final String RECEIVED_INVITATIONS = "received_invitations";
    public static final String QUEUED_MESSAGES = "queued_messages";
    public static final String QUEUED_CONTROL_MESSAGES = "queued_control_messages";

    /**
     * None of the statements declares a foreign key, so their order only sets the creation
     * sequence. Flags such as starred, is_group, accepted and read are INTEGER columns because
     * SQLite has no boolean type. group_contacts is keyed by (conversation_uuid,
     * group_contact_id), so a member id can repeat across conversations but not within one.
     */
    private static final String[] TABLES = {
            "CREATE TABLE " + CONTACTS + " (uuid TEXT PRIMARY KEY, name TEXT, token BLOB, starred INTEGER)",
            "CREATE TABLE " + CONVERSATIONS + " (uuid TEXT PRIMARY KEY, is_group INTEGER, host_contact_uuid TEXT,"
                    + " my_group_contact_id INTEGER, my_nickname TEXT, group_name TEXT, started INTEGER)",
            "CREATE TABLE " + GROUP_CONTACTS + " (conversation_uuid TEXT, group_contact_id INTEGER, contact_uuid TEXT,"
                    + " nickname TEXT, accepted INTEGER, PRIMARY KEY (conversation_uuid, group_contact_id))",
            "CREATE TABLE " + MESSAGES + " (uuid TEXT PRIMARY KEY, conversation_uuid TEXT, type TEXT, sender_uuid TEXT,"
                    + " sender_id INTEGER, sent_time INTEGER, expiry_time INTEGER, state INTEGER, read INTEGER,"
                    + " read_by INTEGER, text TEXT, url TEXT, media_key BLOB, media_type INTEGER, extra INTEGER)",
            "CREATE TABLE " + SENT_INVITATIONS + " (uuid TEXT PRIMARY KEY, qr_code_data TEXT, pin_data TEXT, nickname TEXT,"
                    + " expiry INTEGER, contact_uuid TEXT, pre_key_id INTEGER, contact_already_exists INTEGER)",
            "CREATE TABLE " + RECEIVED_INVITATIONS + " (uuid TEXT PRIMARY KEY, inviter_uuid TEXT, expiry INTEGER,"
                    + " reg_id INTEGER, pre_key_id INTEGER, pre_key BLOB, signed_pre_key_id INTEGER, signed_pre_key BLOB,"
                    + " signature BLOB, public_key BLOB)",
            "CREATE TABLE " + QUEUED_MESSAGES + " (queue_uuid TEXT PRIMARY KEY, comm_uuid TEXT, to_uuid TEXT,"
                    + " message_type INTEGER, encrypted BLOB, expiry INTEGER, timestamp INTEGER)",
            "CREATE TABLE " + QUEUED_CONTROL_MESSAGES + " (request_uuid TEXT PRIMARY KEY, to_uuid TEXT, payload BLOB)"
    };

    /**
     * Must name every table created by TABLES. The following CREATE TABLE has no IF NOT EXISTS, so
     * a table not dropped here would make it throw.
     */
    private static final String[] TABLE_NAMES = {
            CONTACTS, CONVERSATIONS, GROUP_CONTACTS, MESSAGES, SENT_INVITATIONS, RECEIVED_INVITATIONS,
            QUEUED_MESSAGES, QUEUED_CONTROL_MESSAGES
    };

    /**
     * Plain CREATE TABLE statements throw if any table already exists. Call this only on an empty
     * database or right after migrate's drops.
     */
    public void create(SQLiteDatabase db) {
        for (String table : TABLES) {
            db.execSQL(table);
        }
    }

    // No earlier schema has been released: an older database is rebuilt
    public void migrate(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Every upgrade takes the same path, whether from 1 to 3 or from 2 to 3: all eight tables
        // are dropped and recreated empty, losing the stored contacts, messages, invitations and
        // queues.
        for (String table : TABLE_NAMES) {
            // IF EXISTS lets the drop succeed even when the old file never had this table.
            db.execSQL("DROP TABLE IF EXISTS " + table);
        }
        // After the drops, recreating leaves the schema identical to a fresh install.
        this.create(db);
    }

    /**
     * Deletes every row of each named table, since delete with a null where clause matches all
     * rows, but keeps the tables themselves. With no names passed, nothing happens.
     */
    public void clear(SQLiteDatabase db, String... tables) {
        for (String table : tables) {
            db.delete(table, null, null);
        }
    }
}
