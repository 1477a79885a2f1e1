/*
 * Holds one library's record as a DBFlow Model: its identifiers, name, description, a query
 * string, free-form extra attributes and a parent id string. Creation and update times are kept in
 * private fields behind plain accessors.
 */
package com.vallezo.android.sdk.data.model;

import com.raizlabs.android.dbflow.structure.Model;

import java.util.Date;

/**
 * A row of the `Library` table, mapped by Library_Adapter.
 */
public class Library implements Model {

  public long id;
  public String guid;
  public String idString;
  public String name;
  public String description;
  public String queryString;
  public String extraAttributes;
  public String parentUniqueId;
  /**
   * Unlike the public fields above, the timestamps change only through setCreatedAt and
   * setUpdatedAt, which store the given Date as is.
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
