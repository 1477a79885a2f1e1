/*
 * Defines the DBFlow database named ScribbleDatabase. On construction, it registers the note and
 * shape model adapters with the holder passed in.
 */
package com.vallezo.android.sdk.scribble.data;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;

/**
 * The database of the scribble note and shape tables.
 */
public final class ScribbleDatabase extends DatabaseDefinition {

  public ScribbleDatabase(DatabaseHolder holder) {
    addModelAdapter(new NoteModel_Adapter(holder, this), holder);
    addModelAdapter(new ShapeModel_Adapter(holder, this), holder);
  }

  @Override
  public final String getDatabaseName() {
    return "ScribbleDatabase";
  }
}
