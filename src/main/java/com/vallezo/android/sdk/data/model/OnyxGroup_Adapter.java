/*
 * Maps OnyxGroup objects to and from rows of a twelve-column SQLite table through the DBFlow
 * ModelAdapter contract. The generic Model overrides cast their argument and hand it to typed
 * methods, so each real step works on an OnyxGroup. The write path turns fields into ContentValues
 * or positional statement bindings. The read path fills fields from a Cursor by column name. Both
 * paths send the two list fields through their converters and the two dates through a
 * DateConverter. Row identity rests only on the auto-incremented `id`, which feeds the existence
 * check and the primary-key condition.
 */
package com.vallezo.android.sdk.data.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.vallezo.android.sdk.data.converter.ListGroupConverter;
import com.vallezo.android.sdk.data.converter.ListMemberConverter;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.converter.DateConverter;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.SQLCondition;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.Model;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.Date;

/**
 * Model adapter for the table "OnyxGroup".
 */
public final class OnyxGroup_Adapter extends ModelAdapter {
    /**
     * Converts model.children to the String stored in the TEXT `children` column and back again.
     * One instance is created per adapter and reused for every row.
     */
    private final ListGroupConverter groupConverter;
    /**
     * Converts model.members to the String stored in the TEXT `members` column and back again. It
     * is reused the same way as groupConverter.
     */
    private final ListMemberConverter memberConverter;
    /**
     * Converts createdAt and updatedAt between Date and the Long kept in their INTEGER columns. It
     * is the instance registered on the DatabaseHolder, not one built here.
     */
    private final DateConverter dateConverter;

    // Generic entry points of ModelAdapter, forwarded to the typed implementations below.
    @Override
    public void bindToContentValues(ContentValues values, Model model) {
        // Each forwarder casts with (OnyxGroup), so passing any other Model type throws
        // ClassCastException before anything is bound or read.
        bindToContentValues(values, (OnyxGroup) model);
    }

    @Override
    public void loadFromCursor(Cursor cursor, Model model) {
        loadFromCursor(cursor, (OnyxGroup) model);
    }

    @Override
    public void updateAutoIncrement(Model model, Number id) {
        // After an insert, the generated key arrives as a Number and is stored through
        // assignAutoId.
        assignAutoId((OnyxGroup) model, id);
    }

    @Override
    public void bindToStatement(DatabaseStatement st, Model model) {
        bindToStatement(st, (OnyxGroup) model);
    }

    @Override
    public void bindToInsertStatement(DatabaseStatement st, Model model, int start) {
        bindToInsertStatement(st, (OnyxGroup) model, start);
    }

    @Override
    public boolean exists(Model model, DatabaseWrapper databaseWrapper) {
        return existsInDatabase((OnyxGroup) model, databaseWrapper);
    }

    @Override
    public Number getAutoIncrementingId(Model model) {
        return getAutoId((OnyxGroup) model);
    }

    @Override
    public ConditionGroup getPrimaryConditionClause(Model model) {
        return getPrimaryConditionGroup((OnyxGroup) model);
    }

    @Override
    public void bindToInsertValues(ContentValues values, Model model) {
        bindToInsertValues(values, (OnyxGroup) model);
    }

    @Override
    public Model newInstance() {
        // Returns a fresh OnyxGroup whose fields hold their Java defaults: id 0, status 0 and null
        // references.
        return createModel();
    }

