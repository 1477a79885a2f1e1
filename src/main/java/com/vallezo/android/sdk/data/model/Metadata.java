/*
 * Describes one document as a DBFlow Model: bibliographic fields, storage location and size,
 * access and modification times, reading progress, favorite and rating flags, and cloud and parent
 * ids. Read-only accessors cover part of the fields, and isReaded derives a status from two of
 * them. Only createdAt and updatedAt are private, so every other field can also be written
 * directly, and the accessors add no checks.
 */
package com.vallezo.android.sdk.data.model;

import com.raizlabs.android.dbflow.structure.Model;

import java.util.Date;

/**
 * A row of the `Metadata` table, mapped by Metadata_Adapter.
 */
public class Metadata implements Model {

  public long id;
  public String guid;
  public String idString;
  public String name;
  public String title;
  public String authors;
  public String publisher;
  public String language;
  public String ISBN;
  public String description;
  public String location;
  public String nativeAbsolutePath;
  public long size;
  public String encoding;
  public Date lastAccess;
  public Date lastModified;
  public String progress;
  public int favorite;
  public int rating;
  public String tags;
  public String series;
  public String extraAttributes;
  public String type;
  public String cloudId;
  public String parentId;
  private Date createdAt;
  private Date updatedAt;

  /**
   * The one setter for a public field. It assigns the value as given, including null.
   */
  public void setIdString(String idString) {
    this.idString = idString;
  }

  public String getName() {
    return name;
  }

  public String getTitle() {
    return title;
  }

  public String getAuthors() {
    return authors;
  }

  public String getPublisher() {
    return publisher;
  }

  public long getSize() {
    return size;
  }

  public Date getLastAccess() {
    return lastAccess;
  }

  public Date getLastModified() {
    return lastModified;
  }

  public String getTags() {
    return tags;
  }

  public String getSeries() {
    return series;
  }

  public String getExtraAttributes() {
    return extraAttributes;
  }

  public String getType() {
    return type;
  }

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

  /**
   * Read as the READED filter reads it: opened at least once and with a progress.
   */
  public boolean isReaded() {
    // True only when both fields are non-null. A document with a lastAccess date but a null
    // progress gives false, and so does one with a progress string but no lastAccess. The content
    // of progress is not inspected, so an empty string still counts.
    return lastAccess != null && progress != null;
  }
}
