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

    public static final LongProperty b = new LongProperty(MetadataCollection.class, "id");
    public static final Property<String> c = new Property<String>(MetadataCollection.class, "guid");
    public static final Property<String> d = new Property<String>(MetadataCollection.class, "idString");
    public static final Property<String> e = new Property<String>(MetadataCollection.class, "documentUniqueId");
    public static final Property<String> f = new Property<String>(MetadataCollection.class, "libraryUniqueId");
    public static final Property<Date> g = new Property<Date>(MetadataCollection.class, "createdAt");
    public static final Property<Date> h = new Property<Date>(MetadataCollection.class, "updatedAt");

    public static final IProperty[] a() {
        return new IProperty[]{b, c, d, e, f, g, h};
    }

    /**
     * Returns the column of that name, quoted with backticks or not.
     */
    public static BaseProperty a(String columnName) {
        switch (columnName.replace("`", "")) {
            case "id":
                return b;
            case "guid":
                return c;
            case "idString":
                return d;
            case "documentUniqueId":
                return e;
            case "libraryUniqueId":
                return f;
            case "createdAt":
                return g;
            case "updatedAt":
                return h;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }
}