    /**
     * Creates an instance of adapter for {@link OnyxGroup}
     */
    public OnyxGroup_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        groupConverter = new ListGroupConverter();
        memberConverter = new ListMemberConverter();
        // The holder's converter for Date is cast to DateConverter, so the cast throws if a
        // different kind of converter is registered for Date.
        dateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
    }

    @Override
    public final Class<OnyxGroup> getModelClass() {
        return OnyxGroup.class;
    }

    @Override
    public final String getTableName() {
        // The name is backtick-quoted the same way as in the SQL strings below.
        return "`OnyxGroup`";
    }

    public final void assignAutoId(OnyxGroup model, Number id) {
        // longValue() narrows any Number type. For example, an Integer 7 becomes 7L.
        model.id = id.longValue();
    }

    public final Number getAutoId(OnyxGroup model) {
        // The primitive long is boxed into a Long. A model that was never inserted reports 0.
        return model.id;
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        // Matches the `id INTEGER PRIMARY KEY AUTOINCREMENT` column in getCreationQuery.
        return "id";
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return OnyxGroup_Table.getAllColumnProperties();
    }

    /**
     * Writes the eleven non-id columns, keyed by column name. A null field gets putNull instead of
     * being left out, so an update sets the column to NULL rather than keeping its old value.
     */
    public final void bindToContentValues(ContentValues values, OnyxGroup model) {
        if (model.guid != null) values.put(OnyxGroup_Table.guid.getName(), model.guid);
        else values.putNull(OnyxGroup_Table.guid.getName());

        if (model.idString != null) values.put(OnyxGroup_Table.idString.getName(), model.idString);
        else values.putNull(OnyxGroup_Table.idString.getName());

        if (model.name != null) values.put(OnyxGroup_Table.name.getName(), model.name);
        else values.putNull(OnyxGroup_Table.name.getName());

        if (model.description != null) values.put(OnyxGroup_Table.description.getName(), model.description);
        else values.putNull(OnyxGroup_Table.description.getName());

        if (model.parentGuid != null) values.put(OnyxGroup_Table.parentGuid.getName(), model.parentGuid);
        else values.putNull(OnyxGroup_Table.parentGuid.getName());

        if (model.creatorId != null) values.put(OnyxGroup_Table.creatorId.getName(), model.creatorId);
        else values.putNull(OnyxGroup_Table.creatorId.getName());

        // status is a primitive int with no null case, so it is always written.
        values.put(OnyxGroup_Table.status.getName(), model.status);

        // The converter runs only on a non-null list. A null result from the converter is also
        // stored as NULL.
        String refChildren = null;
        if (model.children != null) refChildren = groupConverter.getDBValue(model.children);
        if (refChildren != null) values.put(OnyxGroup_Table.children.getName(), refChildren);
        else values.putNull(OnyxGroup_Table.children.getName());

        String refMembers = null;
        if (model.members != null) refMembers = memberConverter.getDBValue(model.members);
        if (refMembers != null) values.put(OnyxGroup_Table.members.getName(), refMembers);
        else values.putNull(OnyxGroup_Table.members.getName());

        // Dates are read through getters rather than fields. DateConverter stores Date.getTime(),
        // so a Date 1000 ms after the epoch is stored as 1000.
        Long refCreatedAt = null;
        if (model.getCreatedAt() != null) refCreatedAt = dateConverter.getDBValue(model.getCreatedAt());
        if (refCreatedAt != null) values.put(OnyxGroup_Table.createdAt.getName(), refCreatedAt);
        else values.putNull(OnyxGroup_Table.createdAt.getName());

        Long refUpdatedAt = null;
        if (model.getUpdatedAt() != null) refUpdatedAt = dateConverter.getDBValue(model.getUpdatedAt());
        if (refUpdatedAt != null) values.put(OnyxGroup_Table.updatedAt.getName(), refUpdatedAt);
        else values.putNull(OnyxGroup_Table.updatedAt.getName());
    }

    public final void bindToInsertValues(ContentValues values, OnyxGroup model) {
        // Putting the id first gives all twelve columns, the same set as getInsertWithIdQuery.
        values.put(OnyxGroup_Table.id.getName(), model.id);
        bindToContentValues(values, model);
    }

    /**
     * Binds the eleven non-id columns to slots start+1 through start+11, in the same order as the
     * column list of getInsertQuery() and getInsertWithIdQuery(); reordering a column here without
     * reordering both SQL strings shifts every later value into the wrong column.
     */
    public final void bindToInsertStatement(DatabaseStatement st, OnyxGroup model, int start) {
        if (model.guid != null) st.bindString(start + 1, model.guid);
        else st.bindNull(start + 1);

        if (model.idString != null) st.bindString(start + 2, model.idString);
        else st.bindNull(start + 2);

        if (model.name != null) st.bindString(start + 3, model.name);
        else st.bindNull(start + 3);

        if (model.description != null) st.bindString(start + 4, model.description);
        else st.bindNull(start + 4);

        if (model.parentGuid != null) st.bindString(start + 5, model.parentGuid);
        else st.bindNull(start + 5);

        if (model.creatorId != null) st.bindString(start + 6, model.creatorId);
        else st.bindNull(start + 6);

        // The int status is widened to long for bindLong. For example, status 2 binds as 2L in
        // slot start+7.
        st.bindLong(start + 7, model.status);

        String refChildren = null;
        // The conversion is repeated here rather than shared with bindToContentValues, so any
        // change to how children or members are stored has to be made in both methods.
        if (model.children != null) refChildren = groupConverter.getDBValue(model.children);
        if (refChildren != null) st.bindString(start + 8, refChildren);
        else st.bindNull(start + 8);

        String refMembers = null;
        if (model.members != null) refMembers = memberConverter.getDBValue(model.members);
        if (refMembers != null) st.bindString(start + 9, refMembers);
        else st.bindNull(start + 9);

        Long refCreatedAt = null;
        if (model.getCreatedAt() != null) refCreatedAt = dateConverter.getDBValue(model.getCreatedAt());
        if (refCreatedAt != null) st.bindLong(start + 10, refCreatedAt);
        else st.bindNull(start + 10);

        Long refUpdatedAt = null;
        if (model.getUpdatedAt() != null) refUpdatedAt = dateConverter.getDBValue(model.getUpdatedAt());
        if (refUpdatedAt != null) st.bindLong(start + 11, refUpdatedAt);
        else st.bindNull(start + 11);
    }

    public final void bindToStatement(DatabaseStatement st, OnyxGroup model) {
        // The id takes slot 1, so the shared binder is offset by 1 and writes guid through
        // updatedAt to slots 2 to 12, matching the column order of the statement from
        // getInsertWithIdQuery().
        st.bindLong(1, model.id);
        bindToInsertStatement(st, model, 1);
    }

    @Override
    public final String getInsertQuery() {
        // Leaves out the id so the AUTOINCREMENT primary key assigns it; eleven placeholders pair
        // with bindToInsertStatement at start 0.
        return "INSERT INTO `OnyxGroup`(`guid`,`idString`,`name`,`description`,`parentGuid`,`creatorId`,`status`,`children`,`members`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getInsertWithIdQuery() {
        // Includes the id as the first of twelve placeholders, used with bindToStatement
        // when the row's own id is written.
        return "INSERT INTO `OnyxGroup`(`id`,`guid`,`idString`,`name`,`description`,`parentGuid`,`creatorId`,`status`,`children`,`members`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS lets the statement run again on a database that already has the table
        // without failing. The lists are stored as TEXT and the dates as INTEGER epoch values.
        return "CREATE TABLE IF NOT EXISTS `OnyxGroup`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`guid` TEXT,`idString` TEXT,`name` TEXT,`description` TEXT,`parentGuid` TEXT,`creatorId` TEXT,`status` INTEGER,`children` TEXT,`members` TEXT,`createdAt` INTEGER,`updatedAt` INTEGER);";
    }

    /**
     * Looks up every column by name instead of by position, so a cursor with fewer or reordered
     * columns still loads. A missing column (index -1) or an SQL NULL resets the field to 0 or
     * null, so a reused model keeps no stale value from an earlier row.
     */
    public final void loadFromCursor(Cursor cursor, OnyxGroup model) {
        int index_id = cursor.getColumnIndex("id");
        if (index_id != -1 && !cursor.isNull(index_id)) {
            // A NULL or absent id becomes 0, which existsInDatabase treats as not stored.
            model.id = cursor.getLong(index_id);
        } else {
            model.id = 0;
        }

        int index_guid = cursor.getColumnIndex("guid");
        if (index_guid != -1 && !cursor.isNull(index_guid)) {
            model.guid = cursor.getString(index_guid);
        } else {
            model.guid = null;
        }

        int index_idString = cursor.getColumnIndex("idString");
        if (index_idString != -1 && !cursor.isNull(index_idString)) {
            model.idString = cursor.getString(index_idString);
        } else {
            model.idString = null;
        }

        int index_name = cursor.getColumnIndex("name");
        if (index_name != -1 && !cursor.isNull(index_name)) {
            model.name = cursor.getString(index_name);
        } else {
            model.name = null;
        }

        int index_description = cursor.getColumnIndex("description");
        if (index_description != -1 && !cursor.isNull(index_description)) {
            model.description = cursor.getString(index_description);
        } else {
            model.description = null;
        }

        int index_parentGuid = cursor.getColumnIndex("parentGuid");
        if (index_parentGuid != -1 && !cursor.isNull(index_parentGuid)) {
            model.parentGuid = cursor.getString(index_parentGuid);
        } else {
            model.parentGuid = null;
        }

        int index_creatorId = cursor.getColumnIndex("creatorId");
        if (index_creatorId != -1 && !cursor.isNull(index_creatorId)) {
            model.creatorId = cursor.getString(index_creatorId);
        } else {
            model.creatorId = null;
        }

        int index_status = cursor.getColumnIndex("status");
        if (index_status != -1 && !cursor.isNull(index_status)) {
            model.status = cursor.getInt(index_status);
        } else {
            // An absent status reads as 0, the same value as the primitive default.
            model.status = 0;
        }

        int index_children = cursor.getColumnIndex("children");
        if (index_children != -1 && !cursor.isNull(index_children)) {
            // The converter is only called on a non-null stored string. Null and missing columns
            // skip it and give a null list.
            model.children = groupConverter.getModelValue(cursor.getString(index_children));
        } else {
            model.children = null;
        }

        int index_members = cursor.getColumnIndex("members");
        if (index_members != -1 && !cursor.isNull(index_members)) {
            model.members = memberConverter.getModelValue(cursor.getString(index_members));
        } else {
            model.members = null;
        }

        int index_createdAt = cursor.getColumnIndex("createdAt");
        if (index_createdAt != -1 && !cursor.isNull(index_createdAt)) {
            // The stored Long goes back through the same DateConverter used on write, so 1000
            // gives a Date 1000 ms after the epoch. The value is set through the setter.
            model.setCreatedAt(dateConverter.getModelValue(cursor.getLong(index_createdAt)));
        } else {
            model.setCreatedAt(null);
        }

        int index_updatedAt = cursor.getColumnIndex("updatedAt");
        if (index_updatedAt != -1 && !cursor.isNull(index_updatedAt)) {
            model.setUpdatedAt(dateConverter.getModelValue(cursor.getLong(index_updatedAt)));
        } else {
            model.setUpdatedAt(null);
        }
    }

    public final boolean existsInDatabase(OnyxGroup model, DatabaseWrapper databaseWrapper) {
        // The && short-circuits, so any id of 0 or less returns false with no query. An id of 5
        // runs SELECT COUNT(*) FROM OnyxGroup WHERE id = 5 and is true only if the count is above
        // 0.
        return model.id > 0 &&
                new Select(Method.count())
                        .from(OnyxGroup.class)
                        .where(new SQLCondition[]{getPrimaryConditionGroup(model)}).count(databaseWrapper) > 0;
    }

    public final ConditionGroup getPrimaryConditionGroup(OnyxGroup model) {
        // The condition uses only the primary key `id`. This one clause serves both
        // getPrimaryConditionClause and the existence count.
        ConditionGroup clause = ConditionGroup.clause();
        clause.and(OnyxGroup_Table.id.eq(model.id));
        return clause;
    }

    public final OnyxGroup createModel() {
        return new OnyxGroup();
    }

    @Override
    public final BaseProperty getProperty(String columnName) {
        // Resolves a column name to its property through OnyxGroup_Table, the same source as
        // getAllColumnProperties.
        return OnyxGroup_Table.getProperty(columnName);
    }
}
