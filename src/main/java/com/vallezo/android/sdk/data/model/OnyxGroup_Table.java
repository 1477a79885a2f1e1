/*
 * Binds each OnyxGroup column to a static DBFlow property for query building. It provides the
 * ordered full list through getAllColumnProperties and a name lookup through getProperty. The
 * twelve constants, the array and the switch cases must name the same columns, so any change to
 * the model's columns has to be made in all three.
 */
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

    /**
     * id alone is a LongProperty over primitive long values. The rest are typed Property
     * instances.
     */
    public static final LongProperty id = new LongProperty(OnyxGroup.class, "id");
    public static final Property<String> guid = new Property<String>(OnyxGroup.class, "guid");
    public static final Property<String> idString = new Property<String>(OnyxGroup.class, "idString");
    public static final Property<String> name = new Property<String>(OnyxGroup.class, "name");
    public static final Property<String> description = new Property<String>(OnyxGroup.class, "description");
    public static final Property<String> parentGuid = new Property<String>(OnyxGroup.class, "parentGuid");
    public static final Property<String> creatorId = new Property<String>(OnyxGroup.class, "creatorId");
    /**
     * Boxed Integer over the primitive int status field.
     */
    public static final Property<Integer> status = new Property<Integer>(OnyxGroup.class, "status");
    /**
     * children and members are declared as String properties, while OnyxGroup holds them as lists,
     * so conditions on these constants take String operands.
     */
    public static final Property<String> children = new Property<String>(OnyxGroup.class, "children");
    public static final Property<String> members = new Property<String>(OnyxGroup.class, "members");
    public static final Property<Date> createdAt = new Property<Date>(OnyxGroup.class, "createdAt");
    public static final Property<Date> updatedAt = new Property<Date>(OnyxGroup.class, "updatedAt");

    public static final IProperty[] getAllColumnProperties() {
        // Returns a new twelve-entry array per call, matching the declaration order above.
        return new IProperty[]{id, guid, idString, name, description, parentGuid, creatorId, status, children, members, createdAt, updatedAt};
    }

    /**
     * Returns the column of that name, quoted with backticks or not.
     */
    public static BaseProperty getProperty(String columnName) {
        // Drops every backtick, then matches case-sensitively. For example, "`parentGuid`" gives
        // parentGuid, while "parentguid" throws IllegalArgumentException.
        switch (columnName.replace("`", "")) {
            case "id":
                return id;
            case "guid":
                return guid;
            case "idString":
                return idString;
            case "name":
                return name;
            case "description":
                return description;
            case "parentGuid":
                return parentGuid;
            case "creatorId":
                return creatorId;
            case "status":
                return status;
            case "children":
                return children;
            case "members":
                return members;
            case "createdAt":
                return createdAt;
            case "updatedAt":
                return updatedAt;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }
}
