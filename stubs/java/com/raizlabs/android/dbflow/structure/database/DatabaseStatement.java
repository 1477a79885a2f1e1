// Replacement for DBFlow, which no registry serves; it has only the members this project calls.
package com.raizlabs.android.dbflow.structure.database;

import android.database.sqlite.SQLiteStatement;

/**
 * Replacement for DBFlow's DatabaseStatement: binds values (1-based) to an Android SQLiteStatement.
 */
public class DatabaseStatement {

    /**
     * Unlike DBFlow, where DatabaseStatement is an interface, this class only forwards to the
     * Android statement.
     */
    private final SQLiteStatement statement;

    /** Wraps the compiled statement. */
    public DatabaseStatement(SQLiteStatement statement) {
        this.statement = statement;
    }

    /** Binds a string at the index. */
    public void bindString(int index, String value) {
        statement.bindString(index, value);
    }

    /** Binds NULL at the index. */
    public void bindNull(int index) {
        statement.bindNull(index);
    }

    /** Binds a long at the index. */
    public void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    /** Binds a double at the index. */
    public void bindDouble(int index, double value) {
        statement.bindDouble(index, value);
    }

    /** Binds bytes at the index. */
    public void bindBlob(int index, byte[] value) {
        statement.bindBlob(index, value);
    }

    /** Runs the INSERT and returns the new row id. */
    public long executeInsert() {
        return statement.executeInsert();
    }

    /** Releases the statement. */
    public void close() {
        statement.close();
    }
}
