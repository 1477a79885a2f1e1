/*
 * Translates Bookmark objects to and from rows of an SQLite table through DBFlow's ModelAdapter
 * contract. Each Model-typed override casts its argument and forwards to a typed method, so the
 * write paths (toContentValues, bindToInsertValues, bindToInsertStatement, bindToStatement) and
 * the read path (loadFromCursor) all work on the concrete fields. Two converters are used by every
 * write and read: one turns changeLogs into a single TEXT value and back, the other turns
 * createdAt and updatedAt into INTEGER values and back. Rows are identified only by the
 * auto-incremented id, which exists and getPrimaryCondition compare and which updateAutoIncrement
 * stores on the model.
 */
package com.vallezo.android.sdk.data.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.vallezo.android.sdk.data.converter.MapListStringConverter;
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
 * Maps ApplicationUpdate to the `ApplicationUpdate` table. Column order is fixed in three places,
 * bindToInsertStatement, getInsertQuery() and getInsertWithIdQuery(), and all three must change
 * together when a field is added, removed or reordered.
 */
public final class ApplicationUpdate_Adapter extends ModelAdapter {
    /**
     * Encodes changeLogs in toContentValues and bindToInsertStatement and decodes it in
     * loadFromCursor, so both directions must agree with each other and with text already stored
     * in the table.
     */
    private final MapListStringConverter changeLogsConverter = new MapListStringConverter();

    /**
     * Set in the constructor from the database holder rather than created here; the cast there
     * requires the converter registered for Date to be a DateConverter, or construction throws
     * ClassCastException.
     */
    private final DateConverter dateConverter;

    /**
     * The Model-typed overrides below are the entry points DBFlow calls; each casts to
     * ApplicationUpdate, so any other Model type throws ClassCastException, then delegates to the
     * typed method of the same purpose.
     */
    @Override
    public void bindToContentValues(ContentValues values, Model model) {
        toContentValues(values,(ApplicationUpdate)model);
    }

    @Override
    public void loadFromCursor(Cursor cursor, Model model) {
        loadFromCursor(cursor,(ApplicationUpdate)model);
    }

    /**
     * DBFlow passes the generated key here after an insert; setId narrows whatever Number arrives
     * to long.
     */
    @Override
    public void updateAutoIncrement(Model model, Number id) {
        setId((ApplicationUpdate)model,id);
    }

    @Override
    public void bindToStatement(DatabaseStatement statement, Model model) {
        bindToStatement(statement,(ApplicationUpdate)model);
    }

    @Override
    public void bindToInsertStatement(DatabaseStatement statement, Model model, int start) {
        bindToInsertStatement(statement,(ApplicationUpdate)model,start);
    }

    @Override
    public boolean exists(Model model, DatabaseWrapper wrapper) {
        return exists((ApplicationUpdate)model,wrapper);
    }

    @Override
    public Number getAutoIncrementingId(Model model) {
        return getId((ApplicationUpdate)model);
    }

    @Override
    public ConditionGroup getPrimaryConditionClause(Model model) {
        return getPrimaryCondition((ApplicationUpdate)model);
    }

    @Override
    public void bindToInsertValues(ContentValues values, Model model) {
        bindToInsertValues(values,(ApplicationUpdate)model);
    }

    @Override
    public Model newInstance() {
        return createInstance();
    }

    /**
     * The converter lookup depends on the holder already knowing its Date converter when this
     * adapter is built.
     */
    public ApplicationUpdate_Adapter(DatabaseHolder holder,DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        dateConverter=(DateConverter)holder.getTypeConverterForClass(Date.class);
    }

    @Override
    public final Class<ApplicationUpdate> getModelClass() {
        return ApplicationUpdate.class;
    }

    @Override
    public final String getTableName() {
        return "`ApplicationUpdate`";
    }

    /**
     * Any Number subtype is accepted; longValue() drops a fraction, so 7.9 would be stored as 7.
     */
    public final void setId(ApplicationUpdate model,Number id) {
        model.id=id.longValue();
    }

