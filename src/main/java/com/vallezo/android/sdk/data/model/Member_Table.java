/*
 * Maps every Member column to a static DBFlow property for use in queries. It offers the full
 * ordered list through getAllColumnProperties and a lookup by name through getProperty. Both have
 * to be kept in step with the constants when columns change.
 */
package com.vallezo.android.sdk.data.model;

import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

import java.util.Date;

/**
 * The columns of the `Member` table, in the order of its CREATE statement.
 */
public final class Member_Table {

  public static final LongProperty id = new LongProperty(Member.class, "id");
  public static final Property<String> guid = new Property<String>(Member.class, "guid");
  public static final Property<String> idString = new Property<String>(Member.class, "idString");
  /**
   * Declared as Property<String>, although Member.account is a JSONObject, so conditions built
   * from this constant take String operands.
   */
  public static final Property<String> account = new Property<String>(Member.class, "account");
  public static final Property<String> groupNickname = new Property<String>(Member.class, "groupNickname");
  public static final Property<Integer> role = new Property<Integer>(Member.class, "role");
  public static final Property<Date> createdAt = new Property<Date>(Member.class, "createdAt");
  public static final Property<Date> updatedAt = new Property<Date>(Member.class, "updatedAt");

  public static final IProperty[] getAllColumnProperties() {
    // Returns a new eight-entry array on each call, in declaration order.
    return new IProperty[]{id, guid, idString, account, groupNickname, role, createdAt, updatedAt};
  }

  /**
   * Returns the column of that name, quoted with backticks or not.
   */
  public static BaseProperty getProperty(String columnName) {
    // Strips every backtick and then matches case-sensitively. An unmatched name throws
    // IllegalArgumentException, and a null name throws NullPointerException at replace.
    switch (columnName.replace("`", "")) {
      case "id":
        return id;
      case "guid":
        return guid;
      case "idString":
        return idString;
      case "account":
        return account;
      case "groupNickname":
        return groupNickname;
      case "role":
        return role;
      case "createdAt":
        return createdAt;
      case "updatedAt":
        return updatedAt;
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }
}
