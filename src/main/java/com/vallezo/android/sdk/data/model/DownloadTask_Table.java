/*
 * Exposes each DownloadTask column as a static DBFlow property object, which query code can use to
 * select, compare or order by. getAllColumnProperties lists every column in declaration order, and
 * getProperty maps a column name back to the same shared instance. A column added to DownloadTask
 * needs a constant here, an entry in the array and a case in the switch, or the three will
 * disagree.
 */
package com.vallezo.android.sdk.data.model;

import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

import java.util.Date;

/**
 * The columns of the `DownloadTask` table, in the order of its CREATE statement.
 */
public final class DownloadTask_Table {

  /**
   * The key column uses LongProperty, which works on primitive long values. Every other column
   * uses the generic Property with a boxed type.
   */
  public static final LongProperty id = new LongProperty(DownloadTask.class, "id");
  public static final Property<String> guid = new Property<String>(DownloadTask.class, "guid");
  public static final Property<String> idString = new Property<String>(DownloadTask.class, "idString");
  public static final Property<Integer> taskId = new Property<Integer>(DownloadTask.class, "taskId");
  public static final Property<String> name = new Property<String>(DownloadTask.class, "name");
  public static final Property<String> url = new Property<String>(DownloadTask.class, "url");
  public static final Property<String> path = new Property<String>(DownloadTask.class, "path");
  public static final Property<Date> finishedAt = new Property<Date>(DownloadTask.class, "finishedAt");
  public static final Property<Date> createdAt = new Property<Date>(DownloadTask.class, "createdAt");
  public static final Property<Date> updatedAt = new Property<Date>(DownloadTask.class, "updatedAt");

  public static final IProperty[] getAllColumnProperties() {
    // A new array is built on each call, so a caller that reorders or overwrites it leaves the
    // static constants untouched.
    return new IProperty[]{id, guid, idString, taskId, name, url, path, finishedAt, createdAt, updatedAt};
  }

  /**
   * Returns the column of that name, quoted with backticks or not.
   */
  public static BaseProperty getProperty(String columnName) {
    // Every backtick is stripped, not only an outer pair, and the match is case-sensitive. So
    // "`url`" and "url" both return url, while "URL" throws. A null name fails with
    // NullPointerException in replace, before the switch runs.
    switch (columnName.replace("`", "")) {
      case "id":
        return id;
      case "guid":
        return guid;
      case "idString":
        return idString;
      case "taskId":
        return taskId;
      case "name":
        return name;
      case "url":
        return url;
      case "path":
        return path;
      case "finishedAt":
        return finishedAt;
      case "createdAt":
        return createdAt;
      case "updatedAt":
        return updatedAt;
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }
}
