/*
 * Gives a typed property for each of the 17 columns of the shape table, for use in queries.
 * getAllColumnProperties lists them in declaration order, and getProperty finds one by name. Both
 * must change together with any column added to or renamed in ReaderNoteShapeModel.
 */
package com.vallezo.kreader.note.model;

import com.raizlabs.android.dbflow.data.Blob;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

import java.util.Date;

/**
 * The columns of the `ReaderNoteShapeModel` table, in the order of its CREATE statement.
 */
public final class ReaderNoteShapeModel_Table {

  /**
   * Only id is a LongProperty; each other column is a plain Property of its stored type.
   */
  public static final LongProperty id = new LongProperty(ReaderNoteShapeModel.class, "id");
  public static final Property<String> shapeUniqueId = new Property<String>(ReaderNoteShapeModel.class, "shapeUniqueId");
  public static final Property<Date> createdAt = new Property<Date>(ReaderNoteShapeModel.class, "createdAt");
  public static final Property<Date> updatedAt = new Property<Date>(ReaderNoteShapeModel.class, "updatedAt");
  public static final Property<String> documentUniqueId = new Property<String>(ReaderNoteShapeModel.class, "documentUniqueId");
  public static final Property<String> pageUniqueId = new Property<String>(ReaderNoteShapeModel.class, "pageUniqueId");
  public static final Property<String> subPageUniqueId = new Property<String>(ReaderNoteShapeModel.class, "subPageUniqueId");
  public static final Property<String> appId = new Property<String>(ReaderNoteShapeModel.class, "appId");
  public static final Property<Integer> pageOriginWidth = new Property<Integer>(ReaderNoteShapeModel.class, "pageOriginWidth");
  public static final Property<Integer> pageOriginHeight = new Property<Integer>(ReaderNoteShapeModel.class, "pageOriginHeight");
  public static final Property<Integer> color = new Property<Integer>(ReaderNoteShapeModel.class, "color");
  public static final Property<Float> thickness = new Property<Float>(ReaderNoteShapeModel.class, "thickness");
  public static final Property<Integer> zorder = new Property<Integer>(ReaderNoteShapeModel.class, "zorder");
  /**
   * The field is a List of TouchPoint, but the column is typed Blob, so queries on it compare
   * bytes, not points.
   */
  public static final Property<Blob> points = new Property<Blob>(ReaderNoteShapeModel.class, "points");
  /**
   * The field is a RectF, but the column holds text, so queries on it compare strings.
   */
  public static final Property<String> boundingRect = new Property<String>(ReaderNoteShapeModel.class, "boundingRect");
  public static final Property<Integer> shapeType = new Property<Integer>(ReaderNoteShapeModel.class, "shapeType");
  public static final Property<String> extraAttributes = new Property<String>(ReaderNoteShapeModel.class, "extraAttributes");

  /**
   * Builds a new array on each call, so a caller may change it without affecting later calls.
   */
  public static final IProperty[] getAllColumnProperties() {
    return new IProperty[]{id, shapeUniqueId, createdAt, updatedAt, documentUniqueId, pageUniqueId, subPageUniqueId, appId, pageOriginWidth, pageOriginHeight, color, thickness, zorder, points, boundingRect, shapeType, extraAttributes};
  }

  /**
   * Returns the column of that name, quoted with backticks or not.
   */
  public static BaseProperty getProperty(String columnName) {
    // Every backtick is stripped, so "`zorder`" and "zorder" both match. Matching is
    // case-sensitive, so "zOrder" does not, and a null name throws NullPointerException here.
    switch (columnName.replace("`", "")) {
      case "id":
        return id;
      case "shapeUniqueId":
        return shapeUniqueId;
      case "createdAt":
        return createdAt;
      case "updatedAt":
        return updatedAt;
      case "documentUniqueId":
        return documentUniqueId;
      case "pageUniqueId":
        return pageUniqueId;
      case "subPageUniqueId":
        return subPageUniqueId;
      case "appId":
        return appId;
      case "pageOriginWidth":
        return pageOriginWidth;
      case "pageOriginHeight":
        return pageOriginHeight;
      case "color":
        return color;
      case "thickness":
        return thickness;
      case "zorder":
        return zorder;
      case "points":
        return points;
      case "boundingRect":
        return boundingRect;
      case "shapeType":
        return shapeType;
      case "extraAttributes":
        return extraAttributes;
      default:
        // An unknown name throws IllegalArgumentException; this method never returns null.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }
}
