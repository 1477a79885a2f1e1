/*
 * Gives a typed property for each of the 14 columns of the note document table, for use in
 * queries. getAllColumnProperties lists them and getProperty finds one by name. Both must change
 * together with any column added to or renamed in ReaderNoteDocumentModel.
 */
package com.vallezo.kreader.note.model;

import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

import java.util.Date;

/**
 * The columns of the `ReaderNoteDocumentModel` table, in the order of its CREATE statement.
 */
public final class ReaderNoteDocumentModel_Table {

  /**
   * Only id is a LongProperty; each other column is a plain Property of its Java type.
   */
  public static final LongProperty id = new LongProperty(ReaderNoteDocumentModel.class, "id");
  public static final Property<Date> createdAt = new Property<Date>(ReaderNoteDocumentModel.class, "createdAt");
  public static final Property<Date> updatedAt = new Property<Date>(ReaderNoteDocumentModel.class, "updatedAt");
  public static final Property<String> uniqueId = new Property<String>(ReaderNoteDocumentModel.class, "uniqueId");
  public static final Property<String> parentUniqueId = new Property<String>(ReaderNoteDocumentModel.class, "parentUniqueId");
  public static final Property<String> subPageName = new Property<String>(ReaderNoteDocumentModel.class, "subPageName");
  public static final Property<String> title = new Property<String>(ReaderNoteDocumentModel.class, "title");
  public static final Property<String> extraAttributes = new Property<String>(ReaderNoteDocumentModel.class, "extraAttributes");
  public static final Property<Integer> type = new Property<Integer>(ReaderNoteDocumentModel.class, "type");
  public static final Property<Float> strokeWidth = new Property<Float>(ReaderNoteDocumentModel.class, "strokeWidth");
  public static final Property<Integer> strokeColor = new Property<Integer>(ReaderNoteDocumentModel.class, "strokeColor");
  public static final Property<Integer> currentShapeType = new Property<Integer>(ReaderNoteDocumentModel.class, "currentShapeType");
  public static final Property<Integer> background = new Property<Integer>(ReaderNoteDocumentModel.class, "background");
  /**
   * The map field is typed String here because its column holds the map as text, so any query on
   * it compares text.
   */
  public static final Property<String> readerNotePageNameMap = new Property<String>(ReaderNoteDocumentModel.class, "readerNotePageNameMap");

  /**
   * Builds a new array on each call, so a caller may reorder or change it without affecting later
   * calls.
   */
  public static final IProperty[] getAllColumnProperties() {
    return new IProperty[]{id, createdAt, updatedAt, uniqueId, parentUniqueId, subPageName, title, extraAttributes, type, strokeWidth, strokeColor, currentShapeType, background, readerNotePageNameMap};
  }

  /**
   * Returns the column of that name, quoted with backticks or not.
   */
  public static BaseProperty getProperty(String columnName) {
    // Every backtick is stripped, so "`title`" and "title" both match. Matching is case-sensitive,
    // so "Title" does not match, and a null name throws NullPointerException here.
    switch (columnName.replace("`", "")) {
      case "id":
        return id;
      case "createdAt":
        return createdAt;
      case "updatedAt":
        return updatedAt;
      case "uniqueId":
        return uniqueId;
      case "parentUniqueId":
        return parentUniqueId;
      case "subPageName":
        return subPageName;
      case "title":
        return title;
      case "extraAttributes":
        return extraAttributes;
      case "type":
        return type;
      case "strokeWidth":
        return strokeWidth;
      case "strokeColor":
        return strokeColor;
      case "currentShapeType":
        return currentShapeType;
      case "background":
        return background;
      case "readerNotePageNameMap":
        return readerNotePageNameMap;
      default:
        // An unknown name throws IllegalArgumentException; this method never returns null.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }
}
