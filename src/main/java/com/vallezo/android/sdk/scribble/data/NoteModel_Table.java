/*
 * Gives each column of the NoteModel table a typed DBFlow property for building queries and
 * conditions. getAllColumnProperties returns all fourteen in declaration order. getProperty turns
 * a column name, with or without backticks, back into the matching static property.
 */
package com.vallezo.android.sdk.scribble.data;

import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

import java.util.Date;

/**
 * The columns of the `NoteModel` table, in the order of its CREATE statement.
 */
public final class NoteModel_Table {

  public static final LongProperty id = new LongProperty(NoteModel.class, "id");
  public static final Property<Date> createdAt = new Property<Date>(NoteModel.class, "createdAt");
  public static final Property<Date> updatedAt = new Property<Date>(NoteModel.class, "updatedAt");
  public static final Property<String> uniqueId = new Property<String>(NoteModel.class, "uniqueId");
  public static final Property<String> parentUniqueId = new Property<String>(NoteModel.class, "parentUniqueId");
  public static final Property<String> subPageName = new Property<String>(NoteModel.class, "subPageName");
  public static final Property<String> title = new Property<String>(NoteModel.class, "title");
  public static final Property<String> extraAttributes = new Property<String>(NoteModel.class, "extraAttributes");
  /**
   * The int fields of NoteModel appear here as boxed Integer properties, and strokeWidth as Float.
   */
  public static final Property<Integer> type = new Property<Integer>(NoteModel.class, "type");
  public static final Property<Float> strokeWidth = new Property<Float>(NoteModel.class, "strokeWidth");
  public static final Property<Integer> strokeColor = new Property<Integer>(NoteModel.class, "strokeColor");
  public static final Property<Integer> currentShapeType = new Property<Integer>(NoteModel.class, "currentShapeType");
  public static final Property<Integer> background = new Property<Integer>(NoteModel.class, "background");
  /**
   * Typed String while NoteModel.pageNameList is a List<String>, so conditions on this column take
   * a String value.
   */
  public static final Property<String> pageNameList = new Property<String>(NoteModel.class, "pageNameList");

  public static final IProperty[] getAllColumnProperties() {
    // A new array is built on each call; its order matches the field declarations above, starting
    // with id.
    return new IProperty[]{id, createdAt, updatedAt, uniqueId, parentUniqueId, subPageName, title, extraAttributes, type, strokeWidth, strokeColor, currentShapeType, background, pageNameList};
  }

  /**
   * Returns the column of that name, quoted with backticks or not.
   */
  public static BaseProperty getProperty(String columnName) {
    // Every backtick is removed first, so "`title`" resolves to title. A null name throws
    // NullPointerException before any case is tried.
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
      case "pageNameList":
        return pageNameList;
      default:
        // An unknown or differently cased name, such as "Title", throws rather than returning
        // null.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }
}
