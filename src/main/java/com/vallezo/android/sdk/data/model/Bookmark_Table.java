/*
 * Maps the nine columns of the Bookmark table to typed properties for queries.
 * getAllColumnProperties returns them in declaration order and getProperty finds one by name, both
 * handing out the static instances declared here.
 */
package com.vallezo.android.sdk.data.model;

import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

import java.util.Date;

/**
 * The columns of the `Bookmark` table, in the order of its CREATE statement.
 */
public final class Bookmark_Table {

    public static final LongProperty id = new LongProperty(Bookmark.class, "id");
    public static final Property<String> guid = new Property<String>(Bookmark.class, "guid");
    public static final Property<String> idString = new Property<String>(Bookmark.class, "idString");
    public static final Property<String> quote = new Property<String>(Bookmark.class, "quote");
    public static final Property<String> application = new Property<String>(Bookmark.class, "application");
    public static final Property<String> position = new Property<String>(Bookmark.class, "position");
    /**
     * pageNumber uses Property<Integer>, while only id has the LongProperty subtype.
     */
    public static final Property<Integer> pageNumber = new Property<Integer>(Bookmark.class, "pageNumber");
    public static final Property<Date> createdAt = new Property<Date>(Bookmark.class, "createdAt");
    public static final Property<Date> updatedAt = new Property<Date>(Bookmark.class, "updatedAt");

    public static final IProperty[] getAllColumnProperties() {
        // A new array each call; editing it changes neither the fields nor later results.
        return new IProperty[]{id, guid, idString, quote, application, position, pageNumber, createdAt, updatedAt};
    }

    /**
     * Returns the column of that name, quoted with backticks or not.
     */
    public static BaseProperty getProperty(String columnName) {
        // Backticks are removed first, so `quote` and quote match alike; a null name fails with a
        // NullPointerException.
        switch (columnName.replace("`", "")) {
            case "id":
                return id;
            case "guid":
                return guid;
            case "idString":
                return idString;
            case "quote":
                return quote;
            case "application":
                return application;
            case "position":
                return position;
            case "pageNumber":
                return pageNumber;
            case "createdAt":
                return createdAt;
            case "updatedAt":
                return updatedAt;
            default:
                // Names are matched case-sensitively; anything unlisted throws instead of yielding
                // null.
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }
}
