/*
 * Gives every column of the ApplicationUpdate table, thirteen in all, a typed property for
 * building queries against it. getAllColumnProperties lists them in declaration order and
 * getProperty resolves a column name to the same static instance; a new column needs a field, an
 * array entry and a case kept in step.
 */
package com.vallezo.android.sdk.data.model;

import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

import java.util.Date;

/**
 * The columns of the `ApplicationUpdate` table, in the order of its CREATE statement.
 */
public final class ApplicationUpdate_Table {

    /**
     * id is the only LongProperty; versionCode and size use the generic Property<Integer>.
     */
    public static final LongProperty id = new LongProperty(ApplicationUpdate.class, "id");
    public static final Property<String> guid = new Property<String>(ApplicationUpdate.class, "guid");
    public static final Property<String> idString = new Property<String>(ApplicationUpdate.class, "idString");
    public static final Property<String> channel = new Property<String>(ApplicationUpdate.class, "channel");
    public static final Property<String> packageName = new Property<String>(ApplicationUpdate.class, "packageName");
    public static final Property<String> model = new Property<String>(ApplicationUpdate.class, "model");
    /**
     * String-typed although the model field is a map of string lists, so conditions on it match
     * against the stored text form.
     */
    public static final Property<String> changeLogs = new Property<String>(ApplicationUpdate.class, "changeLogs");
    public static final Property<String> type = new Property<String>(ApplicationUpdate.class, "type");
    public static final Property<String> versionName = new Property<String>(ApplicationUpdate.class, "versionName");
    public static final Property<Integer> versionCode = new Property<Integer>(ApplicationUpdate.class, "versionCode");
    public static final Property<Integer> size = new Property<Integer>(ApplicationUpdate.class, "size");
    public static final Property<Date> createdAt = new Property<Date>(ApplicationUpdate.class, "createdAt");
    public static final Property<Date> updatedAt = new Property<Date>(ApplicationUpdate.class, "updatedAt");

    public static final IProperty[] getAllColumnProperties() {
        // Built anew per call, so changes a caller makes to the array stay local.
        return new IProperty[]{id, guid, idString, channel, packageName, model, changeLogs, type, versionName, versionCode, size, createdAt, updatedAt};
    }

    /**
     * Returns the column of that name, quoted with backticks or not.
     */
    public static BaseProperty getProperty(String columnName) {
        // All backticks are stripped before matching: `type` and type give the same property, and
        // a null name throws at replace.
        switch (columnName.replace("`", "")) {
            case "id":
                return id;
            case "guid":
                return guid;
            case "idString":
                return idString;
            case "channel":
                return channel;
            case "packageName":
                return packageName;
            case "model":
                return model;
            case "changeLogs":
                return changeLogs;
            case "type":
                return type;
            case "versionName":
                return versionName;
            case "versionCode":
                return versionCode;
            case "size":
                return size;
            case "createdAt":
                return createdAt;
            case "updatedAt":
                return updatedAt;
            default:
                // The match is case-sensitive, so VersionCode or any unlisted name throws here
                // rather than returning null.
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }
}