    public final Number getId(ApplicationUpdate model) {
        return model.id;
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ApplicationUpdate_Table.getAllColumnProperties();
    }

    /**
     * Writes every column except id, so the result fits an UPDATE or an insert that lets SQLite
     * assign the key. A null field becomes an explicit putNull rather than being left out, so an
     * update clears the stored value instead of keeping the old one.
     */
    public final void toContentValues(ContentValues values, ApplicationUpdate model) {
        if (model.guid!=null) {
            values.put(ApplicationUpdate_Table.guid.getName(),model.guid);
        } else {
            values.putNull(ApplicationUpdate_Table.guid.getName());
        }
        if (model.idString!=null) {
            values.put(ApplicationUpdate_Table.idString.getName(),model.idString);
        } else {
            values.putNull(ApplicationUpdate_Table.idString.getName());
        }
        if (model.channel!=null) {
            values.put(ApplicationUpdate_Table.channel.getName(),model.channel);
        } else {
            values.putNull(ApplicationUpdate_Table.channel.getName());
        }
        if (model.packageName!=null) {
            values.put(ApplicationUpdate_Table.packageName.getName(),model.packageName);
        } else {
            values.putNull(ApplicationUpdate_Table.packageName.getName());
        }
        if (model.model!=null) {
            values.put(ApplicationUpdate_Table.model.getName(),model.model);
        } else {
            values.putNull(ApplicationUpdate_Table.model.getName());
        }
        // Conversion runs only for a non-null list; a null list and a converter result of null
        // both end up as SQL NULL.
        String changeLogsString = model.changeLogs!=null?changeLogsConverter.getDBValue(model.changeLogs):null;
        if (changeLogsString!=null) {
            values.put(ApplicationUpdate_Table.changeLogs.getName(),changeLogsString);
        } else {
            values.putNull(ApplicationUpdate_Table.changeLogs.getName());
        }
        if (model.type!=null) {
            values.put(ApplicationUpdate_Table.type.getName(),model.type);
        } else {
            values.putNull(ApplicationUpdate_Table.type.getName());
        }
        if (model.versionName!=null) {
            values.put(ApplicationUpdate_Table.versionName.getName(),model.versionName);
        } else {
            values.putNull(ApplicationUpdate_Table.versionName.getName());
        }
        // These two are put with no null branch, so the column receives a number; loadFromCursor
        // turns a NULL back into 0 anyway.
        values.put(ApplicationUpdate_Table.versionCode.getName(),model.versionCode);
        values.put(ApplicationUpdate_Table.size.getName(),model.size);
        // Timestamps are read through the getters and stored as the converter's Long; a missing
        // date becomes SQL NULL.
        Long createdAtValue = model.getCreatedAt()!=null?dateConverter.getDBValue(model.getCreatedAt()):null;
        if (createdAtValue!=null) {
            values.put(ApplicationUpdate_Table.createdAt.getName(),createdAtValue);
        } else {
            values.putNull(ApplicationUpdate_Table.createdAt.getName());
        }
        Long updatedAtValue = model.getUpdatedAt()!=null?dateConverter.getDBValue(model.getUpdatedAt()):null;
        if (updatedAtValue!=null) {
            values.put(ApplicationUpdate_Table.updatedAt.getName(),updatedAtValue);
        } else {
            values.putNull(ApplicationUpdate_Table.updatedAt.getName());
        }
    }

    /**
     * Puts id ahead of the toContentValues columns; the id goes in as held, including 0 for a
     * model that has not been inserted.
     */
    public final void bindToInsertValues(ContentValues values, ApplicationUpdate model) {
        values.put(ApplicationUpdate_Table.id.getName(), model.id);
        toContentValues(values,model);
    }

