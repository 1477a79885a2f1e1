/*
 * Maps the ten columns of the DownloadsHistory table, which DownloadLink rows fill, to typed
 * properties. getAllColumnProperties lists them in declaration order and getProperty resolves a
 * name to the same static instance.
 */
package com.vallezo.android.sdk.data.model;

import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

import java.util.Date;

/**
 * The columns of the `DownloadsHistory` table, in the order of its CREATE statement.
 */
public final class DownloadLink_Table {

  /**
   * Only id is a LongProperty; expires, also a long, uses the generic Property<Long>.
   */
  public static final LongProperty id = new LongProperty(DownloadLink.class, "id");
  public static final Property<String> guid = new Property<String>(DownloadLink.class, "guid");
  public static final Property<String> idString = new Property<String>(DownloadLink.class, "idString");
  public static final Property<String> ext = new Property<String>(DownloadLink.class, "ext");
  public static final Property<String> provider = new Property<String>(DownloadLink.class, "provider");
  public static final Property<String> url = new Property<String>(DownloadLink.class, "url");
  public static final Property<String> md5 = new Property<String>(DownloadLink.class, "md5");
  public static final Property<Long> expires = new Property<Long>(DownloadLink.class, "expires");
  public static final Property<Date> createdAt = new Property<Date>(DownloadLink.class, "createdAt");
  public static final Property<Date> updatedAt = new Property<Date>(DownloadLink.class, "updatedAt");

  public static final IProperty[] getAllColumnProperties() {
    // A fresh array per call, so callers can change it without touching the fields.
    return new IProperty[]{id, guid, idString, ext, provider, url, md5, expires, createdAt, updatedAt};
  }

  /**
   * Returns the column of that name, quoted with backticks or not.
   */
  public static BaseProperty getProperty(String columnName) {
    // All backticks are removed before matching, so `url` and url give one property; a null name
    // throws here.
    switch (columnName.replace("`", "")) {
      case "id":
        return id;
      case "guid":
        return guid;
      case "idString":
        return idString;
      case "ext":
        return ext;
      case "provider":
        return provider;
      case "url":
        return url;
      case "md5":
        return md5;
      case "expires":
        return expires;
      case "createdAt":
        return createdAt;
      case "updatedAt":
        return updatedAt;
      default:
        // Case-sensitive exact matching: URL or any other unknown name throws instead of returning
        // null.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }
}
