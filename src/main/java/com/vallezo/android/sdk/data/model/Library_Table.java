/*
 * Defines one static DBFlow property per Library column, each bound to the Library class and its
 * column name. Queries take these shared constants directly. getAllColumnProperties returns them
 * as one array, and getProperty resolves a name string to the matching constant. Each column has
 * to appear in all three places, so any rename must be made in each of them.
 */
package com.vallezo.android.sdk.data.model;

import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

import java.util.Date;

/**
 * The columns of the `Library` table, in the order of its CREATE statement.
 */
public final class Library_Table {

  /**
   * id is a LongProperty, so comparisons on it take primitive long operands. The other columns are
   * typed Property instances over String or Date.
   */
  public static final LongProperty id = new LongProperty(Library.class, "id");
  public static final Property<String> guid = new Property<String>(Library.class, "guid");
  public static final Property<String> idString = new Property<String>(Library.class, "idString");
  public static final Property<String> name = new Property<String>(Library.class, "name");
  public static final Property<String> description = new Property<String>(Library.class, "description");
  public static final Property<String> queryString = new Property<String>(Library.class, "queryString");
  public static final Property<String> extraAttributes = new Property<String>(Library.class, "extraAttributes");
  public static final Property<String> parentUniqueId = new Property<String>(Library.class, "parentUniqueId");
  public static final Property<Date> createdAt = new Property<Date>(Library.class, "createdAt");
  public static final Property<Date> updatedAt = new Property<Date>(Library.class, "updatedAt");

  public static final IProperty[] getAllColumnProperties() {
    // Built afresh on every call, ten entries long, in the same order as the constants above.
    return new IProperty[]{id, guid, idString, name, description, queryString, extraAttributes, parentUniqueId, createdAt, updatedAt};
  }

  /**
   * Returns the column of that name, quoted with backticks or not.
   */
  public static BaseProperty getProperty(String columnName) {
    // Removes all backticks before matching, so quoted and bare forms resolve alike. For example,
    // "`queryString`" gives queryString. Case must match exactly, and any name without a case,
    // such as "QueryString", ends in IllegalArgumentException.
    switch (columnName.replace("`", "")) {
      case "id":
        return id;
      case "guid":
        return guid;
      case "idString":
        return idString;
      case "name":
        return name;
      case "description":
        return description;
      case "queryString":
        return queryString;
      case "extraAttributes":
        return extraAttributes;
      case "parentUniqueId":
        return parentUniqueId;
      case "createdAt":
        return createdAt;
      case "updatedAt":
        return updatedAt;
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }
}
