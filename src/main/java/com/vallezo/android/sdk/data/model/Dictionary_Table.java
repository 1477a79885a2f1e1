/*
 * Declares a typed property for each of the twenty-seven columns of the Dictionary table, the
 * widest table shown, for building queries and conditions. getAllColumnProperties returns them in
 * declaration order and getProperty resolves a name to the same static instance. Because the
 * fields, the array and the switch each name every column separately, a column added to one must
 * be added to the other two, or it is left out of the full list or cannot be looked up by name.
 */
package com.vallezo.android.sdk.data.model;

import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

import java.util.Date;

/**
 * The columns of the `Dictionary` table, in the order of its CREATE statement.
 */
public final class Dictionary_Table {

  /**
   * Only id gets the LongProperty subtype; the other long columns, consumer through commentsCount,
   * use the generic Property<Long>.
   */
  public static final LongProperty id = new LongProperty(Dictionary.class, "id");
  public static final Property<String> guid = new Property<String>(Dictionary.class, "guid");
  public static final Property<String> idString = new Property<String>(Dictionary.class, "idString");
  public static final Property<String> title = new Property<String>(Dictionary.class, "title");
  public static final Property<String> name = new Property<String>(Dictionary.class, "name");
  public static final Property<String> summary = new Property<String>(Dictionary.class, "summary");
  public static final Property<String> description = new Property<String>(Dictionary.class, "description");
  public static final Property<String> company = new Property<String>(Dictionary.class, "company");
  public static final Property<String> officialComment = new Property<String>(Dictionary.class, "officialComment");
  public static final Property<String> textContent = new Property<String>(Dictionary.class, "textContent");
  /**
   * An int column, typed as Property<Integer> to match the model's int field.
   */
  public static final Property<Integer> rs = new Property<Integer>(Dictionary.class, "rs");
  /**
   * The only floating-point column, matching the model's float field.
   */
  public static final Property<Float> rating = new Property<Float>(Dictionary.class, "rating");
  public static final Property<String> ownerId = new Property<String>(Dictionary.class, "ownerId");
  public static final Property<String> distributeChannel = new Property<String>(Dictionary.class, "distributeChannel");
  public static final Property<String> authorString = new Property<String>(Dictionary.class, "authorString");
  public static final Property<String> categoryString = new Property<String>(Dictionary.class, "categoryString");
  public static final Property<String> storageString = new Property<String>(Dictionary.class, "storageString");
  public static final Property<String> coversString = new Property<String>(Dictionary.class, "coversString");
  /**
   * consumer, viewCount, downloadCount and commentsCount are long in the model, so their
   * properties take Long values.
   */
  public static final Property<Long> consumer = new Property<Long>(Dictionary.class, "consumer");
  public static final Property<Long> viewCount = new Property<Long>(Dictionary.class, "viewCount");
  public static final Property<Long> downloadCount = new Property<Long>(Dictionary.class, "downloadCount");
  public static final Property<Long> commentsCount = new Property<Long>(Dictionary.class, "commentsCount");
  public static final Property<String> md5 = new Property<String>(Dictionary.class, "md5");
  public static final Property<String> sourceLanguage = new Property<String>(Dictionary.class, "sourceLanguage");
  public static final Property<String> targetLanguage = new Property<String>(Dictionary.class, "targetLanguage");
  public static final Property<Date> createdAt = new Property<Date>(Dictionary.class, "createdAt");
  public static final Property<Date> updatedAt = new Property<Date>(Dictionary.class, "updatedAt");

  public static final IProperty[] getAllColumnProperties() {
    // Builds a new array on each call, listing all twenty-seven properties in the same order as
    // the fields above, so callers may change it freely.
    return new IProperty[]{id, guid, idString, title, name, summary, description, company, officialComment, textContent, rs, rating, ownerId, distributeChannel, authorString, categoryString, storageString, coversString, consumer, viewCount, downloadCount, commentsCount, md5, sourceLanguage, targetLanguage, createdAt, updatedAt};
  }

  /**
   * Returns the column of that name, quoted with backticks or not.
   */
  public static BaseProperty getProperty(String columnName) {
    // Every backtick is stripped before matching, so `title` and title resolve to the same
    // property; a null name throws at replace.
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
      case "md5":
        return md5;
      case "sourceLanguage":
        return sourceLanguage;
      case "targetLanguage":
        return targetLanguage;
      case "createdAt":
        return createdAt;
      case "updatedAt":
        return updatedAt;
      default:
        // Matching is case-sensitive and exact, so sourcelanguage or an unknown name ends in this
        // exception, never a null property.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }
}
