/*
 * Opens the app's SQLite database under the name and version from DatabaseHelper, and hands table
 * creation and upgrades to ContactCache.
 */
package com.rendanor.zeromessenger.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class CacheHolder extends SQLiteOpenHelper {
    private final ContactCache schema;

    public CacheHolder(Context context, DatabaseHelper config, ContactCache schema) {
        super(context, config.getDatabaseName(), null, config.getDatabaseVersion());
        this.schema = schema;
    }

    /**
     * SQLiteOpenHelper calls this only when the database file is new.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        this.schema.create(db);
    }

    /**
     * Runs when the stored version is below getDatabaseVersion(). Because migrate drops and
     * recreates all eight tables, any upgrade empties the database.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        this.schema.migrate(db, oldVersion, newVersion);
    }
}
