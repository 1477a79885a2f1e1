// Replacement for DBFlow, which no registry serves; it has only the members this project calls.
package com.raizlabs.android.dbflow.structure.database;

import android.database.sqlite.SQLiteDatabase;

/**
 * Replacement for DBFlow's DatabaseWrapper: holds an open Android SQLiteDatabase.
 */
public class DatabaseWrapper {

    /**
     * Unlike DBFlow's DatabaseWrapper interface, this class only holds the database.
     */
    private final SQLiteDatabase database;

    /** Wraps the open database. */
    public DatabaseWrapper(SQLiteDatabase database) {
        this.database = database;
    }

    /** Returns the wrapped database. */
    public SQLiteDatabase getDatabase() {
        return database;
    }
}
