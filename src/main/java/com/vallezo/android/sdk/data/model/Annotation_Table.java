package com.vallezo.android.sdk.data.model;

import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

import java.util.Date;

/**
 * The columns of the `Annotation` table, in the order of its CREATE statement.
 */
public final class Annotation_Table {

    public static final LongProperty b = new LongProperty(Annotation.class, "id");
    public static final Property<String> c = new Property<String>(Annotation.class, "guid");
    public static final Property<String> d = new Property<String>(Annotation.class, "idString");
    public static final Property<String> e = new Property<String>(Annotation.class, "quote");
    public static final Property<String> f = new Property<String>(Annotation.class, "locationBegin");
    public static final Property<String> g = new Property<String>(Annotation.class, "locationEnd");
    public static final Property<String> h = new Property<String>(Annotation.class, "note");
    public static final Property<String> i = new Property<String>(Annotation.class, "application");
    public static final Property<String> j = new Property<String>(Annotation.class, "position");
    public static final Property<Integer> k = new Property<Integer>(Annotation.class, "pageNumber");
    public static final Property<String> l = new Property<String>(Annotation.class, "rectangles");
    public static final Property<Date> m = new Property<Date>(Annotation.class, "createdAt");
    public static final Property<Date> n = new Property<Date>(Annotation.class, "updatedAt");

    public static final IProperty[] a() {
        return new IProperty[]{b, c, d, e, f, g, h, i, j, k, l, m, n};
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
            case "quote":
                return e;
            case "locationBegin":
                return f;
            case "locationEnd":
                return g;
            case "note":
                return h;
            case "application":
                return i;
            case "position":
                return j;
            case "pageNumber":
                return k;
            case "rectangles":
                return l;
            case "createdAt":
                return m;
            case "updatedAt":
                return n;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }
}