    /**
     * Offsets start+1 to start+12 follow the column order of getInsertQuery(). With start 0 the
     * twelve values line up with getInsertQuery(). With start 1 they shift to 2 to 13, behind id in
     * getInsertWithIdQuery().
     */
    public final void bindToInsertStatement(DatabaseStatement statement,ApplicationUpdate model,int start) {
        if (model.guid!=null) {
            statement.bindString(start+1,model.guid);
        } else {
            statement.bindNull(start+1);
        }
        if (model.idString!=null) {
            statement.bindString(start+2,model.idString);
        } else {
            statement.bindNull(start+2);
        }
        if (model.channel!=null) {
            statement.bindString(start+3,model.channel);
        } else {
            statement.bindNull(start+3);
        }
        if (model.packageName!=null) {
            statement.bindString(start+4,model.packageName);
        } else {
            statement.bindNull(start+4);
        }
        if (model.model!=null) {
            statement.bindString(start+5,model.model);
        } else {
            statement.bindNull(start+5);
        }
        // Same null rule as toContentValues, so a row written through a statement and one written
        // through ContentValues hold identical values.
        String changeLogsString = model.changeLogs!=null?changeLogsConverter.getDBValue(model.changeLogs):null;
        if (changeLogsString!=null) {
            statement.bindString(start+6,changeLogsString);
        } else {
            statement.bindNull(start+6);
        }
        if (model.type!=null) {
            statement.bindString(start+7,model.type);
        } else {
            statement.bindNull(start+7);
        }
        if (model.versionName!=null) {
            statement.bindString(start+8,model.versionName);
        } else {
            statement.bindNull(start+8);
        }
        // No NULL branch here, so both columns always receive a number.
        statement.bindLong(start+9,model.versionCode);
        statement.bindLong(start+10,model.size);
        Long createdAtValue = model.getCreatedAt()!=null?dateConverter.getDBValue(model.getCreatedAt()):null;
        if (createdAtValue!=null) {
            statement.bindLong(start+11,createdAtValue);
        } else {
            statement.bindNull(start+11);
        }
        Long updatedAtValue = model.getUpdatedAt()!=null?dateConverter.getDBValue(model.getUpdatedAt()):null;
        if (updatedAtValue!=null) {
            statement.bindLong(start+12,updatedAtValue);
        } else {
            statement.bindNull(start+12);
        }
    }

    public final void bindToStatement(DatabaseStatement statement,ApplicationUpdate model) {
        // id takes slot 1 and start=1 moves the rest to 2 to 13. For example, guid lands at 2 and
        // updatedAt at 13, the order getInsertWithIdQuery() lists them.
        statement.bindLong(1,model.id);
        bindToInsertStatement(statement,model,1);
    }

