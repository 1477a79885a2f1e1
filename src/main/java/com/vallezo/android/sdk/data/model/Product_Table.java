/*
 * Exposes all 24 Product columns as static DBFlow property constants for building queries.
 * getAllColumnProperties gives them in declaration order, and getProperty resolves a column name
 * to the same shared constant. A column change must be made to the constant list, the array and
 * the switch together, or lookups and full-column listings will drift apart.
 */
package com.vallezo.android.sdk.data.model;

import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

import java.util.Date;

/**
 * The columns of the `Product` table, in the order of its CREATE statement.
 */
public final class Product_Table {

  /**
   * LongProperty takes primitive long values in conditions. Every other column, including the long
   * counters below, uses the generic Property with a boxed type.
   */
  public static final LongProperty id = new LongProperty(Product.class, "id");
  public static final Property<String> guid = new Property<String>(Product.class, "guid");
  public static final Property<String> idString = new Property<String>(Product.class, "idString");
  public static final Property<String> title = new Property<String>(Product.class, "title");
  public static final Property<String> name = new Property<String>(Product.class, "name");
  public static final Property<String> summary = new Property<String>(Product.class, "summary");
  public static final Property<String> description = new Property<String>(Product.class, "description");
  public static final Property<String> company = new Property<String>(Product.class, "company");
  public static final Property<String> officialComment = new Property<String>(Product.class, "officialComment");
  public static final Property<String> textContent = new Property<String>(Product.class, "textContent");
  /**
   * Boxed Integer over the primitive int field rs, which is used as it stands.
   */
  public static final Property<Integer> rs = new Property<Integer>(Product.class, "rs");
  /**
   * Boxed Float, matching the float rating field of Product.
   */
  public static final Property<Float> rating = new Property<Float>(Product.class, "rating");
  public static final Property<String> ownerId = new Property<String>(Product.class, "ownerId");
  public static final Property<String> distributeChannel = new Property<String>(Product.class, "distributeChannel");
  public static final Property<String> authorString = new Property<String>(Product.class, "authorString");
  public static final Property<String> categoryString = new Property<String>(Product.class, "categoryString");
  public static final Property<String> storageString = new Property<String>(Product.class, "storageString");
  public static final Property<String> coversString = new Property<String>(Product.class, "coversString");
  /**
   * consumer and the three counters use boxed Long here, although they are primitive long fields
   * in the model.
   */
  public static final Property<Long> consumer = new Property<Long>(Product.class, "consumer");
  public static final Property<Long> viewCount = new Property<Long>(Product.class, "viewCount");
  public static final Property<Long> downloadCount = new Property<Long>(Product.class, "downloadCount");
  public static final Property<Long> commentsCount = new Property<Long>(Product.class, "commentsCount");
  public static final Property<Date> createdAt = new Property<Date>(Product.class, "createdAt");
  public static final Property<Date> updatedAt = new Property<Date>(Product.class, "updatedAt");

  public static final IProperty[] getAllColumnProperties() {
    // A new 24-entry array on each call, from id through updatedAt in declaration order.
    return new IProperty[]{id, guid, idString, title, name, summary, description, company, officialComment, textContent, rs, rating, ownerId, distributeChannel, authorString, categoryString, storageString, coversString, consumer, viewCount, downloadCount, commentsCount, createdAt, updatedAt};
  }

  /**
   * Returns the column of that name, quoted with backticks or not.
   */
  public static BaseProperty getProperty(String columnName) {
    // Every backtick is removed before matching, so "`officialComment`" returns officialComment.
    // The match is exact and case-sensitive, so "OfficialComment" throws IllegalArgumentException,
    // and a null name throws NullPointerException at replace.
    switch (columnName.replace("`", "")) {
      case "id":
        return id;
      case "guid":
        return guid;
      case "idString":
        return idString;
      case "title":
        return title;
      case "name":
        return name;
      case "summary":
        return summary;
      case "description":
        return description;
      case "company":
        return company;
      case "officialComment":
        return officialComment;
      case "textContent":
        return textContent;
      case "rs":
        return rs;
      case "rating":
        return rating;
      case "ownerId":
        return ownerId;
      case "distributeChannel":
        return distributeChannel;
      case "authorString":
        return authorString;
      case "categoryString":
        return categoryString;
      case "storageString":
        return storageString;
      case "coversString":
        return coversString;
      case "consumer":
        return consumer;
      case "viewCount":
        return viewCount;
      case "downloadCount":
        return downloadCount;
      case "commentsCount":
        return commentsCount;
      case "createdAt":
        return createdAt;
      case "updatedAt":
        return updatedAt;
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }
}
