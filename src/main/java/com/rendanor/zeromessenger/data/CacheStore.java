/*
 * Opens private SharedPreferences files whose names are prefixed with the database name, keeping
 * each store's settings in its own file.
 */
package com.rendanor.zeromessenger.data;

import android.content.Context;
import android.content.SharedPreferences;

// Key-value settings, one preferences file per store
public class CacheStore {
    private final Context context;
    private final DatabaseHelper config;

    public CacheStore(Context context, DatabaseHelper config) {
        this.context = context;
        this.config = config;
    }

    public SharedPreferences getPreferences(String name) {
        // For example, database name D and store name contacts give the file D.contacts. The same
        // name always maps to the same preferences.
        return this.context.getSharedPreferences(this.config.getDatabaseName() + "." + name, Context.MODE_PRIVATE);
    }
}
