/*
 * Holds one stored download link with its url, provider, ext, md5 and expires values plus ids and
 * timestamps, kept in a table not named after the class.
 */
package com.vallezo.android.sdk.data.model;

import com.raizlabs.android.dbflow.structure.Model;

import java.util.Date;

/**
 * A row of the `DownloadsHistory` table, mapped by DownloadLink_Adapter.
 */
public class DownloadLink implements Model {

  public long id;
  public String guid;
  public String idString;
  public String ext;
  public String provider;
  public String url;
  public String md5;
  /**
   * A primitive long, so an unset link holds 0 rather than null.
   */
  public long expires;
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
