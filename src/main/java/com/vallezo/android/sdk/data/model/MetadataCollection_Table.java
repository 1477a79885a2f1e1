/*
 * Gives each MetadataCollection column a static DBFlow property constant, bound to the model class
 * and the column name. getAllColumnProperties returns every constant in declaration order, and
 * getProperty turns a name string into the same constant. Query code shares these instances, and a
 * new column must be added as a constant, an array entry and a switch case together.
 */
package com.vallezo.android.sdk.data.model;

import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

import java.util.Date;

/**
 * The columns of the `MetadataCollection` table, in the order of its CREATE statement.
 */
public final class MetadataCollection_Table {

    /**
     * The only LongProperty here, so it takes primitive long values. The two id-string columns and
     * the timestamps use the generic Property with a boxed or object type.
     */
    public static final LongProperty id = new LongProperty(MetadataCollection.class, "id");
    public static final Property<String> guid = new Property<String>(MetadataCollection.class, "guid");
    public static final Property<String> idString = new Property<String>(MetadataCollection.class, "idString");
    public static final Property<String> documentUniqueId = new Property<String>(MetadataCollection.class, "documentUniqueId");
    public static final Property<String> libraryUniqueId = new Property<String>(MetadataCollection.class, "libraryUniqueId");
    public static final Property<Date> createdAt = new Property<Date>(MetadataCollection.class, "createdAt");
    public static final Property<Date> updatedAt = new Property<Date>(MetadataCollection.class, "updatedAt");

    public static final IProperty[] getAllColumnProperties() {
        // Each call allocates a new seven-entry array, so callers may change it freely.
        return new IProperty[]{id, guid, idString, documentUniqueId, libraryUniqueId, createdAt, updatedAt};
    }

    /**
     * Returns the column of that name, quoted with backticks or not.
     */
    public static BaseProperty getProperty(String columnName) {
        // Removes backticks anywhere in the name, then matches exactly. For example,
        // "`libraryUniqueId`" gives libraryUniqueId, but "libraryuniqueid" throws
        // IllegalArgumentException.
        switch (columnName.replace("`", "")) {
            case "id":
                return id;
            case "guid":
                return guid;
            case "idString":
                return idString;
            case "documentUniqueId":
                return documentUniqueId;
            case "libraryUniqueId":
                return libraryUniqueId;
            case "createdAt":
                return createdAt;
            case "updatedAt":
                return updatedAt;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }
}
