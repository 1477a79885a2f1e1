/*
 * Declares one static DBFlow property per Metadata column, twenty-seven in all, for building
 * queries on the Metadata table. getAllColumnProperties lists them in declaration order, and
 * getProperty maps a column name string back to the matching constant. The constants, the array
 * and the switch cases must each list the same columns; a column present in one but not in another
 * gives a lookup that throws or a list that is short.
 */
package com.vallezo.android.sdk.data.model;

import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

import java.util.Date;

/**
 * The columns of the `Metadata` table, in the order of its CREATE statement.
 */
public final class Metadata_Table {

  /**
   * LongProperty takes primitive long operands in conditions. Every other column here uses the
   * generic Property with a boxed or object type.
   */
  public static final LongProperty id = new LongProperty(Metadata.class, "id");
  public static final Property<String> guid = new Property<String>(Metadata.class, "guid");
  public static final Property<String> idString = new Property<String>(Metadata.class, "idString");
  public static final Property<String> name = new Property<String>(Metadata.class, "name");
  public static final Property<String> title = new Property<String>(Metadata.class, "title");
  public static final Property<String> authors = new Property<String>(Metadata.class, "authors");
  public static final Property<String> publisher = new Property<String>(Metadata.class, "publisher");
  public static final Property<String> language = new Property<String>(Metadata.class, "language");
  /**
   * Both the constant and the column name are upper-case, and getProperty matches
   * case-sensitively, so "isbn" does not resolve.
   */
  public static final Property<String> ISBN = new Property<String>(Metadata.class, "ISBN");
  public static final Property<String> description = new Property<String>(Metadata.class, "description");
  public static final Property<String> location = new Property<String>(Metadata.class, "location");
  public static final Property<String> nativeAbsolutePath = new Property<String>(Metadata.class, "nativeAbsolutePath");
  /**
   * Boxed Long here, while Metadata.size is a primitive long, so comparisons on this constant take
   * Long values.
   */
  public static final Property<Long> size = new Property<Long>(Metadata.class, "size");
  public static final Property<String> encoding = new Property<String>(Metadata.class, "encoding");
  /**
   * Typed as Date, like lastModified and the timestamps. Metadata.isReaded needs this field
   * non-null together with progress.
   */
  public static final Property<Date> lastAccess = new Property<Date>(Metadata.class, "lastAccess");
  public static final Property<Date> lastModified = new Property<Date>(Metadata.class, "lastModified");
  /**
   * Held as a String column. isReaded only checks it for null and never parses it.
   */
  public static final Property<String> progress = new Property<String>(Metadata.class, "progress");
  /**
   * favorite and rating are boxed Integer properties over the primitive int fields of Metadata.
   */
  public static final Property<Integer> favorite = new Property<Integer>(Metadata.class, "favorite");
  public static final Property<Integer> rating = new Property<Integer>(Metadata.class, "rating");
  public static final Property<String> tags = new Property<String>(Metadata.class, "tags");
  public static final Property<String> series = new Property<String>(Metadata.class, "series");
  public static final Property<String> extraAttributes = new Property<String>(Metadata.class, "extraAttributes");
  public static final Property<String> type = new Property<String>(Metadata.class, "type");
  public static final Property<String> cloudId = new Property<String>(Metadata.class, "cloudId");
  public static final Property<String> parentId = new Property<String>(Metadata.class, "parentId");
  public static final Property<Date> createdAt = new Property<Date>(Metadata.class, "createdAt");
  public static final Property<Date> updatedAt = new Property<Date>(Metadata.class, "updatedAt");

  public static final IProperty[] getAllColumnProperties() {
    // Allocated anew on each call: 27 entries in the same order as the constants, starting with id
    // and ending with updatedAt.
    return new IProperty[]{id, guid, idString, name, title, authors, publisher, language, ISBN, description, location, nativeAbsolutePath, size, encoding, lastAccess, lastModified, progress, favorite, rating, tags, series, extraAttributes, type, cloudId, parentId, createdAt, updatedAt};
  }

  /**
   * Returns the column of that name, quoted with backticks or not.
   */
  public static BaseProperty getProperty(String columnName) {
    // Strips every backtick before the switch, so "`nativeAbsolutePath`" and "nativeAbsolutePath"
    // both resolve. Matching is exact and case-sensitive, any other string throws
    // IllegalArgumentException, and null throws NullPointerException at replace.
    switch (columnName.replace("`", "")) {
      case "id":
        return id;
      case "guid":
        return guid;
      case "idString":
        return idString;
      case "name":
        return name;
      case "title":
        return title;
      case "authors":
        return authors;
      case "publisher":
        return publisher;
      case "language":
        return language;
      case "ISBN":
        return ISBN;
      case "description":
        return description;
      case "location":
        return location;
      case "nativeAbsolutePath":
        return nativeAbsolutePath;
      case "size":
        return size;
      case "encoding":
        return encoding;
      case "lastAccess":
        return lastAccess;
      case "lastModified":
        return lastModified;
      case "progress":
        return progress;
      case "favorite":
        return favorite;
      case "rating":
        return rating;
      case "tags":
        return tags;
      case "series":
        return series;
      case "extraAttributes":
        return extraAttributes;
      case "type":
        return type;
      case "cloudId":
        return cloudId;
      case "parentId":
        return parentId;
      case "createdAt":
        return createdAt;
      case "updatedAt":
        return updatedAt;
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }
}
