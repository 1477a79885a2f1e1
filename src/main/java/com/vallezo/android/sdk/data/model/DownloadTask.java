/*
 * Holds one download's record as a DBFlow Model, with public fields for its identifiers, name,
 * url, path and finish time. The two timestamps alone sit behind getters and setters.
 */
package com.vallezo.android.sdk.data.model;

import com.raizlabs.android.dbflow.structure.Model;

import java.util.Date;

/**
 * A row of the `DownloadTask` table, mapped by DownloadTask_Adapter.
 */
public class DownloadTask implements Model {

  public long id;
  public String guid;
  public String idString;
  public int taskId;
  public String name;
  public String url;
  public String path;
  public Date finishedAt;
  /**
   * These are private, so other code reads and writes them only through the accessors below, which
   * assign and return without checks.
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
