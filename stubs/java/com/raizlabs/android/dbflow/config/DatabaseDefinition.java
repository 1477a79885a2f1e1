// Replacement for DBFlow, which no registry serves; it has only the members this project calls.
package com.raizlabs.android.dbflow.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Replacement for DBFlow's DatabaseDefinition: one SQLite file and the adapters of its tables.
 */
public abstract class DatabaseDefinition {

    private final List<ModelAdapter<?>> modelAdapters = new ArrayList<>();

    private DatabaseWrapper database;

    /** Returns the file name of the database, without extension. */
    public abstract String getDatabaseName();

    /** Adds a table of this database and makes its adapter found through the holder. */
    protected void addModelAdapter(ModelAdapter<?> adapter, DatabaseHolder holder) {
        modelAdapters.add(adapter);
        holder.putModelAdapter(adapter);
    }

    /** Opens or creates the file and runs the CREATE statement of every table. */
    public void open(Context context) {
        SQLiteDatabase db = context.openOrCreateDatabase(getDatabaseName() + ".db", Context.MODE_PRIVATE, null);
        for (ModelAdapter<?> adapter : modelAdapters) {
            db.execSQL(adapter.getCreationQuery());
        }
        database = new DatabaseWrapper(db);
    }

    /** Returns the opened database; null before {@link #open}. */
    public DatabaseWrapper getWritableDatabase() {
        // In this stub this is null until open is called, unlike DBFlow, which opens the database
        // on first use.
        return database;
    }

    /** Closes the database if it is open. */
    public void close() {
        if (database != null) {
            database.getDatabase().close();
            database = null;
        }
    }
}
