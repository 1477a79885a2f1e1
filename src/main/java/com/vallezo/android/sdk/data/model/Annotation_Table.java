/*
 * Describes each column of the Annotation table as a typed property that queries and conditions
 * can be built from. getAllColumnProperties hands back all thirteen in declaration order, and
 * getProperty turns a column name into the matching static property, so both return the very
 * instances declared here. Adding a column means adding its field, its array entry and its switch
 * case together.
 */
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

    /**
     * Only id uses the LongProperty subtype; pageNumber and the rest use the generic Property with
     * a boxed type.
     */
    public static final LongProperty id = new LongProperty(Annotation.class, "id");
    public static final Property<String> guid = new Property<String>(Annotation.class, "guid");
    public static final Property<String> idString = new Property<String>(Annotation.class, "idString");
    public static final Property<String> quote = new Property<String>(Annotation.class, "quote");
    public static final Property<String> locationBegin = new Property<String>(Annotation.class, "locationBegin");
    public static final Property<String> locationEnd = new Property<String>(Annotation.class, "locationEnd");
    public static final Property<String> note = new Property<String>(Annotation.class, "note");
    public static final Property<String> application = new Property<String>(Annotation.class, "application");
    public static final Property<String> position = new Property<String>(Annotation.class, "position");
    public static final Property<Integer> pageNumber = new Property<Integer>(Annotation.class, "pageNumber");
    /**
     * Typed as String while the model field is a List<RectF>, so conditions on this column compare
     * the stored text, not rectangles.
     */
    public static final Property<String> rectangles = new Property<String>(Annotation.class, "rectangles");
    public static final Property<Date> createdAt = new Property<Date>(Annotation.class, "createdAt");
    public static final Property<Date> updatedAt = new Property<Date>(Annotation.class, "updatedAt");

    public static final IProperty[] getAllColumnProperties() {
        // A fresh array on every call, so a caller that edits it changes nothing here.
        return new IProperty[]{id, guid, idString, quote, locationBegin, locationEnd, note, application, position, pageNumber, rectangles, createdAt, updatedAt};
    }

    /**
     * Returns the column of that name, quoted with backticks or not.
     */
    public static BaseProperty getProperty(String columnName) {
        // Every backtick is removed before matching, so `note` and note both give the note
        // property; a stray inner backtick is dropped too, and a null name fails here with a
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
            case "locationBegin":
                return locationBegin;
            case "locationEnd":
                return locationEnd;
            case "note":
                return note;
            case "application":
                return application;
            case "position":
                return position;
            case "pageNumber":
                return pageNumber;
            case "rectangles":
                return rectangles;
            case "createdAt":
                return createdAt;
            case "updatedAt":
                return updatedAt;
            default:
                // Matching is exact and case-sensitive, so Note or an unknown name ends here with
                // an exception instead of a null property.
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }
}
