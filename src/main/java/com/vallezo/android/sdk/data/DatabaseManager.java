package com.vallezo.android.sdk.data;

import android.content.Context;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.converter.DateConverter;
import com.vallezo.android.sdk.data.model.ContentDatabase;
import com.vallezo.android.sdk.scribble.data.ScribbleDatabase;
import com.vallezo.kreader.note.model.ReaderNoteDatabase;

import java.util.Date;

/**
 * Holds the type converters and opens the databases. After {@link #init(Context)} the adapter of
 * a model class is found with {@link DatabaseHolder#getModelAdapter(Class)}.
 */
public final class DatabaseManager extends DatabaseHolder {

    /**
     * Starts empty, so the first init has nothing to close.
     */
    private static DatabaseDefinition[] databases = new DatabaseDefinition[0];

    private DatabaseManager() {
        // Registered in the constructor, before any database is built with this holder, so Date
        // fields can be converted from the start.
        putTypeConverter(Date.class, new DateConverter());
    }

    /**
     * Opens the content, scribble and reader-note databases in the app's database folder and
     * creates their tables; a second call closes the databases opened before.
     */
    public static synchronized void init(Context context) {
        // Closes the databases of an earlier call before reopening, so the same files are not held
        // open twice.
        for (DatabaseDefinition database : databases) {
            database.close();
        }
        // A new holder on each call, so adapters registered by an earlier init are not kept.
        DatabaseManager holder = new DatabaseManager();
        databases = new DatabaseDefinition[]{new ContentDatabase(holder), new ScribbleDatabase(holder),
                new ReaderNoteDatabase(holder)};
        // Opening starts only after all three are built, each having registered its adapters with
        // the holder.
        for (DatabaseDefinition database : databases) {
            database.open(context);
        }
    }
}
