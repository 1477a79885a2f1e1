/*
 * Provides the six SearchHistory columns as static DBFlow property constants for queries.
 * getAllColumnProperties returns them in order, and getProperty maps a name back to the same
 * constant. All three must list the same columns.
 */
package com.vallezo.android.sdk.data.model;

import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

import java.util.Date;

/**
 * The columns of the `SearchHistory` table, in the order of its CREATE statement.
 */
public final class SearchHistory_Table {

    public static final LongProperty id = new LongProperty(SearchHistory.class, "id");
    public static final Property<String> guid = new Property<String>(SearchHistory.class, "guid");
    public static final Property<String> idString = new Property<String>(SearchHistory.class, "idString");
    /**
     * A String property for the private content field of SearchHistory.
     */
    public static final Property<String> content = new Property<String>(SearchHistory.class, "content");
    public static final Property<Date> createdAt = new Property<Date>(SearchHistory.class, "createdAt");
    public static final Property<Date> updatedAt = new Property<Date>(SearchHistory.class, "updatedAt");

    public static final IProperty[] getAllColumnProperties() {
        // Allocates a new six-entry array each time.
        return new IProperty[]{id, guid, idString, content, createdAt, updatedAt};
    }

    /**
     * Returns the column of that name, quoted with backticks or not.
     */
    public static BaseProperty getProperty(String columnName) {
        // Strips every backtick and then matches exactly. For example, "`content`" returns
        // content, while "Content" throws IllegalArgumentException.
        switch (columnName.replace("`", "")) {
            case "id":
                return id;
            case "guid":
                return guid;
            case "idString":
                return idString;
            case "content":
                return content;
            case "createdAt":
                return createdAt;
            case "updatedAt":
                return updatedAt;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }
}
