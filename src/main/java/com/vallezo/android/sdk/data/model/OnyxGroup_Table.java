package com.vallezo.android.sdk.data.model;

import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

import java.util.Date;

/**
 * The columns of the `OnyxGroup` table, in the order of its CREATE statement.
 */
public final class OnyxGroup_Table {

    public static final LongProperty b = new LongProperty(OnyxGroup.class, "id");
    public static final Property<String> c = new Property<String>(OnyxGroup.class, "guid");
    public static final Property<String> d = new Property<String>(OnyxGroup.class, "idString");
    public static final Property<String> e = new Property<String>(OnyxGroup.class, "name");
    public static final Property<String> f = new Property<String>(OnyxGroup.class, "description");
    public static final Property<String> g = new Property<String>(OnyxGroup.class, "parentGuid");
    public static final Property<String> h = new Property<String>(OnyxGroup.class, "creatorId");
    public static final Property<Integer> i = new Property<Integer>(OnyxGroup.class, "status");
    public static final Property<String> j = new Property<String>(OnyxGroup.class, "children");
    public static final Property<String> k = new Property<String>(OnyxGroup.class, "members");
    public static final Property<Date> l = new Property<Date>(OnyxGroup.class, "createdAt");
    public static final Property<Date> m = new Property<Date>(OnyxGroup.class, "updatedAt");

    public static final IProperty[] a() {
        return new IProperty[]{b, c, d, e, f, g, h, i, j, k, l, m};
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
            case "name":
                return e;
            case "description":
                return f;
            case "parentGuid":
                return g;
            case "creatorId":
                return h;
            case "status":
                return i;
            case "children":
                return j;
            case "members":
                return k;
            case "createdAt":
                return l;
            case "updatedAt":
                return m;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }
}
