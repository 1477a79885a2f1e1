/*
 * Gives each column of the Thumbnail table a typed DBFlow property, for building conditions such
 * as Thumbnail_Table.path.eq(...). getAllColumnProperties returns all eight columns in declaration
 * order. getProperty maps a column name back to the same static instance.
 */
package com.vallezo.android.sdk.data.model;

import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

import java.util.Date;

/**
 * The columns of the `Thumbnail` table, in the order of its CREATE statement.
 */
public final class Thumbnail_Table {

    public static final LongProperty id = new LongProperty(Thumbnail.class, "id");
    public static final Property<String> guid = new Property<String>(Thumbnail.class, "guid");
    public static final Property<String> idString = new Property<String>(Thumbnail.class, "idString");
    public static final Property<String> path = new Property<String>(Thumbnail.class, "path");
    public static final Property<String> sourceMD5 = new Property<String>(Thumbnail.class, "sourceMD5");
    /**
     * Typed String although Thumbnail.thumbnailKind is an enum, so conditions on this column are
     * built with a String value.
     */
    public static final Property<String> thumbnailKind = new Property<String>(Thumbnail.class, "thumbnailKind");
    public static final Property<Date> createdAt = new Property<Date>(Thumbnail.class, "createdAt");
    public static final Property<Date> updatedAt = new Property<Date>(Thumbnail.class, "updatedAt");

    public static final IProperty[] getAllColumnProperties() {
        // A new array is built on each call, so a caller that changes it does not touch the static
        // fields.
        return new IProperty[]{id, guid, idString, path, sourceMD5, thumbnailKind, createdAt, updatedAt};
    }

    /**
     * Returns the column of that name, quoted with backticks or not.
     */
    public static BaseProperty getProperty(String columnName) {
        // Every backtick is removed, so "`path`" and "path" both give path. Matching is case
        // sensitive, so "Path" falls through to the exception. A null name throws
        // NullPointerException here.
        switch (columnName.replace("`", "")) {
            case "id":
                return id;
            case "guid":
                return guid;
            case "idString":
                return idString;
            case "path":
                return path;
            case "sourceMD5":
                return sourceMD5;
            case "thumbnailKind":
                return thumbnailKind;
            case "createdAt":
                return createdAt;
            case "updatedAt":
                return updatedAt;
            default:
                // Any name not listed above throws instead of returning null.
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }
}