    /**
     * Leaves out id so SQLite's AUTOINCREMENT picks the key, which updateAutoIncrement then stores
     * on the model.
     */
    @Override
    public final String getInsertQuery() {
        return "INSERT INTO `ApplicationUpdate`(`guid`,`idString`,`channel`,`packageName`,`model`,`changeLogs`,`type`,`versionName`,`versionCode`,`size`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getInsertWithIdQuery() {
        // Thirteen placeholders with id first. This must stay in step with bindToStatement.
        return "INSERT INTO `ApplicationUpdate`(`id`,`guid`,`idString`,`channel`,`packageName`,`model`,`changeLogs`,`type`,`versionName`,`versionCode`,`size`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * IF NOT EXISTS makes this a no-op on an existing table, so adding a column here does not
     * alter a table already created on a device. Dates and counts are INTEGER, changeLogs is TEXT.
     */
    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `ApplicationUpdate`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`guid` TEXT,`idString` TEXT,`channel` TEXT,`packageName` TEXT,`model` TEXT,`changeLogs` TEXT,`type` TEXT,`versionName` TEXT,`versionCode` INTEGER,`size` INTEGER,`createdAt` INTEGER,`updatedAt` INTEGER);";
    }

    /**
     * Finds each column by name, so the cursor may hold columns in any order or only some of them;
     * a missing or NULL column yields 0 for numbers and null for objects. For example, a
     * projection of only id and guid sets versionCode to 0 and changeLogs to null, overwriting
     * what the model held.
     */
    public final void loadFromCursor(Cursor cursor,ApplicationUpdate model) {
        model.id=cursor.getColumnIndex("id")!=-1&&!cursor.isNull(cursor.getColumnIndex("id"))?cursor.getLong(cursor.getColumnIndex("id")):0;
        model.guid=cursor.getColumnIndex("guid")!=-1&&!cursor.isNull(cursor.getColumnIndex("guid"))?cursor.getString(cursor.getColumnIndex("guid")):null;
        model.idString=cursor.getColumnIndex("idString")!=-1&&!cursor.isNull(cursor.getColumnIndex("idString"))?cursor.getString(cursor.getColumnIndex("idString")):null;
        model.channel=cursor.getColumnIndex("channel")!=-1&&!cursor.isNull(cursor.getColumnIndex("channel"))?cursor.getString(cursor.getColumnIndex("channel")):null;
        model.packageName=cursor.getColumnIndex("packageName")!=-1&&!cursor.isNull(cursor.getColumnIndex("packageName"))?cursor.getString(cursor.getColumnIndex("packageName")):null;
        model.model=cursor.getColumnIndex("model")!=-1&&!cursor.isNull(cursor.getColumnIndex("model"))?cursor.getString(cursor.getColumnIndex("model")):null;
        // Decoded by the same converter instance that encoded it on write.
        model.changeLogs=cursor.getColumnIndex("changeLogs")!=-1&&!cursor.isNull(cursor.getColumnIndex("changeLogs"))?changeLogsConverter.getModelValue(cursor.getString(cursor.getColumnIndex("changeLogs"))):null;
        model.type=cursor.getColumnIndex("type")!=-1&&!cursor.isNull(cursor.getColumnIndex("type"))?cursor.getString(cursor.getColumnIndex("type")):null;
        model.versionName=cursor.getColumnIndex("versionName")!=-1&&!cursor.isNull(cursor.getColumnIndex("versionName"))?cursor.getString(cursor.getColumnIndex("versionName")):null;
        model.versionCode=cursor.getColumnIndex("versionCode")!=-1&&!cursor.isNull(cursor.getColumnIndex("versionCode"))?cursor.getInt(cursor.getColumnIndex("versionCode")):0;
        model.size=cursor.getColumnIndex("size")!=-1&&!cursor.isNull(cursor.getColumnIndex("size"))?cursor.getInt(cursor.getColumnIndex("size")):0;
        model.setCreatedAt(cursor.getColumnIndex("createdAt")!=-1&&!cursor.isNull(cursor.getColumnIndex("createdAt"))?dateConverter.getModelValue(cursor.getLong(cursor.getColumnIndex("createdAt"))):null);
        model.setUpdatedAt(cursor.getColumnIndex("updatedAt")!=-1&&!cursor.isNull(cursor.getColumnIndex("updatedAt"))?dateConverter.getModelValue(cursor.getLong(cursor.getColumnIndex("updatedAt"))):null);
    }

    public final boolean exists(ApplicationUpdate model, DatabaseWrapper wrapper) {
        // For an id of 0 or below, the value of a model never inserted, the && stops before any
        // query runs; otherwise id 42 counts rows where id equals 42 and returns true if at least
        // one matches.
        return model.id>0&&new Select(Method.count()).from(ApplicationUpdate.class).where(new SQLCondition[]{getPrimaryCondition(model)}).count(wrapper)>0;
    }

    /**
     * The clause holds only id, so two models with the same guid but different ids are treated as
     * different rows.
     */
    public final ConditionGroup getPrimaryCondition(ApplicationUpdate model) {
        ConditionGroup group = ConditionGroup.clause();
        group.and(ApplicationUpdate_Table.id.eq(model.id));
        return group;
    }

    @Override
    public final BaseProperty getProperty(String name) {
        return ApplicationUpdate_Table.getProperty(name);
    }

    /**
     * Backs newInstance, which loadFromCursor results are filled into, so ApplicationUpdate needs
     * an accessible no-argument constructor.
     */
    public final ApplicationUpdate createInstance() {
        return new ApplicationUpdate();
    }
}
