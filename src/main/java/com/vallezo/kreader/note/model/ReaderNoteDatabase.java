/*
 * Registers adapters for the ReaderNoteDocumentModel and ReaderNoteShapeModel tables, each made
 * with the holder and this definition, under the database name "ReaderNoteDatabase".
 */
package com.vallezo.kreader.note.model;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;

/**
 * The database of the reader's note document and shape tables.
 */
public final class ReaderNoteDatabase extends DatabaseDefinition {

  public ReaderNoteDatabase(DatabaseHolder holder) {
    addModelAdapter(new ReaderNoteDocumentModel_Adapter(holder, this), holder);
    addModelAdapter(new ReaderNoteShapeModel_Adapter(holder, this), holder);
  }

  @Override
  public final String getDatabaseName() {
    return "ReaderNoteDatabase";
  }
}
