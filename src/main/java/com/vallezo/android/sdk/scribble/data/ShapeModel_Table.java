/*
 * Gives each column of the ShapeModel table a typed DBFlow property for queries and conditions.
 * getAllColumnProperties returns all seventeen in declaration order. getProperty maps a column
 * name, with its backticks stripped, back to the matching static property.
 */
package com.vallezo.android.sdk.scribble.data;

import com.raizlabs.android.dbflow.data.Blob;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

import java.util.Date;

/**
 * The columns of the `ShapeModel` table, in the order of its CREATE statement.
 */
public final class ShapeModel_Table {

  public static final LongProperty id = new LongProperty(ShapeModel.class, "id");
  public static final Property<String> shapeUniqueId = new Property<String>(ShapeModel.class, "shapeUniqueId");
  public static final Property<Date> createdAt = new Property<Date>(ShapeModel.class, "createdAt");
  public static final Property<Date> updatedAt = new Property<Date>(ShapeModel.class, "updatedAt");
  public static final Property<String> documentUniqueId = new Property<String>(ShapeModel.class, "documentUniqueId");
  public static final Property<String> pageUniqueId = new Property<String>(ShapeModel.class, "pageUniqueId");
  public static final Property<String> subPageName = new Property<String>(ShapeModel.class, "subPageName");
  public static final Property<String> appId = new Property<String>(ShapeModel.class, "appId");
  /**
   * The boxed Integer and Float types here stand for the int and float fields of ShapeModel.
   */
  public static final Property<Integer> pageOriginWidth = new Property<Integer>(ShapeModel.class, "pageOriginWidth");
  public static final Property<Integer> pageOriginHeight = new Property<Integer>(ShapeModel.class, "pageOriginHeight");
  public static final Property<Integer> color = new Property<Integer>(ShapeModel.class, "color");
  public static final Property<Float> thickness = new Property<Float>(ShapeModel.class, "thickness");
  /**
   * Named zorder in lower case, and getProperty matches only that spelling, so "zOrder" throws.
   */
  public static final Property<Integer> zorder = new Property<Integer>(ShapeModel.class, "zorder");
  /**
   * A Blob column for ShapeModel.points, which the model holds as a List<TouchPoint>.
   */
  public static final Property<Blob> points = new Property<Blob>(ShapeModel.class, "points");
  /**
   * A String column for ShapeModel.boundingRect, which the model holds as a RectF.
   */
  public static final Property<String> boundingRect = new Property<String>(ShapeModel.class, "boundingRect");
  public static final Property<Integer> shapeType = new Property<Integer>(ShapeModel.class, "shapeType");
  public static final Property<String> extraAttributes = new Property<String>(ShapeModel.class, "extraAttributes");

  public static final IProperty[] getAllColumnProperties() {
    // A new array is built on each call, in the same order as the fields above.
    return new IProperty[]{id, shapeUniqueId, createdAt, updatedAt, documentUniqueId, pageUniqueId, subPageName, appId, pageOriginWidth, pageOriginHeight, color, thickness, zorder, points, boundingRect, shapeType, extraAttributes};
  }

  /**
   * Returns the column of that name, quoted with backticks or not.
   */
  public static BaseProperty getProperty(String columnName) {
    // Every backtick is stripped first; for example "`pageUniqueId`" gives pageUniqueId. A null
    // name throws NullPointerException.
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
      case "subPageName":
        return subPageName;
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
        // Reached for a misspelled name or a column of another table, such as NoteModel's "title".
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }
}
