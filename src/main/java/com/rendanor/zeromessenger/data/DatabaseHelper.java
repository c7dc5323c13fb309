package com.rendanor.zeromessenger.data;

// Where the app keeps its database and key-value files
public class DatabaseHelper {
    /**
     * Both are constants, so every instance names the same file and version.
     */
    private static final String DATABASE_NAME = "zero.db";
    private static final int DATABASE_VERSION = 1;

    public String getDatabaseName() {
        return DATABASE_NAME;
    }

    public int getDatabaseVersion() {
        return DATABASE_VERSION;
    }
}
