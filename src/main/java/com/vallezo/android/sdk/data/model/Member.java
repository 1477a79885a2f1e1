/*
 * Holds one group membership as a DBFlow Model: row identifiers, the account as a JSON object, a
 * nickname within the group and an integer role. The timestamps are private with plain accessors.
 */
package com.vallezo.android.sdk.data.model;

import com.alibaba.fastjson.JSONObject;
import com.raizlabs.android.dbflow.structure.Model;

import java.util.Date;

/**
 * A row of the `Member` table, mapped by Member_Adapter.
 */
public class Member implements Model {

  public long id;
  public String guid;
  public String idString;
  /**
   * Kept as a fastjson JSONObject here, while Member_Table declares the account column with a
   * String type.
   */
  public JSONObject account;
  public String groupNickname;
  public int role;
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
