/*
 * Holds one stored dictionary entry: titles and descriptive texts, a language pair, counters, a
 * rating and several string-encoded fields, with ids and timestamps.
 */
package com.vallezo.android.sdk.data.model;

import com.raizlabs.android.dbflow.structure.Model;

import java.util.Date;

/**
 * A row of the `Dictionary` table, mapped by Dictionary_Adapter.
 */
public class Dictionary implements Model {

  public long id;
  public String guid;
  public String idString;
  public String title;
  public String name;
  public String summary;
  public String description;
  public String company;
  public String officialComment;
  public String textContent;
  public int rs;
  public float rating;
  public String ownerId;
  public String distributeChannel;
  public String authorString;
  public String categoryString;
  public String storageString;
  public String coversString;
  /**
   * These four are primitive longs, so an unset object holds 0 for each rather than null.
   */
  public long consumer;
  public long viewCount;
  public long downloadCount;
  public long commentsCount;
  public String md5;
  public String sourceLanguage;
  public String targetLanguage;
  /**
   * Only the two dates use accessors; every other column is a public field read and written
   * directly.
   */
  private Date createdAt;
  private Date updatedAt;

  public Date getCreatedAt() {
    return createdAt;
  }

  public void setCreatedAt(Date createdAt) {
    this.createdAt = createdAt;
  }

  public Date getUpdatedAt() {
    return updatedAt;
  }

  public void setUpdatedAt(Date updatedAt) {
    this.updatedAt = updatedAt;
  }
}
