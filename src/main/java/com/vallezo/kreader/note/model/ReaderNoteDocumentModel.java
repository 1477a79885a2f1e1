/*
 * Holds one note document row as public fields, each named as its column in
 * ReaderNoteDocumentModel_Table.
 */
package com.vallezo.kreader.note.model;

import com.raizlabs.android.dbflow.structure.Model;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * A row of the `ReaderNoteDocumentModel` table, mapped by ReaderNoteDocumentModel_Adapter.
 */
public class ReaderNoteDocumentModel implements Model {

  public long id;
  public Date createdAt;
  public Date updatedAt;
  public String uniqueId;
  public String parentUniqueId;
  public String subPageName;
  public String title;
  public String extraAttributes;
  public int type;
  public float strokeWidth;
  public int strokeColor;
  public int currentShapeType;
  public int background;
  /**
   * The table declares this column as a String, so the map is stored as text.
   */
  public Map<String, List<String>> readerNotePageNameMap;
}
